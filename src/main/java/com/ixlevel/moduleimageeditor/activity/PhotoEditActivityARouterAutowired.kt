/*
 * Copies launch extras into a PhotoEditActivity's @Autowired fields. The two string extras and the
 * draft flag keep the field's current value when missing, and DRAFT_DATA is read as a Serializable
 * DraftEntity. Each inject call also fetches SerializationService from ARouter.
 */
package com.ixlevel.moduleimageeditor.activity

import com.ixlevel.lib_aixiutudata.draft.DraftEntity
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PhotoEditActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as PhotoEditActivity
        target.imageUri = target.intent.extras?.getString("uri", target.imageUri)?:  target.imageUri
        target.type = target.intent.extras?.getString("type", target.type)?:  target.type
        target.isFromDraft = target.intent.getBooleanExtra("FROM_DRAFT", target.isFromDraft)
        target.draftData = target.intent.getSerializableExtra("DRAFT_DATA") as DraftEntity?
    }
}
