/*
 * Decodes the image at EditImageData.imageUri, keeps a mutable copy, and fits it into a view of
 * viewWidth by viewHeight, which callers must set before buildData or calculateNewSize. Both
 * methods write the shared targetWidth, targetHeight and showRectF, so the last call wins. Later
 * buildData calls return a fresh copy of the kept bitmap until clear drops it, and that path
 * leaves the size fields untouched.
 */
package com.ixlevel.moduleimageeditor.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.RectF
import android.net.Uri

import com.ixlevel.moduleimageeditor.entity.EditImageData
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.torvato.lib_base.BaseApp

import java.io.InputStream

object EditImageBuildUtils {
    /**
     * Kept decode result; buildData hands out copies so callers can draw on them without altering
     * this one.
     */
    private var originBitmap: Bitmap? = null
    private var mergeBitmap:Bitmap? = null
    var photoWidth = 0
    var photoHeight:Int = 0
    var viewWidth = 0//imageview可以容纳的宽度
    var viewHeight = 0//imageview可以容纳的高度
    var targetWidth = 0 //计算完后真实的图片宽,
    var targetHeight = 0//计算完后真实的图片高
    /**
     * Mutated in place rather than replaced, so any holder of this reference sees each recomputed
     * rectangle.
     */
    var showRectF  = RectF()

    fun buildData(): Bitmap? {
        val con = BaseApp.application!!.applicationContext
        val mergedBit = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888)

        originBitmap?.let {
            if (!it.isRecycled){
                // Copying to a mutable ARGB_8888 bitmap keeps the stored one intact; a recycled
                // bitmap falls through to a fresh decode.
                return it.copy(Bitmap.Config.ARGB_8888,true)
            }
        }
        val uri = Uri.parse(EditImageData.imageUri)
        //获取到UriBitmap
        val opts = BitmapFactory.Options()
        val boundsInput: InputStream
        //2.获取到输入流
        boundsInput = con.contentResolver.openInputStream(uri)?:run {
            ToastUtils.showShort("图片解析失败")
            return null
        }
        // With inJustDecodeBounds the decoder allocates no pixels and only fills outWidth and
        // outHeight.
        opts.inJustDecodeBounds = true
        BitmapFactory.decodeStream(boundsInput, null, opts)
        //3.获取到图片宽高
        photoWidth = opts.outWidth
        photoHeight = opts.outHeight
        if (photoHeight == 0 || photoWidth ==0){
            ToastUtils.showShort("图片解析失败")
            return null
        }
        // Only images larger than 2000 px on a side are subsampled, with the factor chosen by
        // BitmapUtils; smaller ones decode at full size.
        if (photoHeight > 2000 || photoWidth >2000){
            opts.inSampleSize = BitmapUtils.calculateInSampleSize(photoWidth,photoHeight,2000,2000)
        }else{
            opts.inSampleSize = 1
        }
        opts.inJustDecodeBounds = false
        // A second stream is opened because the bounds pass has already read from the first.
        val input =con.contentResolver.openInputStream(uri)
        val  bitmap = BitmapFactory.decodeStream(input, null, opts)!!
        // Fits by the photo's longer side, using the original dimensions rather than the sampled
        // bitmap's. Example: view 1080x1500 and photo 4000x3000 give 1080 by 810, with top at
        // (1500 - 810) / 2 = 345.
        if (viewWidth >= viewHeight ){
            if (photoWidth >= photoHeight){
                targetWidth = viewWidth
                targetHeight = photoHeight * viewWidth / photoWidth
            }else{
                targetHeight = viewHeight
                targetWidth = photoWidth * viewHeight / photoHeight
            }
        }else{
            if (photoWidth >= photoHeight){
                targetWidth = viewWidth
                targetHeight = photoHeight * viewWidth / photoWidth
            }else{
                targetHeight = viewHeight
                targetWidth = photoWidth * viewHeight / photoHeight
            }
        }
        // Clamping trims only the overflowing side: view 1080x600 with the same photo gives 1080
        // by 600.
        if (targetWidth >viewWidth)targetWidth = viewWidth
        if (targetHeight >viewHeight)targetHeight = viewHeight
        showRectF.left = (viewWidth - targetWidth)/2f
        showRectF.right = showRectF.left + targetWidth
        showRectF.top = (viewHeight - targetHeight)/2f
        showRectF.bottom = showRectF.top + targetHeight
        // The caller gets the decoded bitmap itself while this object keeps its own copy.
        originBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        LogUtils.d("解析后图片的宽高："+bitmap.width+"  "+bitmap.height+"   缩放倍数："+opts.inSampleSize)
        return bitmap
    }

    /**
     * 计算缩放后的图片宽高，以及当前view绘制时的左上右下坐标

     */
    fun calculateNewSize(photoWidth:Int,photoHeight:Int){
        // Same fit and clamp as buildData for given dimensions; both arguments must be nonzero
        // because each branch divides by one of them.
        if (viewWidth >= viewHeight ){
            if (photoWidth >= photoHeight){
                targetWidth = viewWidth
                targetHeight = photoHeight * viewWidth / photoWidth
            }else{
                targetHeight = viewHeight
                targetWidth = viewHeight * photoWidth / photoHeight
            }
        }else{
            if (photoWidth >= photoHeight){
                targetWidth = viewWidth
                targetHeight = photoHeight * viewWidth / photoWidth
            }else{
                targetHeight = viewHeight
                targetWidth = photoWidth * viewHeight / photoHeight
            }
        }
        if (targetWidth >viewWidth)targetWidth = viewWidth
        if (targetHeight >viewHeight)targetHeight = viewHeight
        showRectF.left = (viewWidth - targetWidth)/2f
        showRectF.right = showRectF.left + targetWidth
        showRectF.top = (viewHeight - targetHeight)/2f
        showRectF.bottom = showRectF.top + targetHeight
        LogUtils.d("当前view的矿高：$viewWidth  $viewHeight  $targetWidth  $targetHeight  $photoWidth  $photoHeight")
    }

    /**
     * References are dropped without recycling, so the next buildData decodes from the URI again.
     */
    fun clear(){
        originBitmap = null
        mergeBitmap = null
    }

    fun handlerGraffitiBitmap(sourceBitmap:Bitmap,targetWidth:Int,targetHeight:Int){
        // A new ARGB_8888 bitmap starts fully transparent, giving a blank brush layer of the
        // target size to merge with the source.
        val brushBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
        mergeBitmap = BitmapUtils.mergeBitmap(sourceBitmap, brushBitmap)
    }
}
