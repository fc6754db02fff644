/*
 * Prepares the image editor module at app start: sets the iOS dialog style and initializes the
 * dialog library, keeps the Application, empties the cache folder, then loads sticker data.
 */
package com.ixlevel.moduleimageeditor

import android.app.Application

import com.ixlevel.moduleimageeditor.utils.CacheUtils
import com.blankj.utilcode.util.FileUtils
import com.kongzue.dialog.util.DialogSettings

object ModuleImageEditorInitUtils {
    private var mApplication: Application? = null

    @JvmStatic
    fun init(application: Application) {
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS
        DialogSettings.init()
        mApplication = application
        FileUtils.deleteAllInDir(CacheUtils.cacheFolder)
        CacheUtils.initStickerData(application)
    }
}
