// Stand-in for the file helpers of an unknown private toolkit (com.ijj.tookit.file, in no registry):
// saves a bitmap as PNG in the app's pictures folder, and into the phone's Pictures folder (the gallery).
package com.ijj.tookit.file

import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Environment
import com.blankj.utilcode.util.Utils
import java.io.File
import java.io.IOException

class IFileUtils private constructor() {

    /** Writes the bitmap as a PNG into the app's own pictures folder; its path, or null when it could not be written. */
    fun saveBitmap2Png(bitmap: Bitmap): String? {
        val dir = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: Utils.getApp().filesDir
        return write(bitmap, IImageType.PNG, dir)?.absolutePath
    }

    /** Writes the bitmap into the phone's Pictures folder and has the media scanner list it; true when written. */
    fun saveBitmap2Gallery(bitmap: Bitmap, type: IImageType): Boolean {
        val file = write(bitmap, type, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES))
            ?: return false
        MediaScannerConnection.scanFile(Utils.getApp(), arrayOf(file.absolutePath), arrayOf(type.mimeType), null)
        return true
    }

    private fun write(bitmap: Bitmap, type: IImageType, dir: File): File? {
        dir.mkdirs()
        val file = File(dir, "IMG_${System.currentTimeMillis()}.${type.extension}")
        return try {
            file.outputStream().use { if (!bitmap.compress(type.format, 100, it)) return null }
            file
        } catch (e: IOException) {
            null
        }
    }

    companion object {
        private val utils by lazy { IFileUtils() }

        fun getInstance(): IFileUtils = utils
    }
}
