/*
 * Builds the app's working folders under the cache directory and provides helpers to copy a
 * bundled zip, unpack zip archives and save bitmaps as PNG files. init must receive the
 * Application before any path field is used. Until then, every path is an empty string. init gives
 * each path a trailing separator and creates the folders.
 */
package com.example.module_lzq_sheyinghome.utils

import android.app.Application
import android.graphics.Bitmap

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ZipUtils
import com.torvato.lib_base.BaseApp

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 缓存目录管理类
 */
object CacheUtil {

    /**
     * Being lateinit, it throws if read before init has run, and init is the only place that reads
     * it.
     */
    private lateinit var mContext:Application

    /**
     * 解压的临时文件夹路径：一般为：/data/user/0/%packageName%/cache/unzip/
     */
    var UNZIP_FOLDER_PATH = ""

    /**
     * 图片工程的解压路径：为UNZIP_FOLDER_PATH/cutsame/
     */
    var UNZIP_CUT_SAME_FOLDER_PATH = ""

    /**
     * 裁剪的临时缓存路径：为/data/user/0/%packageName%/cache/tempcrop/
     */
    var TEMP_CROP_IMAGE_FOLDER = ""
    /**
     * 中转解压字体文件的路径
     * /data/user/0/%packageName%/cache/unzip/font/
     */
    var UNZIP_FONT_FOLDER_PATH = ""

    /**
     * 中转下载的缓存zip文件夹，为/data/user/0/%packageName%/cache/zip/
     */
    var TEMP_CUT_SAME_ZIP_PATH = ""

    /**
     * 导出图片的文件夹
     */
    var TEMP_EXPORT_IMAGE_FOLDER = ""

    fun init(application: Application){
        mContext = application

        // 初始化位置
        UNZIP_FOLDER_PATH =
            mContext.cacheDir.path + File.separator + "unzip" + File.separator

        TEMP_CROP_IMAGE_FOLDER = mContext.cacheDir.path +
                File.separator +
                "tempcrop" +
                File.separator

        // This path is derived from UNZIP_FOLDER_PATH, so it must be assigned after it. For
        // example, a cacheDir of /data/user/0/pkg/cache gives
        // /data/user/0/pkg/cache/unzip/cutsame/.
        UNZIP_CUT_SAME_FOLDER_PATH = UNZIP_FOLDER_PATH + "cutsame" + File.separator

        TEMP_CUT_SAME_ZIP_PATH = mContext.cacheDir.path + File.separator + "zip" + File.separator

        TEMP_EXPORT_IMAGE_FOLDER = mContext.cacheDir.path + File.separator + "export" + File.separator

        UNZIP_FONT_FOLDER_PATH = UNZIP_FOLDER_PATH + "font" + File.separator

        // createOrExistsDir leaves folders that already exist untouched, so calling init again
        // keeps the cached files already in them.
        FileUtils.createOrExistsDir(UNZIP_FOLDER_PATH)
        FileUtils.createOrExistsDir(UNZIP_CUT_SAME_FOLDER_PATH)
        FileUtils.createOrExistsDir(TEMP_CROP_IMAGE_FOLDER)
        FileUtils.createOrExistsDir(TEMP_EXPORT_IMAGE_FOLDER)
        FileUtils.createOrExistsDir(TEMP_CUT_SAME_ZIP_PATH)
        FileUtils.createOrExistsDir(UNZIP_FONT_FOLDER_PATH)
    }


    /**
     * 复制一份测试zip到cache文件夹中
     */
    @Throws(IOException::class)
    fun copyTestToCache():String{
        // This reads BaseApp.application instead of mContext, so it does not depend on init.
        // However, the !! throws a NullPointerException if that application is null. The copy
        // lands directly in cacheDir, not in one of the subfolders.
        val inputStream = BaseApp.application!!.applicationContext.assets.open("test1.zip")
        val zipPath = BaseApp.application!!.applicationContext.cacheDir.path + File.separator + "test1.zip"
        FileIOUtils.writeFileFromIS(zipPath, inputStream)
        return zipPath
    }

    /**
     * 解压zip，返回解压出的第一个文件夹的名称，没有则返回空字符串，出错返回"NULL"
     * @param zipPath zip文件的path
     * @param outputPath 输出的文件夹path
     */
    fun upZipCutSameDataToFolder(zipPath:String, outputPath:String):String{
        return try {
            // Only the first extracted entry is examined, so the name returned depends on the
            // order of the entries in the archive.
            val list = ZipUtils.unzipFile(zipPath, outputPath)
            if (list != null && list.size > 0) {
                if (list[0].isDirectory){
                    list[0].name
                }else{
                    ""
                }
            }else{
                ""
            }
        }catch (e:Exception){
            "NULL"
        }
    }

    /**
     * 把bitmap写入到本地
     * @param path String 要写入的路径
     * @return 是否成功导出
     */
    fun bitmapSaveToLocal(bitmap: Bitmap, path: String):Boolean {
        return try {
             var fs = FileOutputStream(path)
             // Android ignores the quality value for PNG because the format is lossless. The
             // result of compress is not checked, so true is returned whenever no exception is
             // thrown.
             bitmap.compress(Bitmap.CompressFormat.PNG, 100, fs)
             fs.flush()
             fs.close()
                true
        } catch (e: Exception) {
              false
        }
    }
}
