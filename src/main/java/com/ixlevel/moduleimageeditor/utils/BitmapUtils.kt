/*
 * Provides Bitmap helpers for scaling, cropping, merging, saving to a file, working out a decode
 * sample size, and fitting a bitmap's size inside a view. The functions share no state and are
 * called independently. Most of them return a newly created Bitmap. scaleBitmap is the only one
 * that recycles its input.
 */
package com.ixlevel.moduleimageeditor.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF

import com.blankj.utilcode.util.LogUtils

import java.io.FileOutputStream

/**
 * 图片处理工具类
 */
object BitmapUtils {

    /**
     * @brief 缩放图片
     *
     * @param origin 原始图片资源
     * @param newWidth 新图片宽度
     * @param newHeight 新图片高度
     * @return new Bitmap
     */
    fun scaleBitmap(origin: Bitmap?, newWidth: Int, newHeight: Int): Bitmap? {
        origin ?: return null
        val height = origin.height
        val width = origin.width
        // Each axis gets its own factor, so the aspect ratio is not kept. Example: 200x100 scaled
        // to 100x100 gives scaleWidth 0.5 and scaleHeight 1.0.
        val scaleWidth = newWidth * 1f / width
        val scaleHeight = newHeight * 1f / height
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)// 使用后乘
        // The final true turns on bilinear filtering for smoother results when scaling.
        val newBitmap = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true)
        // The input bitmap is recycled here unless it is returned itself, so the caller must not use origin after this call.
        if (newBitmap !== origin && !origin.isRecycled) {
            origin.recycle()
        }
        return newBitmap
    }

    /**
     * 计算压缩的比例
     */
    fun calculateInSampleSize(w: Int, h: Int, maxW: Int, maxH: Int): Int {
        // 默认比例不压缩
        var inSamplesize = 1
        // The image is reduced only when both dimensions exceed their limits. If only one is too
        // large, the result stays 1.
        if (w > maxW && h > maxH) {
            // 按2的幂递增，直到宽或高不再超过目标尺寸
            inSamplesize = 1
            // Example: 4000x3000 with limits of 1000x1000 goes from 1 to 2 (2000x1500) to 4
            // (1000x750). At 4 the width is no longer above 1000, so the result is 4.
            while (w / inSamplesize > maxW && h / inSamplesize > maxH) {
                inSamplesize = inSamplesize shl 1
            }
        }
        return inSamplesize
    }

    /**
     * 保存到本地
     */
    fun saveToLocal(
        bitmap: Bitmap,
        path: String
    ): Boolean {
        try {
            val fos = FileOutputStream(path)
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()
            return true
        } catch (e: Exception) {
            LogUtils.e("图片保存失败：" + e.message)
        }
        return false
    }

    /**
     * 合并快速Bitmap，其中backBitmap作为背景Bitmap，frontBitmap作为前景Bitmap
     */
    fun mergeBitmap(backBitmap: Bitmap?, frontBitmap: Bitmap?): Bitmap? {
        if (backBitmap == null || backBitmap.isRecycled || frontBitmap == null || frontBitmap.isRecycled) {
            return null
        }
        // The drawing happens on a mutable ARGB_8888 copy, so backBitmap itself is not changed.
        val bitmap = backBitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(bitmap)
        val baseRect = Rect(0, 0, backBitmap.width, backBitmap.height)
        val frontRect = Rect(0, 0, frontBitmap.width, frontBitmap.height)
        // Mapping frontRect onto baseRect stretches the whole front image to the back image's full
        // size, whatever its own size.
        canvas.drawBitmap(frontBitmap, frontRect, baseRect, null)
        return bitmap
    }

    /**
     * 将Bitmap缩放到指定大小
     */
    fun scaleToTargetSize(bm: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap {
        val width = bm.width
        val height = bm.height
        val wScale = targetWidth * 1.0f / width
        val hScale = targetHeight * 1.0f / height
        val matrix = Matrix()
        // The pivot at 0,0 makes the scaled image start at the top-left corner and cover exactly
        // targetWidth by targetHeight.
        matrix.postScale(wScale, hScale, 0f, 0f)
        val newBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(newBitmap)
        canvas.drawBitmap(bm, matrix, Paint())
        return newBitmap
    }

    /**
     * 裁剪Bitmap到指定大小
     */
    fun cutBitmap(bm: Bitmap, cutRect: Rect): Bitmap {
        // cutRect must lie inside bm. Otherwise Bitmap.createBitmap throws
        // IllegalArgumentException.
        return Bitmap.createBitmap(bm, cutRect.left, cutRect.top, cutRect.width(), cutRect.height())
    }

    /**
     * @brief 调整图片大小使其居中
     *
     * @param bitmapWidth 图片原始宽度
     * @param bitmapHeight 图片原始高度
     * @param viewWidth 视图宽度
     * @param viewHeight 视图高度
     */
    fun getBitmapRectCenterInsideHelper(
        bitmapWidth: Int,
        bitmapHeight: Int,
        viewWidth: Int,
        viewHeight: Int
    ): RectF {
        var widthScale: Double
        var heightScale: Double
        // Infinity marks an axis that already fits. When the scales are compared later, the axis
        // that actually needs shrinking wins.
        if (viewWidth < bitmapWidth) widthScale =
            (viewWidth.toDouble()) / (bitmapWidth) else widthScale = Double.POSITIVE_INFINITY
        if (viewHeight < bitmapHeight) heightScale =
            (viewHeight.toDouble()) / (bitmapHeight) else heightScale = Double.POSITIVE_INFINITY

        var bmpWidth: Double
        var bmpHeight: Double
        // If the bitmap fits on both axes, it keeps its natural size and is only centered, never
        // enlarged.
        if (widthScale == Double.POSITIVE_INFINITY && heightScale == Double.POSITIVE_INFINITY) {
            bmpWidth = bitmapWidth.toDouble()
            bmpHeight = bitmapHeight.toDouble()
        } else {
            // Example: a 2000x1000 bitmap in a 1000x1000 view gives widthScale 0.5 and heightScale
            // infinity. The width becomes 1000, the height becomes 500, and offsetY becomes 250,
            // giving a rect from (0,250) to (1000,750).
            if (widthScale <= heightScale) {
                bmpWidth = viewWidth.toDouble()
                bmpHeight = bitmapHeight * bmpWidth / bitmapWidth
            } else {
                bmpHeight = viewHeight.toDouble()
                bmpWidth = bitmapWidth * bmpHeight / bitmapHeight
            }
        }
        var offsetX: Int
        var offsetY: Int
        // These exact double comparisons find the axis that fills the view, and only the other
        // axis is centered.
        if (bmpWidth == viewWidth.toDouble()) {
            offsetY = Math.round((viewHeight - bmpHeight) / (2)).toInt()
            offsetX = 0
        } else if (bmpHeight == viewHeight.toDouble()) {
            offsetX = Math.round((viewWidth - bmpWidth) / (2)).toInt()
            offsetY = 0
        } else {
            offsetX = Math.round((viewWidth - bmpWidth) / (2)).toInt()
            offsetY = Math.round((viewHeight - bmpHeight) / (2)).toInt()
        }
        // The right and bottom edges are rounded up so that a fractional size is never cut short.
        return RectF(
            offsetX.toFloat(),
            offsetY.toFloat(),
            (offsetX + Math.ceil(bmpWidth)).toFloat(),
            (offsetY + Math.ceil(bmpHeight)).toFloat()
        )
    }
}
