/*
 * Fills a CropImageActivity's fields from its launch intent. The "uri" string and the "width" and
 * "height" ints keep the field's current value when the extra is absent. mirrorPointF is always
 * overwritten, and becomes null when no such extra exists.
 */
package com.sy.module_onekey_puzzle_hmy

import android.graphics.PointF
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CropImageActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as CropImageActivity
        // The null check on extras avoids dereferencing a missing Bundle.
        substitute.photoUri =
            if (null == substitute.intent.extras) substitute.photoUri else
                substitute.intent.extras!!.getString("uri", substitute.photoUri)
        substitute.imageWidth = substitute.intent.getIntExtra("width", substitute.imageWidth)
        substitute.imageHeight = substitute.intent.getIntExtra("height", substitute.imageHeight)
        substitute.mirrorPointF = substitute.intent.getParcelableExtra<PointF>("mirrorPointF")

    }
}
