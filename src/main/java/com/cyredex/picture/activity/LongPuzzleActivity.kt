/*
 * Builds a long vertical collage from gallery images: getPhoto opens a multi-image picker,
 * showPhoto lists the picks in a vertical RecyclerView, and saveImg stitches them into one bitmap.
 * saveImg decodes each file, scales it to the list's measured width, stacks the images and writes
 * the result as a .jpg through DownBitmap. The picker opens once on start and again whenever the
 * save button is pressed after a successful save; isSave and the button text track which state the
 * screen is in. Saving goes through GlobalCountUtil.incrementAndJump and happens only inside its
 * callback.
 */
package com.cyredex.picture.activity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torvato.lib_base.activity.BaseMvvmActivity
import com.torvato.lib_base.utils.GlideEngine
import com.hjq.toast.Toaster
import com.cyredex.picture.DownBitmap
import com.cyredex.picture.R
import com.cyredex.picture.adapter.LongPuzzleAdapter
import com.cyredex.picture.databinding.ActivityLongPuzzleBinding
import com.dorvevo.common.mvvm.viewModel.BaseViewModel
import com.dorvevo.common.utils.GlobalCountUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import java.io.IOException
import java.util.ArrayList

class LongPuzzleActivity : BaseMvvmActivity<ActivityLongPuzzleBinding,BaseViewModel?>() {
    /**
     * Becomes true after a save succeeds, which turns the save button into a restart that reopens
     * the picker. Each new pick sets it back to false.
     */
    var isSave: Boolean = false

    /**
     * 选中的图片集合
     */
    private var longPuzzleList: ArrayList<LocalMedia>? = null


    /**
     * 长拼图适配器
     */
    private val fwLongPuzzleAdapter = LongPuzzleAdapter()


    override fun initBR(): Int {
        return 0
    }

    override fun initLayout(): Int {
        return R.layout.activity_long_puzzle
    }

    override fun initView() {
        binding.returnTb.setOnClickListener {
            finish()
        }
        binding.saveBtn.setOnClickListener {
            // After a save, the same button starts a fresh round instead of saving again.
            if (isSave) {
                getPhoto()
            } else {
                GlobalCountUtil.incrementAndJump(mContext as Activity, "激励视频", "插屏") {
                    saveImg()
                }
            }
        }
        // Opens the picker at once, so the list stays empty until a result arrives.
        getPhoto()
    }


    /**
     * 图片处理
     */
    private fun saveImg() {
        if (longPuzzleList!!.size > 0) {
            val longPuzzleBitmap: MutableList<Bitmap?> = ArrayList()
            for (i in longPuzzleList!!.indices) {
                // Decodes at full resolution. A null bitmap makes the method recycle everything
                // decoded so far, show a toast and stop.
                val bitmap = BitmapFactory.decodeFile(longPuzzleList!![i].realPath)
                if (bitmap == null) {
                    longPuzzleBitmap.forEach { it?.recycle() }
                    Toaster.show("图片无法读取")
                    return
                }
                longPuzzleBitmap.add(bitmap)
            }
            var pinJieHeight = 0
            val count = longPuzzleBitmap.size
            // The width is imgWarp's measured width as laid out on screen, so the output's pixel
            // width depends on the device.
            val width = binding.imgWarp.measuredWidth
            // Each image is scaled to the RecyclerView's width, as the list shows it, so the output
            // height is the sum of the scaled heights; for example, at width 400 images of 800x400
            // and 400x600 give 200 + 600 = 800.
            for (i in 0 until count) {
                // Multiplying before dividing keeps precision, but integer division still
                // truncates each height: for example 1000 * 400 / 333 = 1201. The drawing loop
                // reuses this formula, so the rows add up to exactly this total.
                pinJieHeight += longPuzzleBitmap[i]!!.height * width / longPuzzleBitmap[i]!!.width
            }
            val mPaint = Paint()
            // RGB_565 halves the memory of ARGB_8888 but drops alpha.
            val puzzleBitmap = Bitmap.createBitmap(
                width,
                pinJieHeight,
                Bitmap.Config.RGB_565
            )
            val mCanvas = Canvas(puzzleBitmap)
            var startH = 0
            val size = longPuzzleBitmap.size
            // Images are stacked top to bottom at their scaled heights and recycled once drawn,
            // which keeps peak memory lower.
            for (i in 0 until size) {
                val btm = longPuzzleBitmap[i]
                if (!btm!!.isRecycled) {
                    // Same formula as the height sum above, so startH ends exactly at
                    // pinJieHeight.
                    val height = btm.height * width / btm.width
                    // A null source rect draws the whole bitmap, scaled into this row's
                    // destination rect.
                    mCanvas.drawBitmap(btm, null, Rect(0, startH, width, startH + height), mPaint)
                    startH += height
                    //回收每一个图片
                    btm.recycle()
                }
            }
            try {
                // On IOException isSave stays false, so the next press saves again by decoding the
                // files anew.
                DownBitmap.saveBitmap2File(mContext, puzzleBitmap, null, ".jpg")
                binding.saveBtn.text = "再做一个"
                isSave = true
            } catch (e: IOException) {
                Toaster.show("保存失败，请检查是否具有读写权限")
            }
        } else {
            // Reached when the picker returned an empty list.
            Toaster.show("请选择图片")
        }
    }

    /**
     * 获取照片
     */
    private fun getPhoto() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .isDisplayCamera(false)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // The new result replaces the previous list, and isSave and the button text
                    // are reset so the next press saves.
                    longPuzzleList = result
                    showPhoto()
                    isSave = false
                    binding.saveBtn.text = "保存"
                }

                override fun onCancel() {
                    // Cancelling any picker, including the first one opened from initView, closes
                    // the activity.
                    finish()
                }
            })
    }

    /**
     * 展示图片
     */
    private fun showPhoto() {
        // Each result sets a new LinearLayoutManager, replacing the earlier one.
        binding.imgWarp.setLayoutManager(
            LinearLayoutManager(
                mContext,
                RecyclerView.VERTICAL,
                false
            )
        )
        binding.imgWarp.adapter = fwLongPuzzleAdapter
        // Hands the adapter the current list, replacing what it showed before.
        fwLongPuzzleAdapter.setNewData(longPuzzleList)
    }
}
