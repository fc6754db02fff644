package com.dorvevo.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {

    /** Month, day and time of [millis] in local time, e.g. "12-05 14:30", for default draft names. */
    @JvmStatic
    fun getMonthAndDayTime(millis: Long): String =
        SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(millis))
}
