package com.ixlevel.lib_photoedit.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import com.ixlevel.lib_photoedit.entity.PvsImageDecodeInfo
import java.io.InputStream
import kotlin.math.max

object DecodeUtils {
    /** Decodes the file no larger than needed to fit width x height (a background picture). */
    @JvmStatic
    fun decodeBitmapByPath(path: String, width: Int, height: Int): PvsImageDecodeInfo {
        val info = PvsImageDecodeInfo()
        val bitmap = decode(info, width, height) { java.io.FileInputStream(path) }
        info.bitmap = bitmap
        info.scaleWidth = bitmap?.width ?: 0
        info.scaleHeight = bitmap?.height ?: 0
        return info
    }

    /** Decodes the picture and crops its centre to exactly width x height (a photo slot). */
    @JvmStatic
    fun decodeBitmapToCropSize(context: Context, uri: Uri, width: Int, height: Int): PvsImageDecodeInfo {
        val info = PvsImageDecodeInfo()
        val bitmap = decode(info, width, height) { context.contentResolver.openInputStream(uri) }
        info.bitmap = bitmap?.let { scaleTo(it, width, height, true) }
        info.scaleWidth = info.bitmap?.width ?: 0
        info.scaleHeight = info.bitmap?.height ?: 0
        return info
    }

    /** Decodes the file and stretches it to exactly width x height (a template's own picture). */
    @JvmStatic
    fun decodeBitmapByFileToSize(path: String, width: Int, height: Int): PvsImageDecodeInfo {
        val info = PvsImageDecodeInfo()
        val bitmap = decode(info, width, height) { java.io.FileInputStream(path) }
        info.bitmap = bitmap?.let { scaleTo(it, width, height, false) }
        info.scaleWidth = info.bitmap?.width ?: 0
        info.scaleHeight = info.bitmap?.height ?: 0
        return info
    }

    /** Reads the size into info, then decodes with the largest power-of-two sample that keeps
     * the picture at least width x height; null when the stream cannot be read or decoded. */
    private fun decode(info: PvsImageDecodeInfo, width: Int, height: Int, open: () -> InputStream?): Bitmap? {
        return try {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            // This pass reads only the size and allocates no pixels. If open() gives null,
            // outWidth stays 0.
            open()?.use { BitmapFactory.decodeStream(it, null, options) }
            // Missing or unreadable input returns null, leaving every size in info at 0.
            if (options.outWidth <= 0 || options.outHeight <= 0) return null
            info.originWidth = options.outWidth
            info.originHeight = options.outHeight
            var sample = 1
            // Example: 4000x3000 for 900x600 gives sample 4 (1000x750); 8 would give 500x375,
            // which is too small. A target that is not positive keeps sample 1.
            while (width > 0 && height > 0 &&
                options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height
            ) sample *= 2
            info.inSimpleSize = sample
            options.inJustDecodeBounds = false
            options.inSampleSize = sample
            // The stream is opened a second time because the first pass consumed it.
            open()?.use { BitmapFactory.decodeStream(it, null, options) }
        } catch (e: Exception) {
            null
        }
    }

    private fun scaleTo(src: Bitmap, width: Int, height: Int, crop: Boolean): Bitmap {
        // This returns the source itself, not a copy, when no resize is needed or the target size
        // is not positive.
        if (width <= 0 || height <= 0 || (src.width == width && src.height == height)) return src
        val srcRect = if (crop) {
            // The larger scale covers the target in both directions, and the excess is cut equally
            // from each side. Example: 1000x500 to 300x300 takes the centre 500x500 (left 250).
            val scale = max(width.toFloat() / src.width, height.toFloat() / src.height)
            // The clamp keeps the rounded crop at least 1px and inside the source.
            val w = (width / scale).toInt().coerceIn(1, src.width)
            val h = (height / scale).toInt().coerceIn(1, src.height)
            val l = (src.width - w) / 2
            val t = (src.height - h) / 2
            Rect(l, t, l + w, t + h)
        } else Rect(0, 0, src.width, src.height)
        val out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(out).drawBitmap(src, srcRect, Rect(0, 0, width, height), Paint(Paint.FILTER_BITMAP_FLAG))
        return out
    }
}
