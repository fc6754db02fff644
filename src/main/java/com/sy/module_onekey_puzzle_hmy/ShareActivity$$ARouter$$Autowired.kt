/*
 * Copies the "path" extra from the launching intent into ShareActivity.cachePath when ARouter
 * injects. If the intent has no extras, or has no "path" key, the current value is kept. A target
 * that is not a ShareActivity makes the cast throw.
 */
package com.sy.module_onekey_puzzle_hmy

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ShareActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)


        val substitute = target as ShareActivity


        substitute.cachePath =
            if (null == substitute.intent.extras) substitute.cachePath else substitute.intent.extras!!.getString(
                "path",
                substitute.cachePath
            )
    }
}
