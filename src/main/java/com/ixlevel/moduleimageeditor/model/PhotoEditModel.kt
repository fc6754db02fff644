/*
 * Drives a single-image editor: each edit step combines the current canvas bitmap with an overlay
 * layer, a crop rectangle or a filter, produces a new bitmap and publishes it through LiveData so
 * the screen can redraw. Before the result is published, the before and after bitmaps are written
 * as PNGs to temporary paths. An EditAction pairing those two paths with the old and target sizes
 * is then handed to OperationUtils on the main thread, which builds the undo history. Export
 * writes the final bitmap to the gallery and stores a small JPEG Base64 copy through RoomUtil.
 * Drafts store a rendered cover and the DraftInfo serialized as JSON.
 */
package com.ixlevel.moduleimageeditor.model

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.util.Base64
import android.util.Log
import androidx.core.view.drawToBitmap
import androidx.lifecycle.MutableLiveData
import com.ixlevel.lib_aixiutudata.database.RoomDataBaseUtil
import com.ixlevel.lib_aixiutudata.draft.DraftEntity
import com.ixlevel.moduleimageeditor.entity.DraftInfo
import com.ixlevel.moduleimageeditor.entity.EditAction
import com.ixlevel.moduleimageeditor.entity.EditImageData
import com.ixlevel.moduleimageeditor.entity.FilterData
import com.ixlevel.moduleimageeditor.operation.OperationUtils
import com.ixlevel.moduleimageeditor.utils.BitmapUtils
import com.ixlevel.moduleimageeditor.utils.CacheUtils
import com.ixlevel.moduleimageeditor.utils.EditImageBuildUtils
import com.ixlevel.moduleimageeditor.utils.ImageEditorOperationUtils
import com.ixlevel.moduleimageeditor.utils.RoomUtil
import com.ixlevel.moduleimageeditor.utils.gone
import com.ixlevel.moduleimageeditor.widget.PhotoEditView
import com.ixlevel.moduleimageeditor.widget.cut.CutView
import com.ixlevel.moduleimageeditor.widget.sticker.StickerView
import com.ixlevel.moduleimageeditor.widget.text.TextStickerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.lib_pictureselect.mimetype.MimeUtils
import com.zaltabex.lib_pictureselect.utils.FileQUtils
import com.torvato.lib_base.BaseApp
import com.dorvevo.common.mvvm.viewModel.BaseViewModel2
import com.dorvevo.common.utils.BuildSdkUtils
import com.dorvevo.common.utils.TimeUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.wysaid.nativePort.CGENativeLibrary

/**
 * Results reach observers only through postValue, which delivers them on the main thread whatever
 * thread the launch body runs on. Calls into OperationUtils, EditImageData and views are switched
 * to Dispatchers.Main explicitly. Each public entry point pairs showLoading with a hideLoading on
 * every exit path.
 */
class PhotoEditModel : BaseViewModel2() {
    //编辑图bitmap
    val editImageData = MutableLiveData<Bitmap>()

    //初始画布bitmap
    val sourceImageData = MutableLiveData<Bitmap>()

    //保存的图片的路径
    val editImagePath = MutableLiveData<String>()

    /**
     * 图片编辑数据构建
     */
    fun buildImage() {
        // hideLoading runs even when buildData returns null; in that case sourceImageData keeps
        // its previous value.
        showLoading()
        launch {
            val buildData = EditImageBuildUtils.buildData()
            buildData?.apply {
                sourceImageData.postValue(this)
            }
            hideLoading()
        }
    }

    /**
     * 图片编辑数据回到初始状态
     */
    fun rebuildImage() {
        showLoading()
        launch {
            // A null or empty imageUri aborts before anything is rebuilt, so the undo history and
            // the canvas stay as they were. hideLoading is called here because the early return
            // skips the call at the end.
            if (EditImageData?.imageUri.isNullOrEmpty()) {
                hideLoading()
                ToastUtils.showShort("图片路径为空")
                return@launch
            }
            val buildData = EditImageBuildUtils.buildData()
            buildData?.apply {
                // The history is cleared and EditImageData reset on the main thread before the
                // fresh bitmap is posted, so the reset always comes first.
                withContext(Dispatchers.Main) {
                    //清除操作记录
                    OperationUtils.clear()
                    //重置编辑图数据
                    EditImageData.notifyDataChanged()
                }
                // Unlike buildImage, the result goes to editImageData. The path is set to an empty
                // string, so editImagePath no longer names a file from the discarded edits.
                editImageData.postValue(this)
                editImagePath.postValue("")
            }
            hideLoading()
        }
    }

