/*
 * Crops a photo to an exact pixel size and hands the result back through
 * OneKeyPuzzleOperationUtils.tempOperationListener. initView needs photoUri, imageWidth and
 * imageHeight already set from the launch extras, and finishes at once if any is missing. It then
 * loads the photo, locks the crop ratio and maximum output size, and wires the action bar's right
 * text. That tap crops on a worker thread, then on the UI thread scales the crop to the exact size
 * and calls save, which writes a PNG, reports the original and new URIs and finishes.
 */
package com.sy.module_onekey_puzzle_hmy

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.net.Uri
import android.text.TextUtils
import com.blankj.utilcode.util.ImageUtils
import com.dorvevo.common.mvvm.viewModel.BaseViewModelActivity2
import com.sy.module_onekey_puzzle_hmy.databinding.ModuleOnekeyPuzzleActivityCropImageBinding
import com.sy.module_onekey_puzzle_hmy.operation.OneKeyPuzzleOperationUtils
import com.sy.module_onekey_puzzle_hmy.utils.CacheUtil
import java.io.File
import kotlin.concurrent.thread

class CropImageActivity : BaseViewModelActivity2<OnekeyPuzzleViewmodel, ModuleOnekeyPuzzleActivityCropImageBinding>() {
    @JvmField
    var photoUri: String? = ""

    @JvmField
    var imageWidth = 0

    @JvmField
    var imageHeight = 0

    /**
     * Scale factors copied onto the crop view, so (-1, 1) shows it flipped horizontally; null
     * leaves it unmirrored.
     */
    @JvmField
    var mirrorPointF: PointF? = null

    override fun createViewModel(): OnekeyPuzzleViewmodel {
        return OnekeyPuzzleViewmodel()
    }

    override fun createViewBinding(): ModuleOnekeyPuzzleActivityCropImageBinding {
        return ModuleOnekeyPuzzleActivityCropImageBinding.inflate(layoutInflater)
    }

    override fun initView() {
        if (TextUtils.isEmpty(photoUri) || imageWidth == 0 || imageHeight == 0) {
            finish()
            return
        }
        if (mirrorPointF != null) {
            binding.cropView.scaleX = mirrorPointF!!.x
            binding.cropView.scaleY = mirrorPointF!!.y
        }
        binding.cropView.overlayView.setShowCropGrid(false)
        val bitmap = BitmapFactory.decodeStream(contentResolver.openInputStream(Uri.parse(photoUri)))
        binding.cropView.cropImageView.setImageBitmap(bitmap)
        // Float math keeps the ratio fractional: 1080 by 1920 gives 0.5625, where integer division
        // would give 0.
        binding.cropView.cropImageView.setTargetAspectRatio(1f * imageWidth / imageHeight)
        binding.cropView.cropImageView.setMaxResultImageSizeX(imageWidth)
        binding.cropView.cropImageView.setMaxResultImageSizeY(imageHeight)
        binding.myActionBar.setRightTextClick {
            showLoadingDialog()
            thread {
                val cropImage = binding.cropView.cropImageView.cropImage()
                runOnUiThread {
                    if (cropImage != null) {
                        // The crop is only capped at the target size, so scaling forces exactly
                        // imageWidth by imageHeight.
                        val bitmap1 = ImageUtils.scale(cropImage, imageWidth, imageHeight)
                        save(bitmap1)
                    } else {
                        showToast("裁剪失败")
                    }
                    hideLoadingDialog()
                }
            }

        }
    }

    fun save(bitmap: Bitmap) {
        // A millisecond timestamp gives each save its own file name, unless two saves fall in the
        // same millisecond.
        val path = CacheUtil.TEMP_CROP_IMAGE_FOLDER + System.currentTimeMillis() + ".png"
        val bitmapSaveToLocal = CacheUtil.bitmapSaveToLocal(bitmap, path)
        if (!bitmapSaveToLocal) {
            showToast("保存失败")
            return
        }
        val back = OneKeyPuzzleOperationUtils.tempOperationListener
        back?.onCropImage(photoUri ?: "", Uri.fromFile(File(path)).toString(), bitmap)
        finish()
    }

}
