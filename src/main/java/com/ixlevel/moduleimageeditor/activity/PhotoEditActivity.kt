/*
 * Runs the photo editor screen. It takes the image URI, an optional draft and an optional starting
 * tool from the launch extras, measures the preview, and asks PhotoEditModel to build the image,
 * which is shown when sourceImageData emits. Each tool opens a BaseActionView panel in
 * rlActionContainer. On confirm, the panel passes the current sourceBitmap and the showRectF size
 * to a model handler. OperationUtils records committed edits, its listener reloads the preview
 * from an operation's image path, and notifyDataChanged repaints the undo/redo icons.
 * EditImageData, EditImageBuildUtils and OperationUtils are shared objects: initView resets them
 * and onDestroy clears them.
 */
package com.ixlevel.moduleimageeditor.activity

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevel.lib_aixiutudata.draft.DraftEntity
import com.ixlevel.moduleimageeditor.R
import com.ixlevel.moduleimageeditor.adapter.EditActionAdapter
import com.ixlevel.moduleimageeditor.constants.CutType
import com.ixlevel.moduleimageeditor.constants.EditType
import com.ixlevel.moduleimageeditor.databinding.ActivityPhotoEditBinding
import com.ixlevel.moduleimageeditor.entity.DraftInfo
import com.ixlevel.moduleimageeditor.entity.EditAction
import com.ixlevel.moduleimageeditor.entity.EditImageData
import com.ixlevel.moduleimageeditor.entity.FilterData
import com.ixlevel.moduleimageeditor.entity.StickerData
import com.ixlevel.moduleimageeditor.model.PhotoEditModel
import com.ixlevel.moduleimageeditor.operation.OperationListener
import com.ixlevel.moduleimageeditor.operation.OperationUtils
import com.ixlevel.moduleimageeditor.utils.EditImageBuildUtils
import com.ixlevel.moduleimageeditor.utils.gone
import com.ixlevel.moduleimageeditor.utils.invisible
import com.ixlevel.moduleimageeditor.utils.visible
import com.ixlevel.moduleimageeditor.widget.BaseActionView
import com.ixlevel.moduleimageeditor.widget.cut.CutActionView
import com.ixlevel.moduleimageeditor.widget.filter.FilterActionView
import com.ixlevel.moduleimageeditor.widget.sticker.StickerActionView
import com.ixlevel.moduleimageeditor.widget.text.TextActionView
import com.ixlevel.moduleimageeditor.widget.tuya.PaintActionView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import com.dorvevo.common.mvvm.viewModel.BaseViewModelActivity2
import com.dorvevo.common.utils.MyStatusBarUtils
import com.kongzue.dialog.v3.InputDialog
import com.ll.permission.AllowPermissionUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.wysaid.nativePort.CGENativeLibrary
import org.wysaid.nativePort.CGENativeLibrary.LoadImageCallback
import java.io.IOException
import java.io.InputStream