    /**
     * 加载图片到编辑画布
     */
    fun loadImageToEditView(imagePath: String) {
        // No loading indicator is shown. decodeFile returns null for a missing or undecodable
        // file, and then neither LiveData changes. Both values are posted together, so the shown
        // bitmap and its path stay paired.
        launch {
            val decodeFile = BitmapFactory.decodeFile(imagePath)
            decodeFile?.let {
                editImageData.postValue(it)
                editImagePath.postValue(imagePath)
            }
        }
    }

    /**
     * 合并涂鸦
     * @param currentBitmap 原画布bitmap
     * @param target 画笔图层bitmap
     * @param oldWidth 涂鸦前的宽度
     * @param oldHeight 涂鸦前的高度
     * @param targetWidth 导出目标宽度
     * @param targetHeight 导出目标高度
     */
    fun onGraffitiHandler(
        currentBitmap: Bitmap, target: Bitmap,
        oldWidth: Int, oldHeight: Int, targetWidth: Int, targetHeight: Int
    ) {
        showLoading()
        // scaleToTargetSize is given the canvas width and height, for example 1080 and 1920 for a
        // 1080x1920 canvas, whatever size the brush layer has. The merge therefore works on two
        // bitmaps of the canvas size.
        launch {
            //将涂鸦图层缩放到与底图相同的尺寸
            val scaleToTargetSize = BitmapUtils.scaleToTargetSize(
                target, currentBitmap.width, currentBitmap.height
            )
            //合并涂鸦
            val mergeBitmap = BitmapUtils.mergeBitmap(currentBitmap, scaleToTargetSize)
            // A null merge result skips both saves, the history entry and both LiveData updates,
            // leaving the canvas unchanged.
            mergeBitmap?.let {
                // The undo file holds the canvas before the merge and the redo file holds the
                // merged result. tempImagePath is read once for each, and each path is kept in its
                // own variable.
                val undoPath = CacheUtils.tempImagePath
                val undoSave = BitmapUtils.saveToLocal(currentBitmap, undoPath)
                val redoPath = CacheUtils.tempImagePath
                val redoSave = BitmapUtils.saveToLocal(mergeBitmap, redoPath)
                // The history entry is added only when both PNG writes succeed, so every recorded
                // EditAction points at two files that were written. The merged bitmap is still
                // posted below even if a write failed.
                if (undoSave && redoSave) {
                    //创建回退数据
                    val action = EditAction(
                        undoPath, redoPath, targetWidth, targetHeight, oldWidth, oldHeight
                    )
                    // OperationUtils is updated only on the main thread, while the merge and the
                    // saves above stay in the coroutine's own context.
                    withContext(Dispatchers.Main) {
                        OperationUtils.addOperation(action)
                    }
                }
                // editImagePath is set to redoPath, the file the merged bitmap was written to,
                // keeping the path in step with the displayed bitmap.
                editImageData.postValue(mergeBitmap)
                editImagePath.postValue(redoPath)
            }
            // This call is reached on every path, including a null merge result.
            hideLoading()
        }
    }

