/*
 * Builds a template-based photo collage screen: it fetches template categories and paged template
 * lists, downloads and unzips a template archive plus any fonts it lacks, turns the template
 * config into background, text and image layers, and saves the result as a draft row or an
 * exported PNG. Results reach the screen only through the MutableLiveData fields. downloadMaterial
 * chains unZipFile, checkDownloadFont and, when fonts are missing, downloadFont and unZipFontFile,
 * ending with the unzipped folder in downloadMaterialSuccess. init then reads files under
 * posterInfo.parentFolder and must size the background before any child layer, because every layer
 * is scaled against it. Layer building appends to the shared initLayerList, and font downloads
 * share the downNum, downloadFontSize and fontTemplateFolder counters across callbacks.
 */
package com.sy.module_onekey_puzzle_hmy

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.net.Uri
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.ixlevel.lib_aixiutudata.database.RoomDataBaseUtil
import com.ixlevel.lib_aixiutudata.draft.DraftEntity
import com.ixlevel.lib_aixiutudata.home.SecondFolder
import com.ixlevel.lib_aixiutudata.home.TemplateInfoEntity
import com.ixlevel.lib_http_material.BaseCallbackListener
import com.ixlevel.lib_http_material.MaterialUrl
import com.ixlevel.lib_http_material.DownloadCutSameMaterialManager
import com.ixlevel.lib_http_material.RequestUtils
import com.ixlevel.lib_photoedit.constants.Constants
import com.ixlevel.lib_photoedit.entity.PvsBackgroundLayer
import com.ixlevel.lib_photoedit.entity.PvsImageDecodeInfo
import com.ixlevel.lib_photoedit.entity.PvsImageLayer
import com.ixlevel.lib_photoedit.entity.PvsLayer
import com.ixlevel.lib_photoedit.entity.PvsTextLayer
import com.ixlevel.lib_photoedit.utils.DecodeUtils
import com.ixlevel.lib_photoedit.utils.RectUtils
import com.ixlevel.lib_photoedit.widget.PvsEditView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.torvato.lib_base.BaseApp
import com.dorvevo.common.mvvm.viewModel.BaseViewModel2
import com.dorvevo.common.utils.TimeUtils
import com.sy.module_onekey_puzzle_hmy.entity.Layer
import com.sy.module_onekey_puzzle_hmy.entity.TemplateInfo
import com.sy.module_onekey_puzzle_hmy.operation.OneKeyPuzzleOperationUtils
import com.sy.module_onekey_puzzle_hmy.utils.CacheUtil
import com.sy.module_onekey_puzzle_hmy.utils.CommonFunction
import com.sy.module_onekey_puzzle_hmy.utils.TimeLineData

import java.io.File
import java.net.URLDecoder

