/*
 * Groups four integer codes, 10001 to 10004, in the companion of an annotation that is kept at
 * runtime.
 */
package com.zaltabex.libbasecoreui.upload.honor

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class HonorDataType{
    companion object{
        val ACTIVATE_TYPE = 10001
        val REGISTERED = 10002
        val TOW_DAY = 10003
        val APP_PAY = 10004
    }
}