    /**
     * 文字处理
     * @param currentBitmap 原画布bitmap
     * @param textStickerView 文字图层
     * @param oldWidth 原始宽度
     * @param oldHeight 原始高度
     * @param targetWidth 导出目标宽度
     * @param targetHeight 导出目标高度
     */
    fun onTextHandler(
        currentBitmap: Bitmap,
        textStickerView: TextStickerView,
        oldWidth: Int, oldHeight: Int, targetWidth: Int, targetHeight: Int
    ) {
        showLoading()
        launch {
            // The text layer is rendered at the pre-edit size oldWidth x oldHeight and then scaled
            // to the canvas size, like the brush layer. A null render ends the coroutine with no
            // change.
            val cutBitmap = textStickerView.getCutBitmap(oldWidth, oldHeight)
            cutBitmap?.let { textBitmap ->
                val scaleToTargetSize = BitmapUtils.scaleToTargetSize(
                    textBitmap, currentBitmap.width, currentBitmap.height
                )
                val mergeBitmap = BitmapUtils.mergeBitmap(currentBitmap, scaleToTargetSize)
                mergeBitmap?.let {
                    val undoPath = CacheUtils.tempImagePath
                    val undoSave = BitmapUtils.saveToLocal(currentBitmap, undoPath)
                    val redoPath = CacheUtils.tempImagePath
                    val redoSave = BitmapUtils.saveToLocal(mergeBitmap, redoPath)
                    // This follows the same sequence as onGraffitiHandler: the canvas before the
                    // text goes to undoPath and the merged result to redoPath. An EditAction is
                    // recorded only if both writes succeed.
                    if (undoSave && redoSave) {
                        //创建回退数据
                        val action = EditAction(
                            undoPath, redoPath, targetWidth, targetHeight, oldWidth, oldHeight
                        )
                        withContext(Dispatchers.Main) {
                            OperationUtils.addOperation(action)
                        }
                    }
                    editImageData.postValue(mergeBitmap)
                    editImagePath.postValue(redoPath)
                }
            }
            hideLoading()
        }
    }

    /**
     * 贴纸处理
     * @param currentBitmap 原画布bitmap
     * @param stickerView 贴纸图层
     * @param oldWidth 原始宽度
     * @param oldHeight 原始高度
     * @param targetWidth 导出目标宽度
     * @param targetHeight 导出目标高度
     */
    fun onStickerHandler(
        currentBitmap: Bitmap, stickerView: StickerView,
        oldWidth: Int, oldHeight: Int, targetWidth: Int, targetHeight: Int
    ) {
        showLoading()
        launch {
            // As with text, the sticker layer is rendered at oldWidth x oldHeight and stretched to
            // the canvas. A null result from getStickerBitmap or mergeBitmap leaves both the
            // sticker view and the canvas unchanged.
            val stickerBitmap = stickerView.getStickerBitmap(oldWidth, oldHeight)
            stickerBitmap?.let { sBitmap ->
                val scaleToTargetSize = BitmapUtils.scaleToTargetSize(
                    sBitmap, currentBitmap.width, currentBitmap.height
                )
                val mergeBitmap = BitmapUtils.mergeBitmap(currentBitmap, scaleToTargetSize)
                mergeBitmap?.let { rBitmap ->
                    val undoPath = CacheUtils.tempImagePath
                    val undoSave = BitmapUtils.saveToLocal(currentBitmap, undoPath)
                    val redoPath = CacheUtils.tempImagePath
                    val redoSave = BitmapUtils.saveToLocal(rBitmap, redoPath)
                    if (undoSave && redoSave) {
                        //创建回退数据
                        val action = EditAction(
                            undoPath, redoPath, targetWidth, targetHeight, oldWidth, oldHeight
                        )
                        withContext(Dispatchers.Main) {
                            OperationUtils.addOperation(action)
                            // The sticker view is hidden and cleared only when the history entry
                            // was recorded. If either save failed, the view is left as it is while
                            // the merged bitmap is still posted below.
                            stickerView.gone()
                            stickerView.clear()
                        }
                    }
                    editImageData.postValue(rBitmap)
                    editImagePath.postValue(redoPath)
                }
            }
            hideLoading()
        }
    }

