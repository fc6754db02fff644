/*
 * Hosts a mosaic editor: the picture at the "src_path" extra is decoded, turned upright by its
 * EXIF orientation and shown in a DoodleView, where hand-drawn strokes paint with a pixelated copy
 * of the image. The seek bar and the level buttons both replace the view's colour with a fresh
 * copy from getMosaicColor. Saving runs in order: the dialog's OK button calls doodleView.save(),
 * the onSaved callback stores the bitmap in resultBitmap, and onSave writes it as a JPEG on an IO
 * thread and adds it to the media store. The activity closes only after a successful write.
 */
package com.cyredex.picture.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup

import cn.hzw.doodle.DoodleColor
import cn.hzw.doodle.DoodleOnTouchGestureListener
import cn.hzw.doodle.DoodleShape
import cn.hzw.doodle.DoodleTouchDetector
import cn.hzw.doodle.DoodleView
import cn.hzw.doodle.IDoodleListener
import cn.hzw.doodle.core.IDoodle
import cn.hzw.doodle.core.IDoodleItem
import cn.hzw.doodle.core.IDoodlePen

import com.torvato.lib_base.utils.BaseUtils
import com.cyredex.picture.R
import com.kongzue.dialog.v3.MessageDialog
import com.xw.repo.BubbleSeekBar

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class MosaicActivity : TupianbianjiBaseActivity() {
    private lateinit var doodleView: DoodleView
    private lateinit var resultBitmap: Bitmap
    private lateinit var seekBar: BubbleSeekBar
    private var srcPath: String = ""
    private var savePath: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mosaic)
        BaseUtils.setStatusBar(this, Color.WHITE)
        srcPath = intent.getStringExtra("src_path") ?: ""
        savePath = intent.getStringExtra("save_path") ?: ""
        // The rotation is applied before the DoodleView is built, so the editor and the saved
        // result both show the picture upright.
        val degree = readPictureDegree(srcPath)
        rotaingImageView(degree, BitmapFactory.decodeFile(srcPath)).also { it ->
            doodleView = DoodleView(
                this, it, object : IDoodleListener {
                    override fun onReady(doodle: IDoodle) {
                        // Sets the default stroke width to 30 times the view's unit size once the
                        // view is ready.
                        doodle.size = doodle.unitSize * 30
                    }

                    override fun onSaved(doodle: IDoodle, bitmap: Bitmap, callback: Runnable) {
                        // This must come before onSave(), which reads the lateinit resultBitmap.
                        resultBitmap = bitmap
                        onSave()
                    }

                })
            doodleView.apply {
                defaultTouchDetector = DoodleTouchDetector(this@MosaicActivity, DoodleOnTouchGestureListener(this, null))
                // MosaicPen leaves the paint untouched in config, so each stroke's look comes
                // entirely from the DoodleColor set as the view's colour.
                pen = MosaicPen()
                shape = DoodleShape.HAND_WRITE
                // The simulated click selects the starting mosaic level before anything is drawn;
                // setMosaicLevel maps this button id to level 50.
                this@MosaicActivity.findViewById<View>(R.id.btn_mosaic_x3).performClick()
            }
        }
        findViewById<ViewGroup>(R.id.doodle_container).addView(doodleView)
        findViewById<View>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }
        findViewById<View>(R.id.tv_save).setOnClickListener {
            showSaveDialog()
        }
        seekBar = findViewById(R.id.seekBar)
        seekBar.onProgressChangedListener = object : BubbleSeekBar.OnProgressChangedListener {
            override fun onProgressChanged(
                bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean
            ) {
                // The raw progress becomes the mosaic level, so progress must be above zero:
                // getMosaicColor divides 1 by it.
                doodleView.color = getMosaicColor(progress)
            }

            override fun getProgressOnActionUp(
                bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float
            ) {
            }

            override fun getProgressOnFinally(
                bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean
            ) {
            }

        }
    }


    private fun showSaveDialog() {
        // Only the OK button starts a save; cancel just closes the dialog.
        MessageDialog.show(this, "提示", "是否保存到我的相册", "确认", "取消").setOnCancelButtonClickListener { dialog, v ->
            dialog.doDismiss()
            false
        }.setOnOkButtonClickListener { _, _ ->
            doodleView.save()
            false
        }
    }

    private fun onSave() {
        // The single item exists only to carry the file writing onto Schedulers.io(). Any
        // exception thrown inside doOnNext reaches onError instead of onNext.
        Observable.just(1).doOnNext {
            // With no "save_path" extra, a timestamped file is created in the app-specific
            // "editPic" directory. Otherwise the given path is written, replacing any file already
            // there.
            val file = if (savePath.isEmpty()) {
                val dir = getExternalFilesDir("editPic")?.absolutePath?.let { path -> File(path) }
                if (dir != null && (!dir.exists() || !dir.isDirectory)) {
                    dir.mkdirs()
                }
                File(dir, "马赛克-${System.currentTimeMillis()}.jpg")
            } else {
                File(savePath)
            }
            val stream = FileOutputStream(file)
            resultBitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
            stream.flush()
            stream.close()
            // Copies the written JPEG into the system image store, so it shows up in the gallery
            // as well as at its own path.
            MediaStore.Images.Media.insertImage(contentResolver, file.absolutePath, file.name, null)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Int> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable?) {
                        showLoading()
                    }

                    override fun onNext(integer: Int?) {
                        cancelLoading()
                        showMessage("已保存")
                        // The activity closes only on success. After onError the user stays in the
                        // editor and can try saving again.
                        finish()
                    }


                    override fun onError(e: Throwable?) {
                        cancelLoading()
                        showMessage("保存失败")
                    }

                })
    }

    /**
     * Shrinks the whole image by 1/level and pairs it with a matrix that enlarges it by level
     * again, so each pixel of the small copy covers a level-by-level block. For example, with
     * level 20, a 1000x800 image becomes 50x40, and the matrix scales it back to 1000x800 in 20x20
     * blocks.
     */
    private fun getMosaicColor(level: Int): DoodleColor {
        val matrix = Matrix()
        val scale = 1f / level
        matrix.setScale(scale, scale)
        val bitmap = Bitmap.createBitmap(
            doodleView.bitmap, 0, 0, doodleView.bitmap.width, doodleView.bitmap.height, matrix, true
        )
        matrix.reset()
        matrix.setScale(level.toFloat(), level.toFloat())
        return DoodleColor(bitmap, matrix).apply { setLevel(level) }
    }

    /**
     * Larger values give coarser blocks: 5, 20 and 50. Any other view id falls back to 5.
     */
    fun setMosaicLevel(view: View) {
        doodleView.color = when (view.id) {
            R.id.btn_mosaic_x1 -> getMosaicColor(5)
            R.id.btn_mosaic_x2 -> getMosaicColor(20)
            R.id.btn_mosaic_x3 -> getMosaicColor(50)
            else -> getMosaicColor(5)
        }
    }

    /**
     * Only the 90, 180 and 270 orientation tags give a rotation. Every other tag, a missing tag,
     * or an IOException while reading yields 0.
     */
    private fun readPictureDegree(path: String): Int {
        var degree = 0
        try {
            val exifInterface = ExifInterface(path)
            val orientation = exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
            )
            degree = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return degree
    }

    /**
     * 将图片按照某个角度进行旋转
     *
     * @param bm     需要旋转的图片
     * @param degree 旋转角度
     * @return 旋转后的图片
     */
    private fun rotaingImageView(degree: Int, bm: Bitmap): Bitmap {
        // 旋转图片 动作
        val matrix = Matrix()
        // For 90 or 270 degrees, createBitmap returns a bitmap with width and height swapped, e.g.
        // 4000x3000 becomes 3000x4000.
        matrix.postRotate(degree.toFloat())
        // 创建新的图片
        return Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, matrix, true)
    }

    //马赛克笔
    private class MosaicPen : IDoodlePen {
        override fun drawHelpers(canvas: Canvas, doodle: IDoodle) {
        }

        override fun copy(): IDoodlePen {
            // The pen holds no state, so the same instance is handed out as its own copy.
            return this
        }

        override fun config(doodleItem: IDoodleItem, paint: Paint) {
        }
    }
}
