package com.zaltabex.libbasecoreui.upload

import android.app.Application
import com.blankj.utilcode.util.GsonUtils

/**
 * The JSON body of a conversion upload: the app's package, the device's OAID, the channel's code of
 * the event, the time (ms) and, for a payment, the amount in fen; extra fields follow.
 */
internal fun Application.uploadBody(dataType: Any, payAmount: Long?, vararg extra: Pair<String, Any>): String =
    GsonUtils.toJson(buildMap {
        put("pkg_name", packageName)
        // A missing OAID is sent as an empty string, never left out.
        put("oaid", UmOaidUtil.oaid.orEmpty())
        put("data_type", dataType)
        put("time", System.currentTimeMillis())
        // pay_amount appears only for a payment; an extra with the same key overwrites a standard
        // entry.
        payAmount?.let { put("pay_amount", it) }
        putAll(extra)
    })