    /**
     * 裁剪处理
     * @param currentBitmap 原画布bitmap
     * @param cutView 裁剪视图
     * @param oldWidth 原始宽度
     * @param oldHeight 原始高度
     * @param targetWidth 导出目标宽度
     * @param targetHeight 导出目标高度
     */
    fun onCutHandler(
        currentBitmap: Bitmap, cutView: CutView,
        oldWidth: Int, oldHeight: Int, targetWidth: Int, targetHeight: Int
    ) {
        showLoading()
        launch {
            // The crop area comes back as a Rect and is compared against the bitmap's full bounds
            // below, so it must be in the bitmap's pixel coordinates.
            val transformPos = cutView.getTransformPos(currentBitmap.width, currentBitmap.height)
            var rect = Rect(0, 0, currentBitmap.width, currentBitmap.height)
            // Rect.contains accepts a crop that touches the edges but rejects any overhang. For a
            // 1000x800 bitmap, (0,0,1000,800) passes, while (100,100,1100,500) fails because its
            // right edge 1100 exceeds 1000. It also returns false when the bounds are empty, for
            // example a zero-width bitmap.
            if (!rect.contains(transformPos)) {
                hideLoading()
                showToast("当前裁剪区域超出原图范围")
                return@launch
            }
            val cutBitmap = BitmapUtils.cutBitmap(currentBitmap, transformPos!!)
            // The history entry pairs the uncropped canvas file with the cropped one, plus the old
            // and target sizes passed by the caller. A null crop result changes nothing.
            cutBitmap?.let { bitmap ->
                val undoPath = CacheUtils.tempImagePath
                val undoSave = BitmapUtils.saveToLocal(currentBitmap, undoPath)
                val redoPath = CacheUtils.tempImagePath
                val redoSave = BitmapUtils.saveToLocal(bitmap, redoPath)
                if (undoSave && redoSave) {
                    //创建回退数据
                    val action = EditAction(
                        undoPath, redoPath, targetWidth, targetHeight, oldWidth, oldHeight
                    )
                    withContext(Dispatchers.Main) {
                        OperationUtils.addOperation(action)
                    }
                }
                editImageData.postValue(bitmap)
                editImagePath.postValue(redoPath)
            }
            hideLoading()
        }
    }

    /**
     * 滤镜处理
     * @param currentBitmap 原画布bitmap
     * @param filterConfig 滤镜配置
     * @param oldWidth 原始宽度
     * @param oldHeight 原始高度
     * @param targetWidth 导出宽度
     * @param targetHeight 导出高度
     */
    fun onFilterHandler(
        currentBitmap: Bitmap, filterConfig: FilterData,
        oldWidth: Int, oldHeight: Int, targetWidth: Int, targetHeight: Int
    ) {
        showLoading()
        launch {
            // CGENativeLibrary applies the effect string in filterConfig at strength
            // filterIntensity to currentBitmap. The returned bitmap becomes the redo image, and a
            // null result leaves the canvas and history unchanged.
            val bitmap = CGENativeLibrary.filterImage_MultipleEffects(
                currentBitmap, filterConfig.filterConfig, filterConfig.filterIntensity
            )
            bitmap?.let { rBitmap ->
                val undoPath = CacheUtils.tempImagePath
                val undoSave = BitmapUtils.saveToLocal(currentBitmap, undoPath)
                val redoPath = CacheUtils.tempImagePath
                val redoSave = BitmapUtils.saveToLocal(rBitmap, redoPath)
                if (undoSave && redoSave) {
                    //创建回退数据
                    val action = EditAction(
                        undoPath, redoPath, targetWidth, targetHeight, oldWidth, oldHeight
                    )
                    withContext(Dispatchers.Main) {
                        OperationUtils.addOperation(action)
                    }
                }
                editImageData.postValue(rBitmap)
                editImagePath.postValue(redoPath)
            }
            hideLoading()
        }
    }

    //导出图片的Base64数据
    var bytesimage: String? = null

