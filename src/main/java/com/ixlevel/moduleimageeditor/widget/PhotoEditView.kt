/*
 * Draws one bitmap scaled into showRectF: the source bitmap normally, or filterTempBitmap while
 * isFilterPreview is set. Hosts pass the bitmap and display rectangle through showImage, switch to
 * a preview with showFilterImage, and return with clearFilter. decodePhoto instead decodes the URI
 * stored by startDecode, using the size recorded in onSizeChanged, and computes its own centred
 * rectangle.
 */
package com.ixlevel.moduleimageeditor.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.widget.RelativeLayout

import com.ixlevel.moduleimageeditor.utils.BitmapUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils

import java.io.InputStream

class PhotoEditView:RelativeLayout {

    private var imageUri:String = ""

    private val originRectF = RectF()
    private var showRectF = RectF()

    private var viewWidth = 0
    private var viewHeight = 0
    private var photoWidth = 0
    private var photoHeight = 0

    /**原始图先*/
    var sourceBitmap:Bitmap? = null

    /**滤镜预览图*/
    var filterTempBitmap:Bitmap? = null

    private val imagePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**是否预览*/
    var isFilterPreview = false

    constructor(context: Context):super(context){
        initView()
    }
    constructor(context: Context,attributeSet:AttributeSet):super(context,attributeSet){
        initView()
    }
    constructor(context: Context,attributeSet:AttributeSet,defStyleAttr:Int):super(context,attributeSet,defStyleAttr){
        initView()
    }

    fun initView(){
        setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
    }

    fun startDecode(uri:String){
        this.imageUri = uri
    }

    /**
     * 显示原图
     */
    fun showImage(bitmap:Bitmap,rectF:RectF)
    {
        // The rectangle is kept by reference, so if the caller later changes it in place the next
        // draw uses the new bounds.
        showRectF = rectF;
        this.sourceBitmap = bitmap
        invalidate()
    }

    /**
     * 显示滤镜预览图
     */
    fun showFilterImage(bitmap: Bitmap)
    {
        // The preview reuses showRectF, so it is stretched to those bounds whatever its own aspect
        // ratio.
        isFilterPreview = true

        filterTempBitmap = bitmap
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A null source rect draws the whole bitmap scaled to fill showRectF; with preview on but
        // no preview bitmap, nothing is drawn.
        if (isFilterPreview){
            filterTempBitmap?.let {
                canvas.drawBitmap(it,null,showRectF,imagePaint)
            }
        }else{
            sourceBitmap?.let {
                canvas.drawBitmap(it, null,showRectF,imagePaint)
            }
        }
    }

    /**
     * Float bounds are truncated to whole pixels, so a width of 1080.6 becomes 1080.
     */
    fun getShowPhotoSize():Point{
        return Point(showRectF.width().toInt(),showRectF.height().toInt())
    }

    private fun decodePhoto(){

        val opts = BitmapFactory.Options()
        //1.path转成uri
        val con = context //上下文对象
        //2.获取到输入流

        val input: InputStream = con.contentResolver.openInputStream(Uri.parse(imageUri)) ?: run {
            ToastUtils.showShort("图片解析失败")
            return
        }
        opts.inJustDecodeBounds = true
        BitmapFactory.decodeStream(input, null, opts)
        //3.获取到图片宽高
        photoWidth = opts.outWidth
        photoHeight = opts.outHeight
        if (photoHeight == 0 || photoWidth ==0){
            ToastUtils.showShort("图片解析失败")
            return
        }

        // Sample size is chosen against the view size, unlike the fixed 2000 px bound used in
        // EditImageBuildUtils.
        opts.inSampleSize = BitmapUtils.calculateInSampleSize(photoWidth,photoHeight,viewWidth,viewHeight)
        opts.inJustDecodeBounds = false
        // A fresh stream is needed since the bounds pass consumed the first; the decode may yield
        // null.
        sourceBitmap = BitmapFactory.decodeStream(
            con.contentResolver.openInputStream(
                Uri.parse(
                    imageUri
                )
            ), null, opts
        )

        val targetWidth: Int //计算完后真实的图片宽
        val targetHeight: Int //计算完后真实的图片高
        // Fits by the photo's longer side, using the original dimensions rather than the sampled
        // bitmap's.
        if (viewWidth >= viewHeight ){
            if (photoWidth >= photoHeight){
                targetWidth = viewWidth
                targetHeight = (photoHeight * viewWidth / photoWidth)
            }else{
                targetHeight = viewHeight
                targetWidth = (photoWidth * viewHeight / photoHeight)
            }
        }else{
            if (photoWidth >= photoHeight){
                targetWidth = viewWidth
                targetHeight = (photoHeight * viewWidth / photoWidth)
            }else{
                targetHeight = viewHeight
                targetWidth = (photoWidth * viewHeight / photoHeight)
            }
        }
        // There is no clamp here: view 1080x1500 with photo 3000x4000 gives 1125 by 1500, so left
        // is -22.5 and the image overhangs both sides.
        showRectF.left = (viewWidth - targetWidth)/2f
        showRectF.right = showRectF.left + targetWidth
        showRectF.top = (viewHeight - targetHeight)/2f
        showRectF.bottom = showRectF.top + targetHeight
        LogUtils.d("解析的图片宽高："+sourceBitmap?.width+"  "+sourceBitmap?.height+"  "+photoWidth+"  "+photoHeight)
        // postInvalidate can be called off the UI thread.
        postInvalidate()
    }


    /**
     * 还原滤镜
     */
    fun clearFilter(){
        // Dropping the preview makes onDraw fall back to sourceBitmap.
        filterTempBitmap = null
        isFilterPreview = false
        invalidate()
    }

}
