/*
 * Supplies the module's file locations and an in-memory sticker catalogue. cacheFolder builds an
 * ImageCache directory under the app's external cache directory and creates it on each read.
 * tempImagePath puts timestamped PNG names inside that folder. outFolder points at the public DCIM
 * directory. initStickerData fills stickerMaps from asset folders on a background thread, one list
 * per display name, using getStickerList.
 */
package com.ixlevel.moduleimageeditor.utils

import android.app.Application
import android.os.Environment

import com.ixlevel.moduleimageeditor.entity.StickerData
import com.torvato.lib_base.BaseApp

import java.io.File

import kotlin.concurrent.thread

/**
 * 临时缓存目录获取
 */
object CacheUtils {

    /**
     * Filled by the background thread from initStickerData, so a key may not be present until that
     * thread has stored its list.
     */
    var stickerMaps: HashMap<String, List<StickerData>> = HashMap()

    /**
     * 缓存目录
     */
    val cacheFolder: String get() {
        // Depends on BaseApp.application being set. The !! throws if it is still null.
        val cacheFolder =
            BaseApp.application!!.applicationContext.externalCacheDir?.path + File.separator + "ImageCache"
        val file = File(cacheFolder)
        if (!file.exists()) {
            file.mkdirs()
        }
        return cacheFolder
    }

    /**
     * 导出目录
     */
    val outFolder: String get() {
        val dcimFolder =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).path + File.separator
        return dcimFolder
    }

    val tempImagePath: String get() {
        // Names differ only by the millisecond timestamp, so two calls in the same millisecond
        // return the same path.
        return cacheFolder + File.separator + "Temp_" + System.currentTimeMillis() + ".png"
    }

    fun initStickerData(application: Application) {
        // thread starts at once and returns without waiting, so initStickerData returns before any
        // list has been stored.
        thread {
            stickerMaps.put("打工人", getStickerList(application, "sticker/dagongren"))
            stickerMaps.put("国潮来袭", getStickerList(application, "sticker/guochaolaixi"))
            stickerMaps.put("美式复古", getStickerList(application, "sticker/meishifugu"))
            stickerMaps.put("酸性玻璃", getStickerList(application, "sticker/suanxingboli"))
            stickerMaps.put("冬天", getStickerList(application, "sticker/winter"))
        }
    }


    fun getStickerList(application: Application, folder: String): MutableList<StickerData> {
        val mutableListOf = mutableListOf<StickerData>()
        val assets = application.assets
        assets.list(folder)?.forEach {
            mutableListOf.add(StickerData("file:///android_asset/$folder/$it"))
        }
        return mutableListOf
    }
}