class PhotoEditActivity :
    BaseViewModelActivity2<PhotoEditModel, ActivityPhotoEditBinding>(),
    EditImageData.EditDataChangeListener,ColorPickerDialogListener {

    /**
     * Injected from the "uri" extra. When the screen opens from a draft, the draft's imgUri
     * replaces it before it is copied into EditImageData.
     */
    @JvmField
    @Autowired(name = "uri")
    var imageUri: String="";

    //打开后直接进入的编辑类型  滤镜、贴纸
    @JvmField
    @Autowired(name = "type")
    var type: String="";

    /**
     * When true, draftData must be non-null, or initView shows a toast and never builds the image.
     */
    @JvmField
    @Autowired(name = FROM_DRAFT)
    var isFromDraft = false;//是否是草稿箱打开 数据由草稿数据提供

    /**
     * Its jsonData is parsed as a DraftInfo, which supplies imageUri and imagePath.
     */
    @JvmField
    @Autowired(name = DRAFT_DATA)
    var draftData: DraftEntity? = null

    /**
     * Stays empty unless a draft supplies a path. The editImagePath observer updates
     * EditImageData.imagePath, not this field.
     */
    var imagePath: String = "";

    /**
     * True while the paint panel is open. Undo/redo clicks then act only on tuYaBoardView's own
     * stroke history, and picked colors go to the brush.
     */
    private var isEditPaint: Boolean = false

    /**
     * True while the text panel is open. onColorSelected checks it only after isEditPaint, so
     * paint mode wins if both are set.
     */
    private var isEditText: Boolean = false

    /**
     * Set by a sticker click. Sticker confirm does nothing while this is still null.
     */
    private var currentStickerData:StickerData? =null

    private var draftInfo:DraftInfo?=null



    companion object {
        const val DRAFT_DATA = "DRAFT_DATA"
        const val FROM_DRAFT = "FROM_DRAFT"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun createViewModel(): PhotoEditModel = PhotoEditModel()

    override fun createViewBinding(): ActivityPhotoEditBinding = ActivityPhotoEditBinding.inflate(layoutInflater)

    /**
     * Resets the shared editor state and registers listeners before any image is loaded, so state
     * from an earlier session cannot leak into this one.
     */
    override fun initView() {
        binding.zoomView.setEnableZoom(false)

        MyStatusBarUtils.setStatusBar(this, "#fcfcfc")
        EditImageData.clear();
        OperationUtils.setOperationListener(operationListener)
        EditImageData.editDataChangeListener = this

        initObserver()
        initAdapter()
        initOnClick()
        // Deferred until after layout, because before that photoEditView's width and height are 0
        // and EditImageBuildUtils could not fit the image into the view.
        binding.photoEditView.post {
            EditImageBuildUtils.viewWidth = binding.photoEditView.width
            EditImageBuildUtils.viewHeight = binding.photoEditView.height
            // In draft mode the draft's URI and path replace the injected values before they are
            // copied into EditImageData.
            if (isFromDraft) {
                val draftData = draftData
                if (draftData == null) {
                    ToastUtils.showShort("草稿数据异常")
                    // Leaves EditImageData unset and skips buildImage, so no image is ever shown.
                    return@post
                }
                draftData?.let {
                    draftInfo= GsonUtils.fromJson(it.jsonData, DraftInfo::class.java)
                    draftInfo?.apply {
                        this@PhotoEditActivity.imageUri = this.imgUri
                        this@PhotoEditActivity.imagePath = this.imagePath
                    }
                }
            }

            EditImageData.imageUri=imageUri;
            EditImageData.imagePath=imagePath;

            model.buildImage()

        }
        // Must be registered before any CGE filter runs, so that filter configs that name textures
        // can load them through mLoadImageCallback.
        CGENativeLibrary.setLoadImageCallback(mLoadImageCallback, Any())

        // Opens the filter or sticker panel straight away for those two type values; any other
        // value leaves only the tool list. This runs before the posted image build, so the panel
        // can appear before the image.
        if (this.type=="滤镜"){
            showFilterSetting();
        }else if (this.type=="贴纸"){
            showStickerSetting()
        }
    }

    private fun initObserver() {
        // Recomputes showRectF from the bitmap's size, then displays it. Saved draft edits are
        // replayed only after the base image is on screen, and only when a draft image path
        // exists.
        model.sourceImageData.observe(this) {
            EditImageBuildUtils.calculateNewSize(it.width, it.height)
            binding.photoEditView.showImage(it, EditImageBuildUtils.showRectF)
            //记录草稿箱  加载图片后才进行加载

            if (isFromDraft){
                if (!EditImageData.imagePath.isNullOrEmpty()){
                    model.loadDraftData(it)
                }
            }
        }
        // Sizes and shows the reloaded image the same way, then refreshes the undo/redo icons,
        // because a reload follows a change in the operation history.
        model.editImageData.observe(this) {
            EditImageBuildUtils.calculateNewSize(it.width, it.height)
            binding.photoEditView.showImage(it, EditImageBuildUtils.showRectF)
            notifyDataChanged()
        }
        // Keeps the shared image path in step with the latest path the model publishes.
        model.editImagePath.observe(this){
            EditImageData.imagePath=it;
        }
        // Tapping the text sticker opens an input dialog prefilled with the current text.
        binding.textStickerView.setOnActionListener {
           InputDialog.show(this,"请输入文字","")
               .setInputText(binding.textStickerView.getText())
               .setOnOkButtonClickListener { dialog, view, inputStr ->
                   var disableInput =false;
                   if (TextUtils.isEmpty(inputStr)) {
                       showToast("请先输入文字")
                       disableInput =true
                   } else {
                       binding.textStickerView.text=inputStr
                   }
                   // Returns true only for empty input; in that case a toast is shown and the
                   // sticker text is left unchanged.
                   return@setOnOkButtonClickListener disableInput
               };
        }
        // Repaints the undo/redo icons after each change on the paint board.
        binding.tuYaBoardView.setOperationListener {
            checkTuyaStatus()
        }
    }

    /**
     * Sets the icons from the paint board's own stroke history, not from OperationUtils, so they
     * are correct while painting.
     */
    fun checkTuyaStatus(){
        if(binding.tuYaBoardView.hasUndo()){
            binding.ivUndo.setImageResource(R.mipmap.image_editor_icon_last_sel)
        }else{
            binding.ivUndo.setImageResource(R.mipmap.image_editor_icon_last_nor)
        }
        if(binding.tuYaBoardView.hasRedo()){
            binding.ivRedo.setImageResource(R.mipmap.image_editor_icon_next_sel)
        }else{
            binding.ivRedo.setImageResource(R.mipmap.image_editor_icon_next_nor)
        }
    }

    private fun initOnClick() {
        // In paint mode, undo removes only a board stroke and returns before the global history is
        // touched. Otherwise OperationUtils.undo runs, or a toast appears when there is nothing to
        // undo.
        binding.ivUndo.setOnClickListener {
            if (isEditPaint){
                if(binding.tuYaBoardView.hasUndo()){
                    binding.ivUndo.setImageResource(R.mipmap.image_editor_icon_last_sel)
                }else{
                    binding.ivUndo.setImageResource(R.mipmap.image_editor_icon_last_nor)
                }
                binding.tuYaBoardView.undoPath()
                return@setOnClickListener
            }
            if (OperationUtils.hasUndoOperation()){
                OperationUtils.undo()
            }else{
                showToast("没有更多操作了")
            }
        }
        // Mirrors the undo handler: board strokes in paint mode, otherwise the OperationUtils redo
        // history.
        binding.ivRedo.setOnClickListener {
            if (isEditPaint){
                if(binding.tuYaBoardView.hasRedo()){
                    binding.ivRedo.setImageResource(R.mipmap.image_editor_icon_next_sel)
                }else{
                    binding.ivRedo.setImageResource(R.mipmap.image_editor_icon_next_nor)
                }
                binding.tuYaBoardView.redoPath()
                return@setOnClickListener
            }
            if (OperationUtils.hasRedoOperation()){
                OperationUtils.redo()
            }else{
                showToast("没有更多操作了")
            }
        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        // Saves the displayed sourceBitmap only inside the gallery-permission callback, and only
        // when a bitmap has been loaded.
        binding.ivExport.setOnClickListener {
            AllowPermissionUseCase.useGallery(this, "媒体库", "请开启必要权限") {
                binding.photoEditView.sourceBitmap?.let { model.saveToLocal(it) }
            }
        }
    }

    /**
     * Adds one list item for each EditType value. Clicks open the paint, text, filter or clip
     * panel; the sticker panel is opened only by initView's startup type check.
     */
    private fun initAdapter() {
        val adapter = EditActionAdapter(this, EditType.values().toList()).apply {
            setOnListClickListener { position, editType ->
                when(editType){
                    EditType.TYPE_PAINT->{
                        showPaintSetting()
                    }
                    EditType.TYPE_TEXT->{
                        showTextSetting()
                    }
                    EditType.TYPE_FILTER->{
                        showFilterSetting()
                    }
                    EditType.TYPE_CLIP->{
                        showCutSetting()
                    }
                }
            }
        }
        binding.rvActionListView.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL, false
        )
        binding.rvActionListView.adapter = adapter
    }

    /**
     * 打开涂鸦设置
     */
    private fun showPaintSetting() {
        val paintActionView = PaintActionView(this);
        // Set before the panel is shown so that undo/redo clicks are routed to the board straight
        // away.
        isEditPaint=true;
        paintActionView.actionCallBack = (object : BaseActionView.ActionCallBack {
            // Merges the board's drawing into sourceBitmap at the showRectF size, which is passed
            // as both size pairs. It then clears and hides the board and refreshes the icons.
            override fun onConfirm() {
                isEditPaint=false;
                binding.photoEditView.sourceBitmap?.let {
                   model.onGraffitiHandler(it, binding.tuYaBoardView.srawBoardBitmap!!,
                       EditImageBuildUtils.showRectF.width().toInt(), EditImageBuildUtils.showRectF.height().toInt(),
                       EditImageBuildUtils.showRectF.width().toInt(), EditImageBuildUtils.showRectF.height().toInt())
                }
                binding.tuYaBoardView.clearScrawlBoard()
                binding.tuYaBoardView.gone()
                notifyDataChanged()
            }

            // Discards the strokes without creating an operation.
            override fun onClose() {
                isEditPaint=false;
                binding.tuYaBoardView.clearScrawlBoard()
                binding.tuYaBoardView.gone()
                notifyDataChanged()
            }
        })
        paintActionView.paintConfigCallBack = (object : PaintActionView.PaintConfigCallBack {
            // The panel reports sizes in dp; they are converted to pixels before the board uses
            // them.
            override fun onChangePaintSize(paintSize: Int) {
                binding.tuYaBoardView.setLineWidth(ConvertUtils.dp2px(paintSize.toFloat()))
            }
            override fun onChangePaintColor(paintColor: Int) {
                binding.tuYaBoardView.setColor(paintColor)
            }
            override fun onChangePaintMode(paintMode: Int) {
                binding.tuYaBoardView.setPaintType(paintMode)
            }
            override fun onChangeEraserSize(eraserSize: Int) {
                binding.tuYaBoardView.setEraserWidth(ConvertUtils.dp2px(eraserSize.toFloat()))
            }
        })
        // Sizes the board and its blank ARGB_8888 background to the displayed photo so that
        // strokes line up with it. For example, a photo shown at 1080x720 gets a 1080x720 board.
        val showPhotoSize= binding.photoEditView.getShowPhotoSize()
        val bitmap=Bitmap.createBitmap(showPhotoSize.x,showPhotoSize.y, Bitmap.Config.ARGB_8888)
        val layoutParams= binding.tuYaBoardView.layoutParams
        layoutParams.width=showPhotoSize.x
        layoutParams.height=showPhotoSize.y
        binding.tuYaBoardView.layoutParams=layoutParams
        binding.tuYaBoardView.setBackground(bitmap)
        binding.tuYaBoardView.visible()
        showView(paintActionView)
    }

    /**
     * The text panel draws on textStickerView. On confirm that view is hidden and passed to
     * onTextHandler, which renders it onto sourceBitmap at the showRectF size.
     */
    private fun showTextSetting() {
        isEditText=true;
        val paintActionView = TextActionView(this)
        paintActionView.actionCallBack = (object :BaseActionView.ActionCallBack{
            override fun onConfirm() {
                isEditText=false;
                binding.textStickerView.gone()
                binding.photoEditView.sourceBitmap?.let {
                    model.onTextHandler(it,binding.textStickerView,
                        EditImageBuildUtils.showRectF.width().toInt(), EditImageBuildUtils.showRectF.height().toInt(),
                        EditImageBuildUtils.showRectF.width().toInt(), EditImageBuildUtils.showRectF.height().toInt())
                }
            }
            override fun onClose() {
                isEditText=false;
                binding.textStickerView.gone()
            }
        })
        paintActionView.textConfigCallBack = (object : TextActionView.TextConfigCallBack {
            override fun onChangeTextAlpha(alpha: Float) {
                binding.textStickerView.setTextAlpha(alpha)
            }

            override fun onChangePaintColor(paintColor: Int) {
                binding.textStickerView.setTextColor(paintColor)
            }
        })

        showView(paintActionView)
        // Resets the placeholder text each time the panel opens.
        binding.textStickerView.text = "点击输入文字"
        binding.textStickerView.visible();
    }

    /**
     * Created when the activity is constructed, so it exists before initView registers it. When
     * isNeedFlush is true, an added operation shows its result (targetPath) and a deleted one goes
     * back to the image it replaced (oldPicPath).
     */
    val operationListener = object : OperationListener {
        override fun onAddOperation(operation: EditAction, isNeedFlush: Boolean) {
            LogUtils.d("onAddOperation: $isNeedFlush")
            if (isNeedFlush) operation?.let { model.loadImageToEditView(it.targetPath) }
        }

        override fun onDeleteOperation(operation: EditAction, isNeedFlush: Boolean) {
            LogUtils.d("onDeleteOperation: $isNeedFlush")
            if (isNeedFlush) operation?.let { model.loadImageToEditView(it.oldPicPath) }
        }
    }

    private fun showStickerSetting() {
        val stickerActionView = StickerActionView(this)
        stickerActionView.actionCallBack = (object :BaseActionView.ActionCallBack{
            // Does nothing unless a sticker has been picked and stickerView has a current item.
            // Otherwise it hands the view to onStickerHandler to merge onto sourceBitmap.
            override fun onConfirm() {
                if (currentStickerData == null) return
                binding.photoEditView.sourceBitmap?.let {
                    if (binding.stickerView.currentItem==null)return
                    model.onStickerHandler(it,binding.stickerView,
                        EditImageBuildUtils.showRectF.width().toInt(), EditImageBuildUtils.showRectF.height().toInt(),
                        EditImageBuildUtils.showRectF.width().toInt(), EditImageBuildUtils.showRectF.height().toInt())
                }
            }
            // Removes any placed sticker and hides the overlay, leaving sourceBitmap unchanged.
            override fun onClose() {
                binding.stickerView.clear()
                binding.stickerView.gone()
            }
        })
        stickerActionView.stickerConfigCallBack = (object : StickerActionView.StickerConfigCallBack {
            // Each pick replaces the previous sticker: the view is cleared, and the new bitmap is
            // added when Glide finishes loading it.
            override fun onStickerClick(stickerData: StickerData) {
               currentStickerData= stickerData
                binding.stickerView.clear();
                Glide.with(this@PhotoEditActivity).asBitmap().load(stickerData.path).into(
                    object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            binding.stickerView.addBitImage(resource)
                        }
                    })
            }
        })
        showView(stickerActionView)
        binding.stickerView.visible()
    }

    private fun showCutSetting() {
        var currentCutType = CutType.CUT_ORIGIN
        val cutActionView = CutActionView(this)
        cutActionView.cutConfigCallBack = (object :CutActionView.CutConfigCallBack{
            // On each ratio change, the crop frame is sized to the displayed photo and inset by
            // half the leftover space so it sits centered. For example, a 1080x1500 view showing a
            // 1080x720 photo gives left 0 and top 390.
            override fun onCutConfigChange(cutType: CutType) {
                currentCutType=cutType
                binding.cutView.setVideoWH(binding.photoEditView.getShowPhotoSize().x,binding.photoEditView.getShowPhotoSize().y);
                //裁剪框与显示图片的边距，图片居中显示
                val left= (binding.photoEditView.width - binding.photoEditView.getShowPhotoSize().x) /2f
                val top=(binding.photoEditView.height-binding.photoEditView.getShowPhotoSize().y)/2f
                binding.cutView.setMargin(left,top,left,top)
                binding.cutView.setRateMode(currentCutType);
                binding.cutView.visible()
            }
        })
        cutActionView.actionCallBack = (object :BaseActionView.ActionCallBack{
            // Passes cutView, with its current frame, to onCutHandler, which crops sourceBitmap;
            // the frame is then hidden.
            override fun onConfirm() {
                binding.photoEditView.sourceBitmap?.let {
                    model.onCutHandler(it,binding.cutView,
                        EditImageBuildUtils.showRectF.width().toInt(), EditImageBuildUtils.showRectF.height().toInt(),
                        EditImageBuildUtils.showRectF.width().toInt(), EditImageBuildUtils.showRectF.height().toInt()
                        )
                }
                binding.cutView.invisible()
            }
            override fun onClose() {
                binding.cutView.invisible()
            }
        })
        showView(cutActionView)
    }

    private fun showFilterSetting() {
        var currentFilter:FilterData? =null
        val filterActionView = FilterActionView(this)
        filterActionView.filterConfigCallBack = (object : FilterActionView.FilterConfigCallBack {
            // Previews the filter by running CGE on sourceBitmap with the chosen config and
            // intensity, then shows the result as an overlay. sourceBitmap stays unchanged, and a
            // null result leaves the old preview in place.
            override fun onFilterConfigChange(filterConfig: FilterData) {
                currentFilter= filterConfig;
                lifecycleScope.launch {
                    val filterImage_MultipleEffects = CGENativeLibrary.filterImage_MultipleEffects(
                        binding.photoEditView.sourceBitmap,
                        filterConfig.filterConfig,
                        filterConfig.filterIntensity
                    )
                    with(Dispatchers.Main){
                        if (filterImage_MultipleEffects != null) {
                            binding.photoEditView.showFilterImage(filterImage_MultipleEffects);
                        }
                    }
                }
            }
        })
        filterActionView.actionCallBack = (object : BaseActionView.ActionCallBack {
            // Removes the preview overlay, then applies the last chosen filter through the model
            // at the showRectF size. If no filter was chosen, nothing is applied.
            override fun onConfirm() {
                binding.photoEditView.clearFilter()
                val outputWidth = EditImageBuildUtils.showRectF.width().toInt()
                val outputHeight = EditImageBuildUtils.showRectF.height().toInt()
                binding.photoEditView.sourceBitmap?.let { currentFilter?.let { it1 -> model.onFilterHandler(it,it1,outputWidth, outputHeight,outputWidth, outputHeight) } }
            }
            override fun onClose() {
                binding.photoEditView.clearFilter()
            }
        })
        showView(filterActionView)

    }

    /**
     * Each tool panel goes through here: zoom is disabled, the panel is given the container, and
     * it is added to rlActionContainer.
     */
    fun showView(baseActionView: BaseActionView<*>) {
        binding.zoomView.setEnableZoom(false);
        baseActionView.bottomContainerView = binding.rlActionContainer
        binding.rlActionContainer.visible();
        binding.rlActionContainer.addView(baseActionView)
    }

    /**
     * Undoes what initView registered and clears the shared objects, so the listeners no longer
     * point at this activity and the next editor starts with an empty history.
     */
    override fun onDestroy() {
        super.onDestroy()
        OperationUtils.clear()
        OperationUtils.setOperationListener(null)
        EditImageData.editDataChangeListener = null
        CGENativeLibrary.setLoadImageCallback(null, Any())
        EditImageBuildUtils.clear();
        EditImageData.clear()
    }

    /**
     * 滤镜资源从assets中加载
     */
    var mLoadImageCallback: LoadImageCallback = object : LoadImageCallback {
        // Called by CGE for each texture a filter names. It decodes the texture from assets and
        // returns null when the file cannot be opened.
        override fun loadImage(name: String, arg: Any): Bitmap? {
            val am: AssetManager = assets
            val inputStream: InputStream
            try {
                inputStream = am.open(name)
            } catch (e: IOException) {
                return null
            }
            return BitmapFactory.decodeStream(inputStream)
        }

        override fun loadImageOK(bmp: Bitmap, arg: Any) {
            //用完即时删除
            bmp.recycle()
        }
    }

    /**
     * Called through EditImageData's change listener and after each preview reload. Both icons
     * show whether OperationUtils has a step to undo or redo.
     */
    override fun notifyDataChanged() {
        LogUtils.d("notifyDataChanged: ")
        if (OperationUtils.hasUndoOperation()){
            binding.ivUndo.setImageResource(R.mipmap.image_editor_icon_last_sel)
        }else{
            binding.ivUndo.setImageResource(R.mipmap.image_editor_icon_last_nor)
        }
        if (OperationUtils.hasRedoOperation()){
            binding.ivRedo.setImageResource(R.mipmap.image_editor_icon_next_sel)
        }else{
            binding.ivRedo.setImageResource(R.mipmap.image_editor_icon_next_nor)
        }
    }

    /**
     * Sends a color-picker result to the brush in paint mode or to the text in text mode;
     * otherwise the result is ignored. dialogId is not checked.
     */
    override fun onColorSelected(dialogId: Int, color: Int) {
        if (isEditPaint){
            binding.tuYaBoardView.setColor(color);
        }else if (isEditText){
            binding.textStickerView.setTextColor(color)
        }
    }

    override fun onDialogDismissed(dialogId: Int) {
    }

    /**
     * Closes the screen straight away with finish, without going through the base class's back
     * handling.
     */
    override fun onBackPressed() {
        finish();
    }
}
