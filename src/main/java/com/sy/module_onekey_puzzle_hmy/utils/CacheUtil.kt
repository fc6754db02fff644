/*
 * Builds cache directory paths under the application's cache dir and creates them. It also unzips
 * archives, saves bitmaps as PNG files and copies a saved image into the public DCIM folder. init
 * must run before any path field is read, because it assigns mContext and every path.
 */
package com.sy.module_onekey_puzzle_hmy.utils

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ZipUtils
import com.zaltabex.lib_pictureselect.mimetype.MimeUtils
import com.zaltabex.lib_pictureselect.utils.FileQUtils
import com.dorvevo.common.utils.BuildSdkUtils
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

object CacheUtil {
    private lateinit var mContext: Application
    /**
     * Path fields are public and mutable, and keep their initial value until init assigns them.
     */
    var UNZIP_FOLDER_PATH: String = "" //存放解压的缓存目录
    var UNZIP_ONEKEY_PUZZLE_FOLDER_PATH: String = "" //一键拼图
    var UNZIP_FONT_FOLDER_PATH: String = "" //字体

    var TEMP_CROP_IMAGE_FOLDER: String = "" //存放拼图图片裁剪的临时目录
    var TEMP_ZIP_PATH: String = "" //存放压缩包的临时目录
    var TEMP_EXPORT_IMAGE_FOLDER: String = "" //存放图片导出的缓存目录
    fun init(application: Application) {
        mContext = application
        // Each path ends in a separator, so file names can be appended directly. For example, a
        // cache dir /data/x/cache gives /data/x/cache/unzip/.
        UNZIP_FOLDER_PATH =
            application.cacheDir.path + File.separator + "unzip" + File.separator //存放解压的缓存目录
        TEMP_CROP_IMAGE_FOLDER =
            mContext.cacheDir.path + File.separator + "tempcrop" + File.separator //存放拼图图片裁剪的临时目录
        // The two nested paths are built from UNZIP_FOLDER_PATH, so it must be assigned first.
        UNZIP_ONEKEY_PUZZLE_FOLDER_PATH =
            UNZIP_FOLDER_PATH + "onekeypuzzle" + File.separator //存放一键拼图的缓存目录
        UNZIP_FONT_FOLDER_PATH =
            UNZIP_FOLDER_PATH + "font" + File.separator //存放一键拼图的字体缓存目录

        TEMP_ZIP_PATH =
            mContext.cacheDir.path + File.separator + "zip" + File.separator //存放压缩包的临时目录
        TEMP_EXPORT_IMAGE_FOLDER =
            mContext.cacheDir.path + File.separator + "export" + File.separator //存放图片导出的缓存目录
        // The parent unzip folder is created before its onekeypuzzle and font subfolders, and
        // existing folders are left in place.
        FileUtils.createOrExistsDir(UNZIP_FOLDER_PATH)
        FileUtils.createOrExistsDir(UNZIP_ONEKEY_PUZZLE_FOLDER_PATH)
        FileUtils.createOrExistsDir(TEMP_CROP_IMAGE_FOLDER)
        FileUtils.createOrExistsDir(TEMP_EXPORT_IMAGE_FOLDER)
        FileUtils.createOrExistsDir(TEMP_ZIP_PATH)
        FileUtils.createOrExistsDir(UNZIP_FONT_FOLDER_PATH)
    }

    /**
     * 解压类似 cut_same.zip 压缩包
     *
     * @param zipPath 压缩包路径
     * @return 解压后的第一个目录名；没有则返回空串，解压失败返回 "NULL"
     */
    fun upZipCutSameDataToFolder(zipPath: String, outputPath: String): String {
        // Any exception thrown while unzipping is turned into the string "NULL" instead of
        // propagating.
        return try {
            val zipFiles = ZipUtils.unzipFile(zipPath, outputPath)
            // Only the first entry returned by unzipFile is checked. Its name is returned only
            // when it is a directory, so an archive whose first entry is a plain file yields an
            // empty result.
            if (zipFiles != null && zipFiles.size > 0) {
                val zipFilesTmp = zipFiles[0]
                if (zipFilesTmp.isDirectory) {
                    zipFilesTmp.name
                } else ""
            } else ""
        } catch (e: Exception) {
            "NULL"
        }
    }

    /**
     * 保存图片到本地私有目录
     *
     * @return 是否保存成功
     */
    fun bitmapSaveToLocal(bitmap: Bitmap, path: String): Boolean {
        // Starts true and is set to false if opening, compressing, flushing or closing throws.
        var saveSuccess = true
        try {
            val os: OutputStream = FileOutputStream(path)
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
            os.flush()
            os.close()
        } catch (e: Exception) {
            saveSuccess = false
        }
        return saveSuccess
    }

    /**
     * 将私有目录图片文件移动到公共目录
     *
     * @param cachePath（私有目录图片路径）
     * @return 是否成功
     */
    fun moveImageToPublic(context: Context, cachePath: String): Boolean {
        val file = File(cachePath)
        // On Android Q and later the copy goes through FileQUtils with a PNG MIME type and the
        // private file's name. Older versions copy straight to the DCIM directory path.
        return if (BuildSdkUtils.isAndroidQ()) {
            FileQUtils.copyImagePrivateToDCIM(
                context,
                MimeUtils.guessMimeTypeFromExtension("png"),
                cachePath,
                file.name
            )
        } else {
            // The target keeps the source file name, so /cache/export/a.png becomes DCIM/a.png.
            val revertPath = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString()
                    + File.separator + file.name)
            if (FileUtils.copy(cachePath, revertPath)) { // 拷贝完成后，通知图库更新
                // The media-scan broadcast is sent only after a successful copy, so the new file
                // shows up in the gallery.
                context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(revertPath))))
                true
            } else false
        }
    }
}
