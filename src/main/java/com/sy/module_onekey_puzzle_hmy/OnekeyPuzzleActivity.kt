/*
 * Hosts the one-key puzzle editor. It loads a template either from a draft's saved JSON or from
 * config.json in a template folder. It then passes the template, the image paths and the edit
 * view's measured size to the view model, whose live data return the background and the layers to
 * draw. Gestures and button taps become old/new layer pairs sent to OperationUtils, which calls
 * operationListener to redraw and to refresh the undo and redo buttons. Crop and text results
 * arrive through tempOperationListener and are applied to currentCropLayer or currentTextLayer,
 * and onDestroy releases the shared static references set up here.
 */
package com.sy.module_onekey_puzzle_hmy

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import com.ixlevel.lib_aixiutudata.draft.DraftEntity
import com.ixlevel.lib_aixiutudata.home.TemplateInfoEntity
import com.ixlevel.lib_photoedit.entity.PvsBackgroundLayer
import com.ixlevel.lib_photoedit.entity.PvsImageLayer
import com.ixlevel.lib_photoedit.entity.PvsLayer
import com.ixlevel.lib_photoedit.entity.PvsShapeLayer
import com.ixlevel.lib_photoedit.entity.PvsTextLayer
import com.ixlevel.lib_photoedit.interfaces.PvsEditViewListener
import com.ixlevel.lib_photoedit.utils.dp
import com.ixlevel.lib_photoedit.utils.RectUtils
import com.ixlevel.lib_photoedit.widget.DragRectView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.lib_pictureselect.PhotoSelectorBuilder
import com.zaltabex.lib_pictureselect.config.PhotoConfig
import com.dorvevo.common.dialog.CommonTipsDialog
import com.dorvevo.common.mvvm.viewModel.BaseViewModelActivity2
import com.dorvevo.common.utils.MyStatusBarUtils
import com.kongzue.dialog.v3.MessageDialog
import com.sy.module_onekey_puzzle_hmy.databinding.ModuleOnekeyPuzzleActivityBinding
import com.sy.module_onekey_puzzle_hmy.entity.TemplateInfo
import com.sy.module_onekey_puzzle_hmy.operation.OneKeyPuzzleOperationUtils
import com.sy.module_onekey_puzzle_hmy.operation.OperationListener
import com.sy.module_onekey_puzzle_hmy.operation.OperationUtils
import com.sy.module_onekey_puzzle_hmy.utils.CommonFunction
import com.sy.module_onekey_puzzle_hmy.utils.TimeLineData

/**
 * initView reads tempData, uriList, isFromDraft and draftData, so by then they must already hold
 * the launch extras named by the companion keys.
 */
