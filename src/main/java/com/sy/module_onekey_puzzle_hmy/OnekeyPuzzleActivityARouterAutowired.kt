/*
 * Fills OnekeyPuzzleActivity's launch fields from its intent extras, using the same keys as the
 * activity's companion constants.
 */
package com.sy.module_onekey_puzzle_hmy

import com.ixlevel.lib_aixiutudata.draft.DraftEntity
import com.ixlevel.lib_aixiutudata.home.TemplateInfoEntity
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OnekeyPuzzleActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * A missing TEMP_DATA or DRAFT_DATA extra sets that field to null, while a missing URI_LIST or
     * FROM_DRAFT keeps the field's current value.
     */
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as OnekeyPuzzleActivity
        target.tempData = target.intent.getSerializableExtra("TEMP_DATA") as TemplateInfoEntity?;
        target.uriList = target.intent.getSerializableExtra("URI_LIST") as java.util.ArrayList<String>?
            ?: target.uriList;target.isFromDraft = target.intent.getBooleanExtra("FROM_DRAFT", target.isFromDraft);target.draftData = target.intent.getSerializableExtra("DRAFT_DATA") as DraftEntity?;
    }
}