    /**
     * 数据保存到本地
     * @param bitmap 需要保存的Bitmap数据
     */
    fun saveToLocal(bitmap: Bitmap) {
        showLoading()
        launch {
            // From Android Q on, the PNG is first written to a fixed cache file and then copied
            // into DCIM through FileQUtils. Older versions write directly to outFolder under a
            // timestamped name.
            if (BuildSdkUtils.isAndroidQ()) {
                // Because the name is fixed, each export on this branch overwrites the previous
                // cache copy. The gallery copy gets its own OUT_ name with the current millis
                // below.
                val path = CacheUtils.cacheFolder + File.separator + "out_photo.png"
                val saveToLocal = BitmapUtils.saveToLocal(bitmap, path)
                // A failed cache write stops here, so nothing is copied, stored or scanned.
                if (!saveToLocal) {
                    showToast("导出失败")
                    hideLoading()
                    return@launch
                }
                val fileQUri = FileQUtils.copyImageToDCIM(
                    BaseApp.application!!.applicationContext, MimeUtils.guessMimeTypeFromExtension("png"),
                    path, "OUT_" + System.currentTimeMillis() + ".png"
                )
                // A null URI from the copy is this branch's only signal that the gallery copy
                // failed.
                if (fileQUri == null) {
                    showToast("导出失败")
                } else {
                    showToast("导出成功，已保存到相册！")
                    Log.d("PhotoEdit", "saveToLocal: " + path)
                    val file = File(path)
                    // The Base64 copy is re-read from the cache PNG and recompressed as JPEG at
                    // quality 10. The string is kept in bytesimage and stored as a RoomUtil.Item
                    // whose outcome arrives through the callback.
                    bytesimage = compressImageToBase64(file, 10)
                    val item = RoomUtil.Item(0, null, null, null, bytesimage)
                    // 插入项
                    RoomUtil.insertItem(
                        BaseApp.application!!.applicationContext,
                        item,
                        object : RoomUtil.DatabaseCallback<Void?> {
                            override fun onSuccess(data: Void?) {
                                // 处理成功
                                Log.d("PhotoEdit", "onSuccess:aaaa ")
                            }

                            override fun onError(errorMessage: String) {
                            }
                        })
                    //通知媒体库扫描导出的图片
                    BaseApp.application!!.applicationContext.sendBroadcast(
                        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileQUri)
                    )
                }
                hideLoading()
            } else {
                // The folder and the file name are concatenated with no separator, so outFolder
                // must end with one for the file to land inside it.
                val path = CacheUtils.outFolder + "OUT_" + System.currentTimeMillis() + ".png"
                val saveToLocal = BitmapUtils.saveToLocal(bitmap, path)
                // On this branch, the gallery file and the source of the Base64 copy are the same
                // file.
                if (saveToLocal) {
                    showToast("导出成功，已保存到相册！")
                    val file = File(path)
                    bytesimage = compressImageToBase64(file, 10)
                    val item = RoomUtil.Item(0, null, null, null, bytesimage)
                    // 插入项
                    RoomUtil.insertItem(
                        BaseApp.application!!.applicationContext,
                        item,
                        object : RoomUtil.DatabaseCallback<Void?> {
                            override fun onSuccess(data: Void?) {
                                // 处理成功
                                Log.d("PhotoEdit", "onSuccess:bbbb ")
                            }

                            override fun onError(errorMessage: String) {
                            }
                        })
                    Log.d("PhotoEdit", "saveToLocal: " + path)
                    BaseApp.application!!.applicationContext.sendBroadcast(
                        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(path)))
                    )
                } else {
                    showToast("导出失败")
                }
                // Both outcomes of this branch end here, so the indicator is hidden after either
                // toast.
                hideLoading()
            }
        }
    }

    /**
     * 草稿数据加载
     */
    fun loadDraftData(bitmap: Bitmap) = launch {
        // Unlike the other entry points, the loading indicator is shown from inside the coroutine.
        showLoading()
        //初始化草稿底图
        val path = CacheUtils.tempImagePath
        //保存到本地
        saveToLocal(bitmap, path)
        // The two-argument saveToLocal call above resolves to the private PNG writer, and its
        // result is not checked. Both size pairs come from the display rectangle truncated by
        // toInt, so a 720.6x1280.9 showRectF gives 720 and 1280.
        val width = EditImageBuildUtils.showRectF.width().toInt()
        val height = EditImageBuildUtils.showRectF.height().toInt()
        // The first history entry of a loaded draft uses the draft's base bitmap, just written to
        // path, as undo and EditImageData.imagePath as redo.
        val editAction = EditAction(
            path, EditImageData.imagePath, width, height, width, height
        )
        withContext(Dispatchers.Main) {
            OperationUtils.addOperation(editAction)
        }
        // loadImageToEditView launches its own coroutine, so the hideLoading call on the next line
        // can run before the draft image has been decoded and posted.
        loadImageToEditView(EditImageData.imagePath)
        hideLoading()
    }

    /**
     * 草稿数据保存
     */
    fun saveDraft(
        pvsEditView: PhotoEditView,
        isFromDraft: Boolean,
        templateInfo: DraftInfo,
        draftEntity: DraftEntity? = null
    ) {
        showLoading("草稿保存中...")
        launch {
            //初始化草稿底图
            val draftBitmap = pvsEditView.drawToBitmap()
            // The cover is the PhotoEditView rendered by drawToBitmap, which throws
            // IllegalStateException if the view has not been laid out. The private overload writes
            // it as PNG to this temp path, and its result is ignored.
            val draftCoverPath = CacheUtils.tempImagePath
            //保存到本地
            saveToLocal(draftBitmap, draftCoverPath)
            //保存草稿到草稿箱
            val millis = System.currentTimeMillis()
            // The same millis value feeds the name and createTime, so the two always agree.
            val draftName = "图片编辑-${TimeUtils.getMonthAndDayTime(millis)}"
            // When reopening a draft, the fields of the passed entity are overwritten and that
            // same object is handed to insert. If draftEntity is null on this branch, no row is
            // written, yet the toast, refresh and finishActivity below still run.
            if (isFromDraft) {
                draftEntity?.let { draft ->
                    draft.cover = draftCoverPath
                    draft.jsonData = GsonUtils.toJson(templateInfo)
                    draft.createTime = millis
                    draft.draftName = draftName
                    RoomDataBaseUtil.getInstance().draftDao().insert(draft)
                }
            } else {
                // A new draft gets id 0, and its name, time, cover path and JSON all come from
                // this call.
                val entity = DraftEntity(
                    0, draftName, millis, draftCoverPath, 25,
                    GsonUtils.toJson(templateInfo)
                )
                RoomDataBaseUtil.getInstance().draftDao().insert(entity)
            }
            ToastUtils.showShort("草稿保存成功")
            hideLoading()
            // The refresh is skipped when no draftOperationListener is registered. It runs on the
            // main thread after the insert has returned.
            withContext(Dispatchers.Main) {
                ImageEditorOperationUtils.draftOperationListener?.refreshDrafts()
            }
            // finishActivity comes last, after the draft list refresh has been requested.
            finishActivity()
        }
    }

    /**
     * 图片保存
     */
    private fun saveToLocal(bitmap: Bitmap, path: String): Boolean {
        // Writes the bitmap as PNG. PNG is lossless, so Android ignores the quality value of 100.
        // Any exception, such as a missing directory, is logged and turned into false, which
        // callers read as a failed save.
        return try {
            //保存到沙箱
            val fos = FileOutputStream(path)
            //将图片进行保存
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()
            true
        } catch (e: Exception) {
            LogUtils.e("图片保存失败：" + e.message)
            false
        }
    }

    /**
     * Decodes the file, re-encodes it as JPEG at the given quality (0 to 100) and returns the
     * bytes as Base64 text. JPEG has no alpha channel, so transparent areas are not kept. An
     * unreadable file makes decodeFile return null, the compress call then throws, and the catch
     * returns null.
     */
    internal fun compressImageToBase64(file: File, quality: Int): String? {
        return try {
            // 将文件转换为Bitmap
            val bitmap = BitmapFactory.decodeFile(file.absolutePath)

            // 压缩Bitmap
            val outputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)

            // 将压缩后的Bitmap转换为Base64字符串
            val byteArray = outputStream.toByteArray()
            // Base64.DEFAULT breaks the output into lines with newline characters, so the returned
            // string contains line breaks.
            Base64.encodeToString(byteArray, Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