import kotlin.math.max

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OnekeyPuzzleViewmodel : BaseViewModel2() {
    /**
     * Passed as the app id to every category and template list request below.
     */
    val APPID = MaterialUrl.APP_ID

    /**
     * Fixed category id that getTemplateCategoryData asks the server to expand into its
     * sub-folders.
     */
    val categoryId = "656e93bf56172400522298dd"

    /**
     * 加载数据 分页大小
     */
    var PAGE_SIZE = 26

    /**
     * 加载数据 分页 页码 start=1
     */
    var currentPage = 1

    /**
     * Receives the sub-folder list only when the category request returns non-null data.
     */
    val templateCategoryData = MutableLiveData<List<SecondFolder>>()

    /**
     * 模板 分类地址下载失败
     * 1 模板数据下载失败
     * 5 首页列表数据为空
     * 2 列表加载更多失败(没有更多数据)
     * 3 刷新数据
     * 4 加载更多数据
     */
    val loadRequestError = MutableLiveData<Int>()

    /**
     * Codes posted to loadRequestError; the category failure code is 0, so observers should
     * compare against these constants rather than the numbers in the comment above.
     */
    companion object {
        const val ERROR_CATEGORY_LOAD_FAILED = 0
        const val ERROR_TEMPLATE_DATA_LOAD_FAILED = 1
        const val ERROR_NO_MORE_DATA = 2
        const val LOAD_TYPE_REFRESH = 3
        const val LOAD_TYPE_LOAD_MORE = 4
        const val ERROR_NO_DATA = 5
    }

    /**
     * Accumulates every page loaded since the last refresh; templateListData is posted this same
     * list instance, not a copy.
     */
    val templateList = arrayListOf<TemplateInfoEntity>()
    val templateListData = MutableLiveData<List<TemplateInfoEntity>>()
    /**
     * Carries the template folder path once the archive is unzipped and all needed fonts are
     * handled.
     */
    val downloadMaterialSuccess = MutableLiveData<String>()
    val bgLayerData = MutableLiveData<PvsBackgroundLayer>()
    /**
     * Rebuilt on each init: cleared in handleChildLayer, then appended in config order by
     * addPhotoLayerByData and initTextStyle, so layers that fail to decode are simply absent.
     */
    val initLayerList = arrayListOf<PvsLayer>()
    val initLayerListData = MutableLiveData<List<PvsLayer>>()
    /**
     * Carries the path of the exported PNG after a successful save.
     */
    val saveSuccessState = MutableLiveData<String>()

    /**
     * Loading stays visible until both the background and the child layers are built inside the
     * coroutine.
     */
    fun init(
        isFromDraft: Boolean,
        posterInfo: TemplateInfo,
        uriList: ArrayList<String>,
        viewWidth: Int,
        viewHeight: Int,
    ) {
        showLoading()
        launch {
            // Only used when the background is an image file (bgType 2).
            val tempSplicePath =
                posterInfo.parentFolder + posterInfo.bgName
            val bgLayer = PvsBackgroundLayer()
            // Must run first: child layers read bgLayerWidth, bgLayerHeight and decodeInfo from
            // bgLayer to compute their scale.
            addBackgroundLayer(
                posterInfo,
                bgLayer,
                viewWidth,
                viewHeight,
                tempSplicePath
            )
            handleChildLayer(
                posterInfo,
                viewWidth,
                viewHeight,
                bgLayer,
                isFromDraft,
                uriList
            )
            hideLoading()
        }
    }

    /**
     * 处理配置文件中的图层
     *
     */
    private fun handleChildLayer(
        posterInfo: TemplateInfo,
        canvasWidth: Int,
        canvasHeight: Int,
        pvsBackgroundLayer: PvsBackgroundLayer,
        isFromDraft: Boolean,
        uriList: ArrayList<String>,
    ) {
        // Clearing here keeps layers from an earlier init out of the new post.
        initLayerList.clear()
        // With a null or empty layer list nothing is posted to initLayerListData, so observers
        // keep whatever they had.
        if (posterInfo.layerList != null && posterInfo.layerList.isNotEmpty()) {
            //图片图层（空心图片、内部图片）替换图片的索引
            var photoLayerIndex = 0
            // The shown rectangle depends only on the canvas and background sizes, not on the
            // layer; its width and height are the area that template coordinates are scaled into.
            posterInfo.layerList.forEach { layer ->
                val showRect = RectUtils.getShowRect(
                    canvasWidth,
                    canvasHeight,
                    pvsBackgroundLayer.bgLayerWidth,
                    pvsBackgroundLayer.bgLayerHeight
                )
                // Type 1 is text, types 2 and 3 are images; layers of any other type are skipped.
                when (layer.type) {
                    1 -> {
                        addTextLayerByData(
                            isFromDraft,
                            posterInfo.parentFolder,
                            layer,
                            pvsBackgroundLayer,
                            canvasWidth,
                            canvasHeight,
                            showRect.width(),
                            showRect.height()
                        )
                    }

                    2 -> {
                        var tempPhotoUri: Uri? = null
                        // Reopening a draft restores the image the user had put into this layer
                        // instead of the template default.
                        if (isFromDraft && !layer.replaceImgPath.isNullOrEmpty()) {
                            tempPhotoUri = Uri.parse(layer.replaceImgPath)
                        } else if (layer.type == 3) {
                            val uri = uriList[photoLayerIndex]
                            tempPhotoUri = Uri.parse(uri)
                            photoLayerIndex++
                        }
                        addPhotoLayerByData(
                            posterInfo.parentFolder,
                            layer,
                            pvsBackgroundLayer,
                            tempPhotoUri,
                            canvasWidth,
                            canvasHeight,
                            showRect.width(),
                            showRect.height()
                        )
                    }

                    // Type 3 is the replaceable photo frame: outside the draft case it takes
                    // uriList in order, so the second type 3 layer gets uriList[1]; uriList must
                    // hold at least as many entries as such layers.
                    3 -> {
                        var tempPhotoUri: Uri? = null
                        if (isFromDraft && !layer.replaceImgPath.isNullOrEmpty()) {
                            tempPhotoUri = Uri.parse(layer.replaceImgPath)
                        } else if (layer.type == 3) {
                            val uri = uriList[photoLayerIndex]
                            tempPhotoUri = Uri.parse(uri)
                            photoLayerIndex++
                        }
                        addPhotoLayerByData(
                            posterInfo.parentFolder,
                            layer,
                            pvsBackgroundLayer,
                            tempPhotoUri,
                            canvasWidth,
                            canvasHeight,
                            showRect.width(),
                            showRect.height()
                        )
                    }
                }
            }
            initLayerListData.postValue(initLayerList)
        }
    }

    /**
     * 添加背景图层
     */
    private fun addBackgroundLayer(
        posterInfo: TemplateInfo,
        bgLayer: PvsBackgroundLayer,//背景层实例
        canvasWidth: Int,
        canvasHeight: Int,
        tempSplicePath: String,
    ) {
        // Solid color background: no bitmap is decoded, only the displayed size is derived from
        // the template size.
        if (posterInfo.bgType == 1) {
            bgLayer.bgType = 1
            bgLayer.bgColor = Color.parseColor(posterInfo.bgColor)
            val options = BitmapFactory.Options()
            //原始背景图片宽度和高度
            options.outWidth = posterInfo.width
            options.outHeight = posterInfo.height
            val pvsImageDecodeInfo = PvsImageDecodeInfo()
            // ImageUtils halves the size read from outWidth and outHeight until it fits the
            // canvas, which is why those fields are filled by hand; e.g. 2160x3840 on a 1080x1920
            // canvas gives sample size 2 and a 1080x1920 layer.
            val inSimpleSize = ImageUtils.calculateInSampleSize(
                options,
                canvasWidth,
                canvasHeight
            )
            //缩放view显示的宽度和高度
            pvsImageDecodeInfo.scaleWidth = posterInfo.width / inSimpleSize
            pvsImageDecodeInfo.scaleHeight = posterInfo.height / inSimpleSize
            pvsImageDecodeInfo.inSimpleSize = inSimpleSize
            //原始图片宽度和高度
            pvsImageDecodeInfo.originWidth = posterInfo.width
            pvsImageDecodeInfo.originHeight = posterInfo.height
            bgLayer.decodeInfo = pvsImageDecodeInfo
            bgLayer.bgLayerWidth = pvsImageDecodeInfo.scaleWidth
            bgLayer.bgLayerHeight = pvsImageDecodeInfo.scaleHeight
            bgLayerData.postValue(bgLayer)
        } else if (posterInfo.bgType == 2) {
            // Image background: the file is decoded scaled to the canvas and its decode info
            // supplies the layer size; for any other bgType nothing is set and nothing is posted.
            val pvsImageDecodeInfo = DecodeUtils.decodeBitmapByPath(
                tempSplicePath,
                canvasWidth,
                canvasHeight
            )
            bgLayer.bgType = 2
            bgLayer.bgLayerWidth = pvsImageDecodeInfo.scaleWidth
            bgLayer.bgLayerHeight = pvsImageDecodeInfo.scaleHeight
            bgLayer.decodeInfo = pvsImageDecodeInfo
            bgLayerData.postValue(bgLayer)
        }
    }

    /**
     * 根据配置文件数据添加图片图层
     */
    private fun addPhotoLayerByData(
        currentFolderPath: String,
        layer: Layer,
        bgInfoPvsLayer: PvsBackgroundLayer,
        uri: Uri?,
        viewWidth: Int,
        viewHeight: Int,
        maxWidth: Int,
        maxHeight: Int,
    ) {
        // Template coordinates are in original background pixels, so they are mapped to the shown
        // area by the ratio between the two.
        val bgInfo = bgInfoPvsLayer.decodeInfo
        val scaleRateX: Float
        val scaleRateY: Float
        // bg 数据
        if (bgInfo != null) {
            // E.g. shown width 1000 over original 2000 gives 0.5, and shown height 1600 over
            // original 3000 gives about 0.533.
            scaleRateX = maxWidth.toFloat() / bgInfo.originWidth
            scaleRateY = maxHeight.toFloat() / bgInfo.originHeight
        } else {
            scaleRateX = 1f
            scaleRateY = 1f
        }
        // Offsets that centre the shown area in the view, e.g. view width 1080 and shown width
        // 1000 give left 40.
        val left = (viewWidth - maxWidth) / 2
        val top = (viewHeight - maxHeight) / 2
        // The smaller ratio is used on both axes so the frame keeps its aspect ratio; with 0.5 and
        // 0.533 an 800x600 frame becomes 400x300.
        val scale = scaleRateX.coerceAtMost(scaleRateY)
        val width = layer.width * scale
        val height = layer.height * scale
        val photoLayer = PvsImageLayer()
        // A user or draft photo is decoded and cropped to fill the frame size; without one the
        // template's own image file from the unzipped folder is used.
        val decodeInfo = if (uri != null) {
            DecodeUtils.decodeBitmapToCropSize(
                BaseApp.application!!.applicationContext,
                uri,
                width.toInt(),
                height.toInt()
            )
        } else {
            DecodeUtils.decodeBitmapByFileToSize(
                currentFolderPath + layer.fileName,
                width.toInt(),
                height.toInt()
            )
        }
        // A failed decode drops this layer: it is never added to initLayerList and the config
        // layer gets no objectId.
        if (decodeInfo.bitmap == null) {
            showToast("图片解析失败")
            return
        }
        decodeInfo.uri = uri?.toString() ?: ""
        // Shared id that links the config layer to the view layer built from it.
        layer.objectId = photoLayer.objectId
        photoLayer.bitmap = decodeInfo.bitmap
        val pos = RectF()
        pos.left = layer.left * scale
        pos.right = pos.left + width
        pos.top = layer.top * scale
        pos.bottom = pos.top + height
        pos.offset(left.toFloat(), top.toFloat())
        photoLayer.originWidth = pos.width().toInt()
        photoLayer.originHeight = pos.height().toInt()
        photoLayer.pos = pos
        // preTranslate applies first to points, so the bitmap is placed at pos and then rotated
        // about the frame centre.
        photoLayer.matrix.postRotate(layer.rotation, pos.centerX(), pos.centerY())
        photoLayer.matrix.preTranslate(pos.left, pos.top)
        photoLayer.rotation = layer.rotation
        // Only type 3 frames stay unlocked, so template decorations cannot be edited.
        photoLayer.locked = layer.type != 3
        // Falls back to a file URI of the template image so every image layer records a source.
        photoLayer.uri = uri?.toString() ?: Uri.fromFile(File(currentFolderPath + layer.fileName)).toString()
        // Mirroring is applied after rotation, about the same centre, using the config's scale
        // factors.
        layer.mirrorPointF?.also {
            photoLayer.mirrorPointF.set(it)
            photoLayer.matrix.postScale(it.x, it.y, pos.centerX(), pos.centerY())
        }
        initLayerList.add(photoLayer)
    }

    /**
     * 加载字体图层数据
     */
    private fun addTextLayerByData(
        isFromDraft: Boolean,
        currentFolderPath: String,
        layer: Layer,
        bgInfoPvsLayer: PvsBackgroundLayer,
        canvasWidth: Int,
        canvasHeight: Int,
        maxWidth: Int,
        maxHeight: Int,
    ) {
        // Any exception while building the layer is logged and the text layer is left out.
        try {
            val bgInfo = bgInfoPvsLayer.decodeInfo
            val scaleRateX: Float
            val scaleRateY: Float
            val scale: Float
            if (bgInfo != null) {
                scaleRateX = maxWidth.toFloat() / bgInfo.originWidth
                scaleRateY = maxHeight.toFloat() / bgInfo.originHeight
                // Text size uses the ratio of summed dimensions, e.g. (1000+1600)/(2000+3000) =
                // 0.52, while position below uses the per-axis ratios.
                scale = (maxWidth + maxHeight).toFloat() / (bgInfo.originWidth + bgInfo.originHeight)
            } else {
                scaleRateX = 1f
                scaleRateY = 1f
                scale = 1f
            }
            val left = (canvasWidth - maxWidth) / 2
            val top = (canvasHeight - maxHeight) / 2
            val textLayer = PvsTextLayer()
            // A draft keeps the user's edited text when one was saved.
            val text =
                if (isFromDraft && !layer.replaceText.isNullOrEmpty()) layer.replaceText else layer.text
            textLayer.text = text
            // A color string that fails to parse leaves the layer's default color in place instead
            // of dropping the layer.
            try {
                textLayer.color = Color.parseColor(layer.textColor)
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e("初始化文字图层失败: ${e.message}")
            }
            textLayer.align = when (layer.textAlign) {
                "center" -> Paint.Align.CENTER
                "left" -> Paint.Align.LEFT
                "right" -> Paint.Align.RIGHT
                else -> Paint.Align.LEFT
            }
            // Config size is in template units: 40 at scale 0.52 becomes 20.8 sp, then converted
            // to pixels for the device density.
            textLayer.textSize = ConvertUtils.sp2px(layer.textSize * scale).toFloat()
            textLayer.horizontalExtra = layer.textHorizontalExtra
            textLayer.verticalExtra = layer.textVerticalExtra
            textLayer.fontName = layer.textFont
            // Config alpha is a fraction from 0 to 1; 0.5 becomes 127.
            textLayer.alpha = (layer.textAlpha * 255).toInt()
            textLayer.rotation = layer.rotation
            LogUtils.d(
                "addTextLayerByData: horizontalExtra:${textLayer.horizontalExtra}  ${layer.textHorizontalExtra / layer.textSize}  ${layer.textHorizontalExtra}/${layer.textSize}"
            )
            LogUtils.d("addTextLayerByData: verticalExtra:${textLayer.verticalExtra}")
            // Fonts are looked up at the font root under a folder named after the file without its
            // extension, e.g. A.ttf at A/A.ttf, the same path checkDownloadFont checks; a name
            // without a dot makes substring throw and the layer is dropped by the outer catch.
            if (!TextUtils.isEmpty(layer.textFont)) {
                val folder =
                    layer.textFont.substring(0, layer.textFont.lastIndexOf("."))
                val fontPath = File(CacheUtil.UNZIP_FONT_FOLDER_PATH, folder + "/" + layer.textFont)
                // A missing font file falls back to the default typeface with the configured
                // style.
                if (fontPath.exists() && fontPath.isFile) {
                    LogUtils.d("字体路径: $fontPath")
                    val tempTypeface = Typeface.createFromFile(fontPath)
                    textLayer.typeFace = Typeface.create(tempTypeface, getFontStyle(layer.textStyle))
                } else {
                    textLayer.typeFace =
                        Typeface.create(Typeface.DEFAULT, getFontStyle(layer.textStyle))
                }
            } else {
                textLayer.typeFace = Typeface.create(Typeface.DEFAULT, getFontStyle(layer.textStyle))
            }
            // The shown width is passed as the wrap width, so text lines break at the width of the
            // displayed background.
            initTextStyle(
                textLayer,
                maxWidth,
                layer,
                scaleRateX,
                scaleRateY,
                left,
                top
            )
        } catch (e: Exception) {
            LogUtils.e("部分文字图层解析失败：${e.message}")
        }
    }

    /**
     * Measures the text with a StaticLayout to size the layer's box, then positions and rotates it
     * and adds it to initLayerList.
     */
    private fun initTextStyle(
        textLayer: PvsTextLayer,
        canvasWidth: Int,
        layer: Layer,
        scaleRateX: Float,
        scaleRateY: Float,
        left: Int,
        top: Int,
    ) {
        val mTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        mTextPaint.color = textLayer.color
        mTextPaint.textSize = textLayer.textSize
        mTextPaint.textAlign = textLayer.align
        mTextPaint.alpha = textLayer.alpha
        mTextPaint.letterSpacing = textLayer.horizontalExtra
        mTextPaint.typeface = textLayer.typeFace
        // verticalExtra is passed as the line spacing multiplier with no added spacing, and
        // padding is off so the height is just the lines.
        val mStaticLayout = StaticLayout(
            textLayer.text,
            mTextPaint,
            canvasWidth,
            Layout.Alignment.ALIGN_NORMAL,
            textLayer.verticalExtra,
            0f,
            false
        )
        val metrics = Paint.FontMetricsInt()
        mTextPaint.getFontMetricsInt(metrics)
        val rect = Rect()
        // Bounds of a sample CJK glyph give how far its top sits below the font's top metric.
        mTextPaint.getTextBounds("你", 0, "你".length, rect)
        // Both values are negative above the baseline, so this is the gap between line top and
        // glyph top; adding it to the top lifts the box so the visible glyph starts at the
        // configured y.
        val fontOffset = metrics.top - rect.top
        //文字最大宽度
        var maxWidthLine = 0
        // The box width is the widest laid-out line, which can be narrower than the wrap width.
        for (i in 0 until mStaticLayout.lineCount) {
            maxWidthLine = max(maxWidthLine, mStaticLayout.getLineWidth(i).toInt())
        }
        val mTextHeight = mStaticLayout.height
        val pos = RectF()
        // Unlike image layers, x and y are scaled by their own ratios.
        pos.left = layer.left * scaleRateX
        pos.right = pos.left + maxWidthLine
        pos.top = layer.top * scaleRateY + fontOffset
        pos.bottom = pos.top + mTextHeight
        pos.offset(left.toFloat(), top.toFloat())
        textLayer.originWidth = maxWidthLine
        textLayer.originHeight = mTextHeight
        textLayer.lineMaxWidth = maxWidthLine
        textLayer.maxHeight = mTextHeight
        textLayer.pos = pos
        // Translate then rotate about the box centre, so rotation happens in place after the box
        // is positioned.
        textLayer.matrix.postTranslate(pos.left, pos.top)
        textLayer.matrix.postRotate(layer.rotation, pos.centerX(), pos.centerY())
        textLayer.staticLayout = mStaticLayout
        layer.objectId = textLayer.objectId
        initLayerList.add(textLayer)
    }

    /**
     * Maps the config style name to a Typeface style; any other value, including an empty string,
     * gives NORMAL.
     */
    fun getFontStyle(style: String): Int {
        var fontStyle = Typeface.NORMAL
        when (style) {
            "BOLD" -> {
                //加粗
                fontStyle = Typeface.BOLD
            }

            "BOLD_ITALIC" -> {
                //加粗并倾斜
                fontStyle = Typeface.BOLD_ITALIC
            }

            "ITALIC" -> {
                //倾斜
                fontStyle = Typeface.ITALIC
            }
        }
        return fontStyle
    }

    /**
     * Re-lays out an existing text layer after its text or font changes, keeping it near its
     * current place and rebuilding its matrix, box and StaticLayout.
     */
    fun updateTextLayerByFont(
        pvsTextLayer: PvsTextLayer,
        viewWidth: Int,
        viewHeight: Int,
        canvasWidth: Int,
        canvasHeight: Int,
    ) {
        val mTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        mTextPaint.color = pvsTextLayer.color
        mTextPaint.textSize = pvsTextLayer.textSize
        mTextPaint.textAlign = pvsTextLayer.align
        mTextPaint.typeface = pvsTextLayer.typeFace
        mTextPaint.letterSpacing = pvsTextLayer.horizontalExtra
        // Wraps at the canvas width less the default border margin on both sides, not at the
        // background's shown width.
        val mStaticLayout = StaticLayout(
            pvsTextLayer.text,
            mTextPaint,
            (canvasWidth - Constants.TEXT_DEFAULT_BORDER_MARGIN * 2).toInt(),
            Layout.Alignment.ALIGN_NORMAL,
            pvsTextLayer.verticalExtra,
            0f,
            false
        )
        var maxWidthLine = 0
        for (i in 0 until mStaticLayout.lineCount) {
            maxWidthLine = max(maxWidthLine, mStaticLayout.getLineWidth(i).toInt())
        }
        val centerX = pvsTextLayer.pos.centerX()//获取文本框中心点x
        val centerY = pvsTextLayer.pos.centerY()//获取文本框中心点y
        val textLeft = pvsTextLayer.pos.left
        val textTop = pvsTextLayer.pos.top
        val originWidth = pvsTextLayer.pos.width()
        val originHeight = pvsTextLayer.pos.height()


        // Moves the unscaled box so the scaled result stays centred on the old one: old width 200
        // at left 100, new width 240 and scaleX 1 give left 80.
        val scaleLeft = textLeft - (maxWidthLine * pvsTextLayer.scaleX - originWidth) / 2
        // The height is also scaled by scaleX.
        val scaleTop = textTop - (mStaticLayout.height * pvsTextLayer.scaleX - originHeight) / 2

        val pos = RectF()
        pos.left = scaleLeft
        pos.right = scaleLeft + maxWidthLine
        pos.top = scaleTop
        pos.bottom = scaleTop + mStaticLayout.height
        // Unrotated layers keep their top-left corner pinned and grow right and down; rotated ones
        // keep the centred position.
        if (pvsTextLayer.rotation == 0f) {
            pos.offsetTo(textLeft, textTop)
        }
        // Rebuilt from scratch so earlier transforms do not stack; points are translated to pos,
        // rotated, then scaled, both about the box centre.
        pvsTextLayer.matrix.reset()
        pvsTextLayer.matrix.postRotate(pvsTextLayer.rotation, pos.centerX(), pos.centerY())
        pvsTextLayer.matrix.postScale(
            pvsTextLayer.scaleX, pvsTextLayer.scaleY, pos.centerX(), pos.centerY()
        )
        pvsTextLayer.matrix.preTranslate(pos.left, pos.top)

        // pos is passed through RectUtils.scaleRect with scaleX before being stored, while
        // lineMaxWidth and maxHeight keep the unscaled layout size.
        val showPos = RectF(pos)
        RectUtils.scaleRect(showPos, pvsTextLayer.scaleX)
        LogUtils.e("当前图层旋转额角度：${pvsTextLayer.rotation}")
        pvsTextLayer.pos = showPos
        pvsTextLayer.lineMaxWidth = maxWidthLine
        pvsTextLayer.maxHeight = mStaticLayout.height

        pvsTextLayer.staticLayout = mStaticLayout
    }

    /**
     * Loading starts in onHandlerStart and is hidden on both outcomes; a null data list counts as
     * failure.
     */
    fun getTemplateCategoryData(
        lifecycleOwner: LifecycleOwner,
    ) {
        RequestUtils.getCategory(lifecycleOwner, categoryId, APPID,
            object : BaseCallbackListener<List<SecondFolder>> {
                override fun onSuccess(data: List<SecondFolder>?) {
                    if (data != null) {
                        templateCategoryData.postValue(data)
                    } else {
                        loadRequestError.postValue(ERROR_CATEGORY_LOAD_FAILED)
                    }
                    hideLoading()
                }

                override fun onFailed(error: String?) {
                    loadRequestError.postValue(ERROR_CATEGORY_LOAD_FAILED)
                    hideLoading()
                }

                override fun onHandlerStart() {
                    showLoading()
                }
            }
        )
    }

    /**
     * @param categoryId 分类ID
     * @param loadType  加载的数据类型 LOAD_TYPE_REFRESH 刷新数据 LOAD_TYPE_LOAD_MORE 加载更多数据
     */
    fun getTemplateListByCategoryId(
        lifecycleOwner: LifecycleOwner,
        loadType: Int,
        categoryId: String
    ) {
        // Refresh restarts from page 1; load more requests whatever page the last non-empty
        // response advanced to.
        if (loadType == LOAD_TYPE_REFRESH) {
            currentPage = 1
        }
        RequestUtils.getTemplateListById(
            lifecycleOwner,
            categoryId,
            APPID,
            currentPage,
            PAGE_SIZE,
            object : BaseCallbackListener<List<TemplateInfoEntity>> {
                // The list is cleared only after a refresh response arrives, so the old items stay
                // visible until then.
                override fun onSuccess(data: List<TemplateInfoEntity>?) {
                    val categoryData = data
                    if (categoryData != null) {
                        if (loadType == LOAD_TYPE_REFRESH) {
                            templateList.clear()
                        }
                        // An empty page posts no list update, only the error code below.
                        if (categoryData.isNotEmpty()) {
                            templateList.addAll(categoryData)
                            templateListData.postValue(templateList)
                        }
                        if (currentPage == 1 && categoryData.isEmpty()) {
                            loadRequestError.postValue(ERROR_NO_DATA)
                        }
                        if (currentPage > 1 && categoryData.isEmpty()) {
                            loadRequestError.postValue(ERROR_NO_MORE_DATA)
                        }
                        // The page advances only when data arrived: page 1 with 26 items moves to
                        // 2, and an empty page 2 posts ERROR_NO_MORE_DATA and stays at 2.
                        if (categoryData.isNotEmpty()) {
                            currentPage++
                        }
                    } else {
                        // A null body after the first page is treated as the end of the list, on
                        // the first page as a load failure.
                        if (currentPage > 1) {
                            loadRequestError.postValue(ERROR_NO_MORE_DATA)
                        } else {
                            loadRequestError.postValue(ERROR_TEMPLATE_DATA_LOAD_FAILED)
                        }
                    }
                }

                // A failed request on a later page posts nothing, so the list stays as it was.
                override fun onFailed(error: String?) {
                    if (currentPage == 1) {
                        loadRequestError.postValue(ERROR_TEMPLATE_DATA_LOAD_FAILED)
                    }
                }

                override fun onHandlerStart() {
                }
            }
        )
    }

    /**
     * 下载素材 下载成功后(解压素材  下载其他素材   发射onLiveData  获取解压的素材地址(第二级目录 包含config.json)   根据配置文件解析数据)
     */
    fun downloadMaterial(templateInfoEntity: TemplateInfoEntity) {
        launch {
            templateInfoEntity.zip_path?.let {
                showLoading()
                // The last URL segment is decoded into the local name, e.g. a%20b.zip becomes a
                // b.zip, unzipped into a folder named a b under the puzzle unzip root.
                val fileName = it.substring(it.lastIndexOf("/") + 1)
                val decodeFileName = URLDecoder.decode(fileName, "UTF-8")
                val zipDownloadPath = CacheUtil.TEMP_ZIP_PATH + decodeFileName
                    .also { str ->
                        LogUtils.e("下载的文件名：$str")
                    }
                val unZipFolderPath = CacheUtil.UNZIP_ONEKEY_PUZZLE_FOLDER_PATH +
                        decodeFileName.substring(0, decodeFileName.lastIndexOf(".")).also { str ->
                            LogUtils.e("下载的zip文件夹名字：$str")
                        } + File.separator
                LogUtils.e("下载的解压目录文件名：$unZipFolderPath")
                // An archive left in the temp folder from an earlier download is reused instead of
                // fetched again.
                if (FileUtils.isFileExists(zipDownloadPath)) {
                    //压缩文件已经下载过了
                    unZipFile(
                        templateInfoEntity,
                        zipDownloadPath,
                        unZipFolderPath
                    )
                } else {
                    BaseApp.application?.let { baseApp ->
                        DownloadCutSameMaterialManager.downloadCutSameTemplate(
                            baseApp,
                            it,
                            zipDownloadPath,
                            object : DownloadCutSameMaterialManager.DownloadListener {
                                override fun onDownloadSuccess(url: String, downloadPath: String) {
                                    unZipFile(
                                        templateInfoEntity,
                                        zipDownloadPath,
                                        unZipFolderPath
                                    )
                                }

                                // A failed download only hides loading; no LiveData is posted.
                                override fun onDownloadFailed() {
                                    hideLoading()
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * 解压文件
     */
    fun unZipFile(
        templateInfoEntity: TemplateInfoEntity,
        savePath: String,
        parentFolder: String,
    ) {
        // The unzip result is read three ways: the string NULL is failure, an empty name means
        // files sit directly in parentFolder, and any other name is a sub-folder holding
        // config.json.
        launch {
            val unzipFileName = CacheUtil.upZipCutSameDataToFolder(
                savePath,
                parentFolder
            )
            if (!TextUtils.equals(unzipFileName, "NULL")) {
                val filePath = if (TextUtils.isEmpty(unzipFileName)) {
                    parentFolder
                } else {
                    parentFolder + unzipFileName + File.separator
                }
                // The resolved folder is stored on the entity because checkDownloadFont reads
                // config.json from it.
                templateInfoEntity.apply {
                    this.parentFolder = filePath
                }
                checkDownloadFont(templateInfoEntity)
            } else {
                showToast("文件解析失败！")
                hideLoading()

            }
        }
    }

    /**
     * 检查配置文件中的字体是否已经下载，没有则下载   ------>   解压字体文件
     */
    private fun checkDownloadFont(templateInfoEntity: TemplateInfoEntity) {
        // Collects the font file names of text layers, removes duplicates through a sorted set and
        // keeps those not yet unpacked; e.g. B.ttf, A.ttf, B.ttf with A cached leaves only B.ttf.
        val configStr = CommonFunction.getFileJson(templateInfoEntity.parentFolder + "config.json")
        val data = GsonUtils.fromJson(configStr, TemplateInfo::class.java)
        val fontList = data.layerList.filter { it.type == 1 &&
                !it.textFont.isNullOrEmpty() }
        val fontNameList = fontList.map { it.textFont }
        val needFontList = fontNameList.toSortedSet().filter {
            val folder = it.substring(0, it.lastIndexOf("."))
            val fontPath = File(CacheUtil.UNZIP_FONT_FOLDER_PATH, folder + "/" + it)
            !(fontPath.exists() && fontPath.isFile)
        }
        // With every font present the material is reported ready at once.
        if (needFontList.isEmpty()) {
            downloadMaterialSuccess.postValue(templateInfoEntity.parentFolder)
            hideLoading()
        } else {
            // Stored before the downloads start because the completion callbacks post this folder,
            // not the entity.
            fontTemplateFolder = templateInfoEntity.parentFolder
            downloadFont(needFontList)
        }
    }

    /**
     * Number of fonts in the current batch; completion is declared when downloadFontSize reaches
     * it.
     */
    internal var downNum = 0

    /**
     * Counts fonts finished in the current batch, whether they unpacked or failed.
     */
    @Volatile
    internal var downloadFontSize = 0

    @Volatile
    private var fontTemplateFolder = ""
    /**
     * Fonts are handled one by one: the name without its extension is sent to the API, and the
     * returned entry's zip_path is the font archive to download or reuse.
     */
    fun downloadFont(
        needFontList: List<String>,
    ) = launch {
        downNum = needFontList.size
        downloadFontSize = 0
        needFontList.forEach { name ->
            name.substring(0, name.lastIndexOf(".")).let { namePre ->
                LogUtils.d("需要下载的字体名称: $namePre")
                RequestUtils.apiServices.getTemplate(namePre, AppUtils.getAppPackageName())
            }
                .also { entity ->
                    entity.zip_path.let {
                        val fileName = it.substring(it.lastIndexOf("/") + 1)
                        val decodeFileName = URLDecoder.decode(fileName, "UTF-8")
                        val zipDownloadPath = CacheUtil.TEMP_ZIP_PATH + decodeFileName
                            .also { str ->
                                LogUtils.e("下载的文件名：$str")
                            }
                        decodeFileName.substring(0, decodeFileName.lastIndexOf(".")).also { str ->
                            LogUtils.e("下载的zip文件夹名字：$str")
                        }
                        // Every font archive unpacks into the shared font root, which gives the
                        // name/name layout that the lookups expect.
                        val unZipFolderPath = CacheUtil.UNZIP_FONT_FOLDER_PATH
                        LogUtils.e("下载的解压目录文件名：$unZipFolderPath")
                        if (FileUtils.isFileExists(zipDownloadPath)) {
                            //压缩文件已经下载过了
                            unZipFontFile(
                                zipDownloadPath,
                                unZipFolderPath
                            )
                        } else {
                            BaseApp.application?.let { baseApp ->
                                DownloadCutSameMaterialManager.downloadCutSameTemplate(
                                    baseApp,
                                    it,
                                    zipDownloadPath,
                                    object : DownloadCutSameMaterialManager.DownloadListener {
                                        override fun onDownloadSuccess(url: String, downloadPath: String) {
                                            unZipFontFile(
                                                zipDownloadPath,
                                                unZipFolderPath
                                            )
                                        }

                                        override fun onDownloadFailed() {
                                            // A failed font still counts as finished so the batch
                                            // can complete; its text layers then fall back to the
                                            // default typeface.
                                            downloadFontSize++
                                            if (downloadFontSize >= downNum) {
                                                // Font completion posts the same template folder
                                                // that checkDownloadFont posts when no fonts are
                                                // needed.
                                                downloadMaterialSuccess.postValue(fontTemplateFolder)
                                                hideLoading()
                                            }
                                        }
                                    }
                                )
                            }
                        }
                    }
                }
        }
    }

    /**
     * 解压字体文件
     */
    fun unZipFontFile(
        savePath: String,
        parentFolder: String,
    ) {
        // The counter goes up whether or not unzipping succeeded; the extracted folder is only
        // logged.
        launch {
            val unzipFileName = CacheUtil.upZipCutSameDataToFolder(
                savePath,
                parentFolder
            )
            if (!TextUtils.equals(unzipFileName, "NULL")) {
                val filePath = if (TextUtils.isEmpty(unzipFileName)) {
                    parentFolder
                } else {
                    parentFolder + unzipFileName + File.separator
                }
                LogUtils.d("已下载字体: $filePath")
            }
            downloadFontSize++
            if (downloadFontSize >= downNum) {
                downloadMaterialSuccess.postValue(fontTemplateFolder)
                hideLoading()
            }
        }
    }

    /**
     * Renders the edit view, writes the image as a cover PNG, serialises templateInfo to JSON and
     * stores it as a draft row.
     */
    fun saveDraft(
        pvsEditView: PvsEditView,
        isFromDraft: Boolean,
        templateInfo: TemplateInfo,
        draftEntity: DraftEntity? = null,
    ) {
        showLoading("草稿保存中...")
        launch {
            // A null render ends the save with a toast and no file or row written.
            val mixBitmap = pvsEditView.saveToPhoto()
            if (mixBitmap == null) {
                hideLoading()
                showToast("保存失败！")
                return@launch
            }
            val coverPath = CacheUtil.TEMP_CROP_IMAGE_FOLDER + System.currentTimeMillis() + ".png"
            CacheUtil.bitmapSaveToLocal(mixBitmap, coverPath)
            // Runs before serialising, so the JSON stored in the draft holds whatever this call
            // leaves in templateInfo.
            TimeLineData.handleLayerData(templateInfo)
            val currentTime = System.currentTimeMillis()
            val draftName = "一键拼图-${TimeUtils.getMonthAndDayTime(currentTime)}"
            // When editing a draft, the existing entity is refreshed with the new cover, JSON,
            // time and name and passed to insert again.
            if (isFromDraft) {
                //更新草稿
                if (draftEntity != null) {
                    draftEntity.cover = coverPath
                    draftEntity.jsonData = GsonUtils.toJson(templateInfo)
                    draftEntity.createTime = currentTime
                    draftEntity.draftName = draftName
                    RoomDataBaseUtil.getInstance().draftDao().insert(draftEntity)
                }
            } else {
                //添加新草稿
                val entity = DraftEntity(
                    0,
                    draftName,
                    currentTime,
                    coverPath,
                    28,
                    GsonUtils.toJson(templateInfo)
                )
                RoomDataBaseUtil.getInstance().draftDao().insert(entity)
            }
            ToastUtils.showShort("草稿保存成功")
            hideLoading()
            // The draft list listener is called on the main thread, then the screen is closed.
            withContext(Dispatchers.Main) {
                OneKeyPuzzleOperationUtils.draftOperationListener?.refreshDrafts()
            }
            finishActivity()
        }
    }


    /**
     * 保存图片
     */
    fun save(
        pvsEditView: PvsEditView,
    ) {
        showLoading("导出中...")
        launch {
            val mixBitmap = pvsEditView.saveToPhoto()
            if (mixBitmap == null) {
                showToast("导出失败！")
            } else {
                val filePath =
                    CacheUtil.TEMP_EXPORT_IMAGE_FOLDER + "OUT_" + System.currentTimeMillis() + ".png"
                val saveSuccess = CacheUtil.bitmapSaveToLocal(mixBitmap, filePath)

                if (saveSuccess) {
                    showToast("导出成功！")
                    saveSuccessState.postValue(filePath)
                } else {
                    showToast("导出失败！")
                }
            }
            // Loading is hidden on every path, including a failed render.
            hideLoading()
        }
    }
}
