package com.dorvevo.common.utils

import com.zaltabex.lib_pictureselect.utils.QuickClickUtils as PickerQuickClickUtils

/** The picker's double-tap guard under this package's name, so both share one last-click time. */
object QuickClickUtils {

    @JvmStatic
    fun isFastClick(): Boolean = PickerQuickClickUtils.isFastClick()
}