class OnekeyPuzzleActivity :
    BaseViewModelActivity2<OnekeyPuzzleViewmodel, ModuleOnekeyPuzzleActivityBinding>() {

    /**
     * Template entry for a new project; only its parentFolder is read, to locate config.json.
     */
    @JvmField
    var tempData: TemplateInfoEntity? = null

    /**
     * Image paths for the template's slots; when restoring a draft it is rebuilt from the draft's
     * layers.
     */
    @JvmField
    var uriList: ArrayList<String> = arrayListOf()

    /**
     * Chooses draft restore over template loading in initView, and is passed on unchanged to every
     * model.init call.
     */
    @JvmField
    var isFromDraft = false

    /**
     * Draft whose jsonData holds a serialized TemplateInfo; it is read only when isFromDraft is
     * true.
     */
    @JvmField
    var draftData: DraftEntity? = null

    /**
     * Parsed template kept after loading so the reset button can rebuild the canvas from it.
     */
    var templateInfo: TemplateInfo? = null

    /**
     * Text layer that text-input results apply to; it is replaced by its edited copy after each
     * update, so the next edit starts from the newest state.
     */
    var currentTextLayer: PvsTextLayer? = null
    /**
     * Image layer that replace, crop, flip and crop results apply to; it is set by taps and
     * overlay callbacks and cleared when editing closes.
     */
    var currentCropLayer: PvsImageLayer? = null

    /**
     * Uses this activity as the owner, so the same view model instance is returned for as long as
     * the activity's store lives.
     */
    override fun createViewModel(): OnekeyPuzzleViewmodel =
        ViewModelProvider(this, defaultViewModelProviderFactory)[OnekeyPuzzleViewmodel::class.java]

    override fun createViewBinding(): ModuleOnekeyPuzzleActivityBinding {
        return ModuleOnekeyPuzzleActivityBinding.inflate(layoutInflater)
    }

    /**
     * Listeners are wired before any data loads, so layers emitted by the view model and the first
     * recorded operations already reach this activity.
     */
    override fun initView() {
        MyStatusBarUtils.setStatusBar(this, "#FCFCFC")
        // Lets the drag overlay follow canvas size changes so its frame stays aligned with the
        // resized canvas.
        binding.pvsEditView.addCanvasSizeChangeListener(binding.dragRectView)
        binding.dragRectView.pvsEditView = binding.pvsEditView
        binding.pvsEditView.canvasBackgroundColor = Color.parseColor("#FCFCFC")
        binding.dragRectView.mode = 6
        binding.dragRectView.borderColor = Color.parseColor("#8F00FE")
        initClick()
        initObserve()
        // A draft restores its stored TemplateInfo instead of reading config.json from a template
        // folder.
        if (isFromDraft) {
            draftData?.let { draftEntity ->
                val info = GsonUtils.fromJson(
                    draftEntity.jsonData,
                    TemplateInfo::class.java
                )
                templateInfo = info
                info?.let {
                    // Replaces any list passed in the intent with the draft's own paths, in layer
                    // order; layers with an empty or null replaceImgPath add nothing.
                    uriList = arrayListOf()
                    it.layerList.forEach { layer ->
                        if (!TextUtils.isEmpty(layer.replaceImgPath)) {
                            uriList.add(layer.replaceImgPath)
                        }
                    }

                    // Deletions look up layer indices through TimeLineData, so it must point at
                    // this view's timeline before any operation runs.
                    TimeLineData.pvsTimeLine = binding.pvsEditView.pvsTimeLine
                    // Posting waits until the view has been laid out; before layout, width and
                    // height are still 0 and would give the timeline and model.init a zero-sized
                    // view.
                    binding.pvsEditView.post {
                        binding.pvsEditView.pvsTimeLine.viewWidth = binding.pvsEditView.width
                        binding.pvsEditView.pvsTimeLine.viewHeight = binding.pvsEditView.height
                        model.init(
                            isFromDraft,
                            it,
                            uriList,
                            binding.pvsEditView.width,
                            binding.pvsEditView.height
                        )
                    }
                }
            }
        } else {
            resetTemplate(tempData?.parentFolder)
        }
        // Sets the buttons from the current history right away; afterwards onDataChange keeps them
        // in sync.
        checkUnDoRedoState()
    }

    private fun initClick() {
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
        // Replacing needs a selected image layer; the overlay callback below then opens the photo
        // picker for it.
        binding.btnPickImg.setOnClickListener {
            currentCropLayer ?: run {
                ToastUtils.showShort("请选择需要操作的图片")
                return@setOnClickListener
            }
            binding.dragRectView.onCutSameActionCallback?.onClickReplaceImage(
                currentCropLayer
            )
        }

        // After confirmation, the canvas, overlay and undo history are wiped, and the template is
        // rebuilt from templateInfo with the same uriList once the view has been laid out again.
        binding.btnReset.setOnClickListener {
            val dialog=CommonTipsDialog(this,"是否重置")
            dialog.setConfirmListener {
                binding.pvsEditView.resetData()
                binding.dragRectView.clearAllStatus()
                // History is cleared so that undo and redo start over from the rebuilt template.
                OperationUtils.clear()
                TimeLineData.pvsTimeLine = binding.pvsEditView.pvsTimeLine
                binding.pvsEditView.post {
                    binding.pvsEditView.pvsTimeLine.viewWidth = binding.pvsEditView.width
                    binding.pvsEditView.pvsTimeLine.viewHeight = binding.pvsEditView.height
                    templateInfo?.let { info ->
                        model.init(
                            isFromDraft,
                            info,
                            uriList,
                            binding.pvsEditView.width,
                            binding.pvsEditView.height
                        )
                    }
                }
            }
            dialog.show()

        }

        // The copy is taken before the layer is changed and serves as the old state, so
        // OperationUtils records the flip as one undoable update.
        binding.btnVertical.setOnClickListener {
            val opLayer = currentCropLayer
            if (opLayer == null) {
                ToastUtils.showShort("请选择需要操作的图片")
                return@setOnClickListener
            }
            (opLayer.copy() as PvsImageLayer).let {
                //交换y
                opLayer.mirrorPointF.y = -opLayer.mirrorPointF.y
                // Scaling y by -1 around the layer's center flips the image in place, so its
                // position rect stays where it is.
                opLayer.matrix.postScale(
                    1F, -1F, opLayer.pos.centerX(), opLayer.pos.centerY()
                )

                OperationUtils.updateImageLayer(it, opLayer)

            }
        }

        binding.btnHorizontal.setOnClickListener {
            val opLayer = currentCropLayer

            if (opLayer == null) {
                ToastUtils.showShort("请选择需要操作的图片")
                return@setOnClickListener
            }
            (opLayer.copy() as PvsImageLayer).let {
                // Negating x toggles the horizontal mirror state on each press; mirrorPointF is
                // later sent to the crop screen.
                opLayer.mirrorPointF.x = -opLayer.mirrorPointF.x
                // Scaling x by -1 around the center mirrors the image without moving it.
                opLayer.matrix.postScale(
                    -1F, 1F, opLayer.pos.centerX(), opLayer.pos.centerY()
                )
                OperationUtils.updateImageLayer(it, opLayer)
            }
        }

        // Checks first, so a tap with no history does nothing.
        binding.btnUndo.setOnClickListener {
            if (OperationUtils.hasUndoOperation()) {
                OperationUtils.undo()
            }
        }

        binding.btnRedo.setOnClickListener {
            if (OperationUtils.hasRedoOperation()) {
                OperationUtils.redo()
            }
        }

        // Saving renders from the edit view; on success the output path arrives on
        // saveSuccessState.
        binding.btnExport.setOnClickListener {
            model.save(binding.pvsEditView)
        }
    }

    private fun initObserve() {
        // Each saved path opens the share screen with that path.
        model.saveSuccessState.observe(this) {
            ARouter.getInstance()
                .build("/onekeypuzzle/route/ACTIVITY_SHARE")
                .withString("path", it)
                .navigation()
        }
        // Each layer the view model emits is added to the canvas.
        model.initLayerListData.observe(this) {
            binding.pvsEditView.addLayer(it)
        }

        // Fits the background's width and height into the view's size and resizes the canvas to
        // that rect before initializing it with the background.
        model.bgLayerData.observe(this) {
            val showRect = RectUtils.getShowRect(
                binding.pvsEditView.width,
                binding.pvsEditView.height,
                it.bgLayerWidth,
                it.bgLayerHeight
            )
            binding.pvsEditView.changeCanvasSize(showRect.width(), showRect.height())
            binding.pvsEditView.init(it)
        }

        // These static hooks send history callbacks and crop/text results back into this activity;
        // onDestroy sets the operation listener back to null.
        OperationUtils.operationListener = operationListener

        OneKeyPuzzleOperationUtils.tempOperationListener = tempOperationListener

        binding.dragRectView.setOnCutSameActionCallback(object : DragRectView.CutSameActionCallback {
            // Picks exactly one photo and opens the crop screen with the new uri, together with
            // the layer's original width, height and mirror state. Any layer is accepted here, but
            // only an image layer becomes currentCropLayer, which onCropImage works on.
            override fun onClickReplaceImage(pvsLayer: PvsLayer?) {
                pvsLayer ?: return
                if (pvsLayer is PvsImageLayer) {
                    currentCropLayer = pvsLayer
                }
                PhotoSelectorBuilder.builder(this@OnekeyPuzzleActivity)
                    .mode(PhotoConfig.Mode.PHOTO)
                    .maxCount(1)
                    .minCount(1)
                    .listener { selectMediaList ->
                        if (selectMediaList.isNotEmpty()) {
                            val newData = selectMediaList[0]
                            ARouter.getInstance()
                                .build("/onekeypuzzle/route/ACTIVITY_CROP_IMAGE")
                                .withString("uri", newData.uri)
                                .withInt("width", pvsLayer.originWidth)
                                .withInt("height", pvsLayer.originHeight)
                                .withParcelable("mirrorPointF", pvsLayer.mirrorPointF)
                                .navigation()

                        }
                    }

            }

            // Re-crops the layer's existing uri at its original size instead of a newly picked
            // photo.
            override fun onClickCropImage(pvsLayer: PvsLayer?) {
                pvsLayer ?: return
                if (pvsLayer is PvsImageLayer) {
                    currentCropLayer = pvsLayer
                }
                ARouter.getInstance()
                    .build("/onekeypuzzle/route/ACTIVITY_CROP_IMAGE")
                    .withString("uri", pvsLayer.uri)
                    .withInt("width", pvsLayer.originWidth)
                    .withInt("height", pvsLayer.originHeight)
                    .withParcelable("mirrorPointF", pvsLayer.mirrorPointF)
                    .navigation()
            }

            // Only text layers open the text input, prefilled with the current text; the edited
            // text is applied in onUpdateText.
            override fun onClickEditText(pvsLayer: PvsLayer?) {
                pvsLayer ?: return
                if (pvsLayer is PvsTextLayer) {
                    currentTextLayer = pvsLayer
                    InputTextActivity.start(this@OnekeyPuzzleActivity, pvsLayer.text)
                }
            }
        })

        binding.pvsEditView.pvsEditViewListener = object : PvsEditViewListener {
            // Type 2 is cast to a text layer and type 1 to an image layer. Each selection clears
            // the other target and shows the overlay for that layer, and other types change
            // nothing.
            override fun onClickLayer(pvsLayer: PvsLayer) {
                if (pvsLayer.type() == 2) {
                    currentTextLayer = pvsLayer as PvsTextLayer
                    currentCropLayer = null
                    binding.dragRectView.setEditTypeAndShow(5, pvsLayer)
                } else if (pvsLayer.type() == 1) {
                    currentCropLayer = pvsLayer as PvsImageLayer
                    currentTextLayer = null
                    binding.dragRectView.setEditTypeAndShow(4, pvsLayer)
                }
            }

        }
        binding.dragRectView.onDragGestureListener = object : DragRectView.OnDragGestureListener {
            // Live gesture updates write straight into the layer and redraw, with no history
            // entry; the undoable step is recorded once in onScaleAndRotateEnd.
            override fun onScaleAndRotate(
                pvsLayer: PvsLayer?,
                realRect: RectF,
                mScale: Float,
                rotateAngle: Float
            ) {
                // Any gesture resets the copy count, so the next copy is again placed one step
                // away from its source.
                copyTimes = 1
                pvsLayer?.let {
                    it.pos = realRect
                }
                pvsLayer?.scaleX = mScale
                pvsLayer?.scaleY = mScale
                pvsLayer?.rotation = rotateAngle
                binding.pvsEditView.notifyCanvas()
            }

            override fun onTranslation(pvsLayer: PvsLayer?, realRect: RectF) {
                pvsLayer?.let {
                    it.pos = realRect
                }
                copyTimes = 1
                binding.pvsEditView.notifyCanvas()
            }

            // Records the whole gesture as one update from the layer as it was before the gesture
            // to its current state. This happens only when both layers are of the same kind, so a
            // null or mismatched pair records nothing.
            override fun onScaleAndRotateEnd(
                pvsOldLayer: PvsLayer?,
                pvsLayer: PvsLayer?,
                realRect: RectF,
                mScale: Float,
                rotateAngle: Float
            ) {
                if (pvsLayer is PvsImageLayer) {
                    if (pvsOldLayer is PvsImageLayer) {
                        OperationUtils.updateImageLayer(
                            pvsOldLayer,
                            pvsLayer
                        )
                    }
                } else if (pvsLayer is PvsTextLayer) {
                    if (pvsOldLayer is PvsTextLayer) {
                        OperationUtils.updateTextLayer(pvsOldLayer, pvsLayer)

                    }
                } else if (pvsLayer is PvsShapeLayer) {
                    if (pvsOldLayer is PvsShapeLayer) {
                        OperationUtils.updateShapeLayer(pvsOldLayer, pvsLayer)
                    }
                }
            }

            // Same pairing rule as onScaleAndRotateEnd: a drag becomes a single undoable update,
            // and intermediate positions are never recorded.
            override fun onTranslationEnd(
                pvsOldLayer: PvsLayer?,
                pvsLayer: PvsLayer?,
                realRect: RectF
            ) {

                if (pvsLayer is PvsImageLayer) {
                    if (pvsOldLayer is PvsImageLayer) {
                        OperationUtils.updateImageLayer(
                            pvsOldLayer,
                            pvsLayer
                        )
                    }
                } else if (pvsLayer is PvsTextLayer) {
                    if (pvsOldLayer is PvsTextLayer) {
                        OperationUtils.updateTextLayer(pvsOldLayer, pvsLayer)
                    }
                } else if (pvsLayer is PvsShapeLayer) {
                    if (pvsOldLayer is PvsShapeLayer) {
                        OperationUtils.updateShapeLayer(pvsOldLayer, pvsLayer)
                    }
                }
            }


            // Each delete also passes the layer's index in the timeline, found by objectId through
            // TimeLineData; layers of other kinds are not deleted.
            override fun onClickDelete(pvsLayer: PvsLayer?) {
                copyTimes = 1
                if (pvsLayer is PvsImageLayer) {
                    OperationUtils.deleteImageLayer(
                        TimeLineData.findOldLayerIndex(pvsLayer.objectId),
                        pvsLayer
                    )
                } else if (pvsLayer is PvsTextLayer) {
                    OperationUtils.deleteTextLayer(
                        TimeLineData.findOldLayerIndex(pvsLayer.objectId),
                        pvsLayer
                    )
                } else if (pvsLayer is PvsShapeLayer) {
                    OperationUtils.deleteShapeLayer(
                        TimeLineData.findOldLayerIndex(pvsLayer.objectId),
                        pvsLayer
                    )
                }
            }

            // The copy goes at the end of the layer list, shifted diagonally by copyTimes ×
            // copyDeviationDistance. At a density of 2, 40dp is 80px, so the first copy moves 80px
            // and the second 160px, until a gesture, delete, layer switch or closing the editor
            // resets copyTimes to 1.
            override fun onClickCopy(pvsLayer: PvsLayer?) {
                val index = binding.pvsEditView.pvsTimeLine.layerList.size
                val newLayer = pvsLayer?.copy()
                val mDeviationDistance = copyTimes * copyDeviationDistance
                newLayer?.let {
                    // A new objectId from the current time sets the copy apart from its source,
                    // since deletion finds layers by objectId.
                    it.objectId = System.currentTimeMillis()
                    it.pos?.let { rectF ->
                        rectF.offset(mDeviationDistance, mDeviationDistance)
                    }
                    // Both the position rect and the drawing matrix are shifted, so the frame and
                    // the content move together.
                    it.matrix?.postTranslate(mDeviationDistance, mDeviationDistance)
                    copyTimes += 1

                    if (it is PvsTextLayer) {
                        OperationUtils.addTextLayer(index, it)
                    } else if (it is PvsImageLayer) {
                        OperationUtils.addImageLayer(index, it)
                    } else if (it is PvsShapeLayer) {
                        OperationUtils.addShapeLayer(index, it)
                    }
                }
            }

            override fun onClickEdit(pvsLayer: PvsLayer?) {
                if (pvsLayer is PvsTextLayer) {
                }
            }

            // Closing the overlay clears both targets, so flip and replace show the
            // select-an-image toast and crop or text results are ignored until a layer is selected
            // again.
            override fun onClickCloseEditStatus() {
                copyTimes = 1
                currentTextLayer = null
                currentCropLayer = null
            }

            // Switching to another layer updates the targets the same way a tap does and resets
            // the copy count.
            override fun onSwitchLayer(pvsLayer: PvsLayer?) {
                copyTimes = 1
                if (pvsLayer != null) {
                    if (pvsLayer.type() == 2) {
                        currentTextLayer = pvsLayer as PvsTextLayer
                        currentCropLayer = null
                    } else if (pvsLayer.type() == 1) {
                        currentCropLayer = pvsLayer as PvsImageLayer
                        currentTextLayer = null
                    }
                }
            }

        }
    }

    /**
     * OperationUtils calls this after recorded changes and after undo or redo. Adds and updates
     * select the affected layer in the overlay, deletes and sorts hide it, and every handler
     * redraws; onDataChange refreshes the undo and redo buttons.
     */
    val operationListener = object : OperationListener {
        override fun onUpdateBackground(pvsBackgroundLayer: PvsBackgroundLayer) {
            // A new background may have a different aspect ratio, so the canvas is refitted before
            // the background is swapped.
            val showRect = RectUtils.getShowRect(
                binding.pvsEditView.width,
                binding.pvsEditView.height,
                pvsBackgroundLayer.bgLayerWidth,
                pvsBackgroundLayer.bgLayerHeight
            )
            binding.pvsEditView.changeCanvasSize(showRect.width(), showRect.height())
            binding.pvsEditView.replaceBackground(pvsBackgroundLayer)
        }


        // A null layer is ignored and nothing is redrawn; the same guard applies to the handlers
        // below.
        override fun onAddImageLayer(pvsImageLayer: PvsImageLayer?, isFromTask: Boolean) {
            pvsImageLayer ?: return
            binding.dragRectView.setEditTypeAndShow(4, pvsImageLayer)
            binding.pvsEditView.notifyCanvas()
        }

        override fun onDelImageLayer(pvsImageLayer: PvsImageLayer?, isFromTask: Boolean) {
            pvsImageLayer ?: return
            binding.dragRectView.dismiss()
            binding.pvsEditView.notifyCanvas()
        }

        override fun onUpdateImageLayer(
            pvsOldImageLayer: PvsImageLayer?,
            pvsImageLayer: PvsImageLayer?,
            isFromTask: Boolean
        ) {
            pvsImageLayer ?: return

            binding.dragRectView.setEditTypeAndShow(4, pvsImageLayer)

            binding.pvsEditView.notifyCanvas()

        }

        override fun onAddTextLayer(pvsTextLayer: PvsTextLayer?, isFromTask: Boolean) {
            pvsTextLayer ?: return
            binding.dragRectView.setEditTypeAndShow(5, pvsTextLayer)
            binding.pvsEditView.notifyCanvas()
        }

        override fun onDelTextLayer(pvsTextLayer: PvsTextLayer?, isFromTask: Boolean) {
            pvsTextLayer ?: return
            binding.dragRectView.dismiss()
            binding.pvsEditView.notifyCanvas()
        }

        override fun onUpdateTextLayer(
            pvsOldLayer: PvsTextLayer?,
            pvsTextLayer: PvsTextLayer?,
            isFromTask: Boolean
        ) {
            pvsTextLayer ?: return
            binding.dragRectView.setEditTypeAndShow(5, pvsTextLayer)
            binding.pvsEditView.notifyCanvas()
        }

        override fun onAddShapeLayer(pvsShapeLayer: PvsShapeLayer?, isFromTask: Boolean) {
            pvsShapeLayer ?: return
            binding.dragRectView.setEditTypeAndShow(3, pvsShapeLayer)
            binding.pvsEditView.notifyCanvas()
        }

        override fun onDelShapeLayer(pvsShapeLayer: PvsShapeLayer?, isFromTask: Boolean) {
            pvsShapeLayer ?: return
            binding.dragRectView.dismiss()
            binding.pvsEditView.notifyCanvas()
        }

        override fun onUpdateShapeLayer(
            pvsOldLayer: PvsShapeLayer?,
            pvsShapeLayer: PvsShapeLayer?,
            isFromTask: Boolean
        ) {
            pvsShapeLayer ?: return
            binding.dragRectView.setEditTypeAndShow(3, pvsShapeLayer)
            binding.pvsEditView.notifyCanvas()
        }

        override fun onSortShapeLayer(
            oldLayerList: List<PvsLayer>,
            sortLayerList: List<PvsLayer?>?,
            isFromTask: Boolean
        ) {
            binding.dragRectView.dismiss()
            binding.pvsEditView.notifyCanvas()
        }

        override fun onDataChange() {
            checkUnDoRedoState()
        }
    }

    /**
     * Turns results from the crop and text screens into undoable updates from the selected layer
     * to an edited copy.
     */
    private val tempOperationListener =
        object : OneKeyPuzzleOperationUtils.TempOperationListener {

            // The old layer is left untouched as the undo state, and currentCropLayer moves to the
            // new copy so the next edit builds on the crop; with nothing selected the result is
            // dropped.
            override fun onCropImage(originUri: String, cropUri: String, cropBitmap: Bitmap) {
                if (currentCropLayer != null) {
                    val oldLayer = currentCropLayer!!
                    val newLayer = (currentCropLayer!!.copy()) as PvsImageLayer
                    newLayer.bitmap = cropBitmap
                    newLayer.uri = cropUri
                    OperationUtils.updateImageLayer(
                        oldLayer,
                        newLayer
                    )
                    currentCropLayer = newLayer
                }
            }

            override fun onUpdateText(text: String) {
                if (currentTextLayer != null) {
                    val oldLayer = currentTextLayer!!
                    val newLayer = currentTextLayer!!.copy() as PvsTextLayer
                    newLayer.text = text
                    // Before the update is recorded, the view model is given the new layer
                    // together with the view and canvas sizes.
                    model.updateTextLayerByFont(
                        newLayer,
                        binding.pvsEditView.width,
                        binding.pvsEditView.height,
                        binding.pvsEditView.pvsTimeLine.canvasWidth,
                        binding.pvsEditView.pvsTimeLine.canvasHeight
                    )
                    OperationUtils.updateTextLayer(oldLayer, newLayer)
                    // Moving the target to the copy lets the next text edit use the updated layer
                    // as its old state.
                    currentTextLayer = newLayer
                }
            }
        }

    /**
     * 添加图层复制时的偏移距离
     */
    val copyDeviationDistance = (40.dp).toFloat()

    /**
     * 复制图层当前次数
     */
    var copyTimes = 1


    /**
     * Each button is enabled only when OperationUtils has a step in that direction.
     */
    private fun checkUnDoRedoState() {
        binding.btnUndo.isEnabled = OperationUtils.hasUndoOperation()
        binding.btnRedo.isEnabled = OperationUtils.hasRedoOperation()
    }

    /**
     * parentFolder is joined directly to config.json, so it must end with a separator: "/a/b/"
     * gives "/a/b/config.json". An empty or null folder shows an error dialog that closes the
     * activity on OK.
     */
    fun resetTemplate(parentFolder: String?) {
        if (TextUtils.isEmpty(parentFolder)) {
            MessageDialog.show(this, "提示", "模板素材数据异常！", "确定")
                .setOnOkButtonClickListener { _, _ ->
                    this@OnekeyPuzzleActivity.finish()
                    false
                }
            return
        }

        templateInfo = GsonUtils.fromJson(
            CommonFunction.getFileJson(parentFolder + "config.json"),
            TemplateInfo::class.java
        )
        LogUtils.e("当前的父目录：$parentFolder")


        // An empty image list shows a dialog that closes the activity on OK.
        if (uriList.isEmpty()) {
            MessageDialog.show(this, "提示", "没有选择图片，请先选择！", "确定")
                .setOnOkButtonClickListener { dialog, v ->
                    this@OnekeyPuzzleActivity.finish()
                    false
                }
        }
        TimeLineData.pvsTimeLine = binding.pvsEditView.pvsTimeLine
        templateInfo?.apply {
            // The earlier return on an empty folder guarantees parentFolder is non-null here.
            this.parentFolder = parentFolder!!
            binding.pvsEditView.post {
                binding.pvsEditView.pvsTimeLine.viewWidth = binding.pvsEditView.width
                binding.pvsEditView.pvsTimeLine.viewHeight = binding.pvsEditView.height
                model.init(
                    isFromDraft,
                    this,
                    uriList,
                    binding.pvsEditView.width,
                    binding.pvsEditView.height
                )
            }
        }
    }

    /**
     * Drops the static timeline and listener references so they stop pointing at this activity
     * once it is destroyed.
     */
    override fun onDestroy() {
        TimeLineData.pvsTimeLine = null
        OperationUtils.operationListener = null
        OneKeyPuzzleOperationUtils.destroy()
        super.onDestroy()
    }

    /**
     * Intent extra keys; the launch injector reads these same literal strings.
     */
    companion object {
        /**
         *一键成片的数据 模板数据对象
         */
        const val TEMP_DATA = "TEMP_DATA"

        /**
         *一键成片的数据 用户创作的图片路径列表
         */
        const val URI_LIST = "URI_LIST"

        /**
         *来源于草稿箱
         */
        const val FROM_DRAFT = "FROM_DRAFT"

        /**
         *一键成片的数据 草稿数据
         */
        const val DRAFT_DATA: String = "DRAFT_DATA"
    }

}
