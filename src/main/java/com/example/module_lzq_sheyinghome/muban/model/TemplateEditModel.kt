/*
 * Turns a template description into editable layers for a photo editor view, saves the result as a
 * draft or an exported image, pages template lists from the network, and fetches template and font
 * archives. Layer building is ordered: init computes the background first, because its scaled size
 * sets the canvas that handleChildLayer fits every photo and text layer into. Each layer builder
 * appends to the shared initLayerList, which is then posted as one list. Downloads chain
 * downloadMaterial, unZipFile, checkDownloadFont, downloadFont and unZipFontFile, and end by
 * posting to downloadMaterialSuccess. Results leave through LiveData with postValue, so the
 * coroutines can publish them without switching threads.
 */
package com.example.module_lzq_sheyinghome.muban.model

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
import com.ixlevel.lib_aixiutudata.home.BannerInfoEntity
import com.ixlevel.lib_aixiutudata.home.SecondFolder
import com.ixlevel.lib_aixiutudata.home.TemplateInfoEntity
import com.ixlevel.lib_http_material.BaseCallbackListener
import com.ixlevel.lib_http_material.DownloadCutSameMaterialManager
import com.ixlevel.lib_http_material.MaterialUrl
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
import com.example.module_lzq_sheyinghome.utils.CacheUtil
import com.example.module_lzq_zhaopianhome.muban.operation.TempOperationUtils
import com.torvato.lib_base.BaseApp
import com.dorvevo.common.mvvm.viewModel.BaseViewModel2
import com.dorvevo.common.utils.TimeUtils
import com.sy.module_onekey_puzzle_hmy.entity.Layer
import com.sy.module_onekey_puzzle_hmy.entity.TemplateInfo
import com.sy.module_onekey_puzzle_hmy.utils.CommonFunction
import com.sy.module_onekey_puzzle_hmy.utils.TimeLineData

import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

import kotlin.math.max

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TemplateEditModel : BaseViewModel2() {

    /**
     * Sent with the category request in getTemplateCategoryData.
     */
    val APPId = MaterialUrl.APP_ID;

    /**
     * Posted once per init by addBackgroundLayer, and only for background types 1 and 2.
     */
    val bgLayerData = MutableLiveData<PvsBackgroundLayer>();
    val normalLayerData = MutableLiveData<PvsLayer>();
    /**
     * Shared buffer that handleChildLayer clears and the photo and text builders fill in template
     * order. The same instance is posted, so later changes to it reach anyone still holding the
     * posted value.
     */
    val initLayerList = ArrayList<PvsLayer>();
    val initLayerListData = MutableLiveData<List<PvsLayer>>();

    /**
     * Receives the file path of a successful export from save.
     */
    val saveSuccessState = MutableLiveData<String>();

    val templateCategoryData = MutableLiveData<List<SecondFolder>>();
    val templateListData = MutableLiveData<List<TemplateInfoEntity>>();

    val bannerListData = MutableLiveData<List<BannerInfoEntity>>();

    val draftListData = MutableLiveData<List<DraftEntity>>();

    /**
     * Holds all pages loaded so far. Refresh clears it, load-more appends to it, and the same
     * instance is reposted each time.
     */
    val templateList = ArrayList<TemplateInfoEntity>();//模板目前的列表

    /**
     * Carries one of the ERROR_* codes below.
     */
    val loadRequestError = MutableLiveData<Int>();//模板列表加载异常
    /**
     * Error codes and load types share one int range. The LOAD_TYPE values are only passed in as
     * loadType and are never posted as errors.
     */
    companion object {
        const val ERROR_CATEGORY_LOAD_FAILED = 0;
        const val ERROR_TEMPLATE_DATA_LOAD_FAILED = 1;
        const val ERROR_NO_MORE_DATA = 2;
        const val LOAD_TYPE_REFRESH = 3;
        const val LOAD_TYPE_LOAD_MORE = 4;
        const val ERROR_NO_DATA = 5;
    }

    /**
     * Gets the template folder path when every font is already present, or an empty string once a
     * font download batch has finished.
     */
    val downloadMaterialSuccess = MutableLiveData<String>();//下载材料成功

    val mattingSuccess = MutableLiveData<String>();//抠图成功

    /**
     * PAGE_SIZE goes out with every list request. currentPage is 1-based and moves forward only
     * after a page that actually returned items.
     */
    var PAGE_SIZE = 26;
    var currentPage = 1;

    /**
     * 初始化数据的方法
     * @param isFromDraft 是否为从草稿进来的数据
     * @param posterInfo 模板数据
     * @param uriList 模板数据中需要替换的本地图片地址
     */
    fun init(isFromDraft:Boolean,posterInfo:TemplateInfo, uriList:ArrayList<String>,viewWidth:Int,viewHeight:Int) {
        showLoading("请等待...");
        // Background then layers, in that order: handleChildLayer reads bgLayerWidth and
        // bgLayerHeight, which addBackgroundLayer sets.
        launch {
            // Plain concatenation, so parentFolder must end with a separator, as unZipFile builds
            // it.
            val bgPath = posterInfo.parentFolder + posterInfo.bgName;
            val pvsBackgroundLayer = PvsBackgroundLayer();//背景图层
            addBackgroundLayer(posterInfo,pvsBackgroundLayer,viewWidth,viewHeight,bgPath);

            handleChildLayer(posterInfo,viewWidth,viewHeight,pvsBackgroundLayer,isFromDraft,uriList);

            hideLoading();
        }
    }

    /**
     * 处理图层的方法
     * @param isFromDraft 是否为从草稿进来的数据
     * @param posterInfo 模板数据
     * @param pvsBackgroundLayer 背景图
     * @param uriList 模板数据中需要替换的本地图片地址
     */
    private fun handleChildLayer(
        posterInfo: TemplateInfo,
        viewWidth: Int,
        viewHeight: Int,
        pvsBackgroundLayer: PvsBackgroundLayer,
        isFromDraft: Boolean,
        uriList: ArrayList<String>
    ) {
        // Clearing first keeps a repeated init from stacking a second copy of every layer.
        initLayerList.clear();
        // With no layers, nothing is posted to initLayerListData, so observers get no list at all,
        // not even an empty one.
        if (!posterInfo.layerList.isNullOrEmpty()) {
            //当 Uri List 里面的数量与 图层里面要替换的 图片数量不一致时 这里会抛出异常
            var position = 0;
            var rect: Rect;
            var replacePath:String?;
            for (data in posterInfo.layerList) {
                // The background size is the same on every pass. The width and height of this
                // rectangle are passed on as the canvas size that positions and scales each layer.
                rect = RectUtils.getShowRect(viewWidth, viewHeight, pvsBackgroundLayer.bgLayerWidth, pvsBackgroundLayer.bgLayerHeight);
                when (data.type) {
                    2, 3 -> {//图片图层
                        // A draft layer that already has a replacement path uses it and does not
                        // advance position, so restored layers consume no uriList entries.
                        val uri:Uri? = if (isFromDraft && !data.replaceImgPath.isNullOrEmpty()){//从草稿加载 && 替换的图片不为空
                            replacePath = data.replaceImgPath;
                            Uri.parse(replacePath);
                        }else {
                            if (data.type == 3) {//需要替换的图片图层
                                val parse = Uri.parse(uriList[position]);
                                position++;
                                parse;
                            }else {//不需要替换的图片图层
                                null;
                            }
                        }
                        // A null uri makes addPhotoLayerByData decode the layer's bundled file
                        // from the template folder.
                        addPhotoLayerByData(posterInfo.parentFolder,data,pvsBackgroundLayer,uri,viewWidth,viewHeight,rect.width(),rect.height());
                    }
                    1 -> {//文字图层
                        addTextLayerByData(isFromDraft,posterInfo.parentFolder,data,pvsBackgroundLayer,viewWidth,viewHeight,rect.width(),rect.height());
                    }
                }
            }
            initLayerListData.postValue(initLayerList);
        }
    }

    /**
     * 初始化背景图
     * @param posterInfo 整个模板文件信息
     * @param pvsBackgroundLayer 背景图实体
     * @param viewWidth 展示的View的宽
     * @param viewHeight 展示的View的高
     * @param bgPath 背景图的本地地址
     */
    private fun addBackgroundLayer(
        posterInfo: TemplateInfo,
        pvsBackgroundLayer: PvsBackgroundLayer,
        viewWidth: Int,
        viewHeight: Int,
        bgPath: String
    ) {
        // Only bgType 1 (colour) and 2 (image) are handled. Any other value leaves the layer at
        // its defaults and posts nothing, so the canvas rectangle is computed from default sizes.
        if (posterInfo.bgType == 1) {//纯色背景
            //设置为纯色背景
            pvsBackgroundLayer.bgType = 1;
            // Unlike the text layer colour, a colour string that cannot be parsed is not caught
            // here; Color.parseColor throws.
            pvsBackgroundLayer.bgColor = Color.parseColor(posterInfo.bgColor);
            // No bitmap exists for a colour background, so the template size is written into
            // Options by hand so that calculateInSampleSize can derive a sample size. For example,
            // 2000x3000 in a 1080x1800 view halves once to 1000x1500, giving 2.
            val options = BitmapFactory.Options();
            options.outWidth = posterInfo.width;
            options.outHeight = posterInfo.height;
            val decodeInfo = PvsImageDecodeInfo();
            val calculateInSampleSize = ImageUtils.calculateInSampleSize(options,viewWidth,viewHeight);
            // Integer division, so odd template sizes round down.
            decodeInfo.scaleWidth =  posterInfo.width/calculateInSampleSize;
            decodeInfo.scaleHeight =  posterInfo.height/calculateInSampleSize;
            decodeInfo.inSimpleSize =  calculateInSampleSize;
            // The original size is kept so the layer builders can derive template-to-canvas scale
            // factors from it.
            decodeInfo.originWidth =  posterInfo.width;
            decodeInfo.originHeight =  posterInfo.height;
            pvsBackgroundLayer.decodeInfo = decodeInfo;
            //设置背景图层的宽和高为等比例缩放后的图片宽和高
            pvsBackgroundLayer.bgLayerWidth = decodeInfo.scaleWidth;
            pvsBackgroundLayer.bgLayerHeight = decodeInfo.scaleHeight;
            bgLayerData.postValue(pvsBackgroundLayer);
        }else if (posterInfo.bgType == 2){//图片模式
            // For image backgrounds, the decode result supplies both the scaled size and the
            // original size that the layer builders use.
            val decodeInfo = DecodeUtils.decodeBitmapByPath(bgPath, viewWidth, viewHeight);
            //设置为图片背景
            pvsBackgroundLayer.bgType = 2;
            pvsBackgroundLayer.bgLayerWidth = decodeInfo.scaleWidth;
            pvsBackgroundLayer.bgLayerHeight = decodeInfo.scaleHeight;
            pvsBackgroundLayer.decodeInfo = decodeInfo;
            bgLayerData.postValue(pvsBackgroundLayer);
        }
    }

    /**
     * 直接根据数据设置文字图层
     * @param isFromDraft 是否为从草稿进来的数据
     * @param folderPath 文件夹前缀
     * @param layer 图层数据
     * @param pvsBackgroundLayer 背景图
     * @param viewWidth View 宽
     * @param viewHeight View 高
     * @param canvasWidth 白色画布宽(背景图等比例缩放后的宽)
     * @param canvasHeight 白色画布高(背景图等比例缩放后的高)
     */
    private fun addTextLayerByData(isFromDraft: Boolean,folderPath:String, layer: Layer, pvsBackgroundLayer: PvsBackgroundLayer
                                   , viewWidth: Int,viewHeight:Int, canvasWidth: Int, canvasHeight: Int) {
        // Any failure inside drops only this text layer; the loop in handleChildLayer continues
        // with the next layer.
        try {
            val decodeInfo = pvsBackgroundLayer.decodeInfo;
            var widthScale = 1f;
            var heightScale = 1f;
            var textTotalScale = 1f;
            // Without decode info, all scales stay at 1 and template coordinates are used as
            // pixels.
            if (null != decodeInfo) {
                widthScale = canvasWidth * 1.0f / decodeInfo.originWidth;
                heightScale = canvasHeight * 1.0f / decodeInfo.originHeight;
                // Text size follows one factor that blends both axes. For an original of 1000x1500
                // drawn on a 500x720 canvas, it is 1220/2500 = 0.488.
                textTotalScale = (canvasWidth + canvasHeight) * 1.0f / (decodeInfo.originWidth + decodeInfo.originHeight);
            }
            // Half the spare space centres the canvas in the view: a 1080-wide view with a
            // 900-wide canvas gives 90.
            val marginHorizontal = (viewWidth - canvasWidth) / 2;
            val marginVertical = (viewHeight - canvasHeight) / 2;

            val pvsTextLayer = PvsTextLayer();
            //设置当前从草稿加载的板块 需要展示之前替换的文字
            pvsTextLayer.text = if (isFromDraft && !layer.replaceText.isNullOrEmpty()){
                val replaceText = layer.replaceText;
                replaceText;
            }else {
                layer.text;
            }
            // A bad colour string is only logged, and the layer keeps the default colour of
            // PvsTextLayer.
            try {
                pvsTextLayer.color = Color.parseColor(layer.textColor);
            }catch (e:Exception) {
                e.printStackTrace();
                LogUtils.e("初始化文字图层失败: ${e.message}");
            }
            // Any unknown alignment value falls back to LEFT.
            pvsTextLayer.align = when(layer.textAlign){
                "left" -> Paint.Align.LEFT;
                "center" -> Paint.Align.CENTER;
                "right" -> Paint.Align.RIGHT;
                else -> Paint.Align.LEFT;
            };
            // The template size is scaled to the canvas first and then converted from sp to px:
            // size 40 at scale 0.5 becomes sp2px(20).
            pvsTextLayer.textSize = ConvertUtils.sp2px((layer.textSize * textTotalScale)).toFloat();
            pvsTextLayer.horizontalExtra = layer.textHorizontalExtra;
            pvsTextLayer.verticalExtra = layer.textVerticalExtra;
            pvsTextLayer.fontName = layer.textFont;
            // textAlpha is expected in 0..1 and mapped to the Paint range 0..255, so 0.5 becomes
            // 127.
            pvsTextLayer.alpha = (layer.textAlpha * 255).toInt();
            pvsTextLayer.rotation = layer.rotation;

            if (!TextUtils.isEmpty(layer.textFont)) {
                // A font named like X.ttf is looked for at UNZIP_FONT_FOLDER_PATH/X/X.ttf, the
                // same layout checkDownloadFont checks. A name without a dot makes substring
                // throw, and the outer catch then skips the layer.
                val fontFolderName = layer.textFont.substring(0, layer.textFont.lastIndexOf("."));
                val fontPath = File(CacheUtil.UNZIP_FONT_FOLDER_PATH, "$fontFolderName/${layer.textFont}");
                // A font that has not been downloaded falls back to the default typeface with the
                // same style, so the text still renders.
                if (fontPath.exists() && fontPath.isFile) {
                    LogUtils.d("字体路径: $fontPath");
                    val fontStyle = getFontStyle(layer.textStyle);
                    pvsTextLayer.typeFace = Typeface.create(Typeface.createFromFile(fontPath), fontStyle);
                }else {
                    val fontStyle = getFontStyle(layer.textStyle);
                    pvsTextLayer.typeFace = Typeface.create(Typeface.DEFAULT, fontStyle);
                }
            }else {
                val fontStyle = getFontStyle(layer.textStyle);
                pvsTextLayer.typeFace = Typeface.create(Typeface.DEFAULT, fontStyle);
            }
            // The canvas width is used as the wrap width; the final box is narrowed to the widest
            // line afterwards.
            initTextStyle(pvsTextLayer, canvasWidth, layer, widthScale, heightScale, marginHorizontal, marginVertical);
        }catch (e:Exception) {
            LogUtils.e("部分文字图层解析失败："+e.message);
        }
    }

    /**
     * Lays the text out once, sizes a box to fit the laid-out text, places the box in view
     * coordinates, builds the layer's matrix, and appends the layer to initLayerList.
     */
    private fun initTextStyle(pvsTextLayer: PvsTextLayer, maxLineWidth: Int, layer: Layer, widthScale: Float, heightScale: Float,
        marginHorizontal: Int, marginVertical: Int) {
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        textPaint.color = pvsTextLayer.color
        textPaint.textSize = pvsTextLayer.textSize
        textPaint.textAlign = pvsTextLayer.align
        textPaint.alpha = pvsTextLayer.alpha
        textPaint.letterSpacing = pvsTextLayer.horizontalExtra
        textPaint.typeface = pvsTextLayer.typeFace
        // verticalExtra is used as the line spacing multiplier, with no added spacing and no font
        // padding.
        val staticLayout = StaticLayout(
            pvsTextLayer.text,
            textPaint,
            maxLineWidth,
            Layout.Alignment.ALIGN_NORMAL,
            pvsTextLayer.verticalExtra,
            0f,
            false
        )
        // 获取 FontMetricsInt 实例
        val fontMetricsInt = Paint.FontMetricsInt()
        // 填充 FontMetricsInt
        textPaint.getFontMetricsInt(fontMetricsInt)
        // fontHeight is metrics top minus the ink top of a sample glyph; both are negative. For
        // top -40 and ink top -34 it is -6, which moves the box up 6 px.
        val rect = Rect()
        textPaint.getTextBounds("你", 0, "你".length, rect)
        val fontHeight = fontMetricsInt.top - rect.top;

        //计算最大行宽
        var lineWidth = 0
        // Taking the widest line instead of maxLineWidth makes the box fit the text: lines of 180
        // and 240 px give a width of 240.
        for (i in 0 until staticLayout.lineCount) {
            lineWidth = max(lineWidth, staticLayout.getLineWidth(i).toInt())
        }
        val maxHeight = staticLayout.height;
        val initRect = RectF()
        initRect.apply {
            //动态设置文字图层的宽度和高度
            left = layer.left * widthScale;
            right = left + lineWidth
            top = layer.top * heightScale +fontHeight;
            bottom = top + maxHeight    //高度按照实际高度来设计位置
            // Shifts from canvas coordinates to view coordinates, matching the margins computed by
            // the caller.
            offset(marginHorizontal.toFloat(),marginVertical.toFloat())
        }
        pvsTextLayer.apply {
            originWidth = lineWidth
            originHeight = maxHeight
            lineMaxWidth = lineWidth
            this.maxHeight = maxHeight
            pos = initRect
            // Post-ordering translates first and then rotates around the box centre in view
            // coordinates.
            matrix.postTranslate(initRect.left, initRect.top)
            matrix.postRotate(layer.rotation,initRect.centerX(),initRect.centerY());
            this.staticLayout = staticLayout;
        }
        // Links the template layer to the editor layer that was created for it.
        layer.objectId = pvsTextLayer.objectId;
        initLayerList.add(pvsTextLayer);
    }

    /**
     * 添加照片图层
     * @param folderPath 文件夹前缀
     * @param layer 图层数据
     * @param pvsBackgroundLayer 背景图
     * @param uri 替换的本地 Uri
     * @param viewWidth View 宽
     * @param viewHeight View 高
     * @param canvasWidth 白色画布宽(背景图等比例缩放后的宽)
     * @param canvasHeight 白色画布高(背景图等比例缩放后的高)
     */
    private fun addPhotoLayerByData(
        folderPath: String,
        layer: Layer,
        pvsBackgroundLayer: PvsBackgroundLayer,
        uri: Uri?,
        viewWidth: Int,
        viewHeight: Int,
        canvasWidth: Int,
        canvasHeight: Int
    ) {
        // Builds one photo layer at its scaled template position, decodes either the picked image
        // or the bundled file, and appends it to initLayerList; a failed decode adds nothing.
        val decodeInfo = pvsBackgroundLayer.decodeInfo;
        var widthScale = 1f;
        var heightScale = 1f;
        if (null != decodeInfo) {
            widthScale = canvasWidth * 1.0f / decodeInfo.originWidth;
            heightScale = canvasHeight * 1.0f / decodeInfo.originHeight;
        }
        val marginHorizontal = (viewWidth - canvasWidth) / 2;
        val marginVertical = (viewHeight - canvasHeight) / 2;
        // The smaller axis scale keeps the image proportions. With scales 0.5 and 0.48, a 400x300
        // slot becomes 192x144.
        val minScale: Float = widthScale.coerceAtMost(heightScale)
        val newWidth: Float = layer.width * minScale
        val newHeight: Float = layer.height * minScale

        val pvsImageLayer = PvsImageLayer();

        var decodeImageInfo: PvsImageDecodeInfo;
        if (uri != null) {
            // BaseApp.application is force-unwrapped here, so a null application throws.
            decodeImageInfo = DecodeUtils.decodeBitmapToCropSize(BaseApp.application!!.applicationContext,uri,newWidth.toInt(),newHeight.toInt());
        } else {
            decodeImageInfo = DecodeUtils.decodeBitmapByFileToSize(folderPath + layer.fileName, newWidth.toInt(), newHeight.toInt());
        }
        // On a failed decode, the layer is not added and layer.objectId is left unchanged.
        if (decodeImageInfo.bitmap == null) {
            showToast("图片解析失败");
            return;
        }
        // Stays an empty string for bundled images.
        decodeImageInfo.uri = uri?.toString() ?: "";
        layer.objectId = pvsImageLayer.objectId;
        pvsImageLayer.bitmap = decodeImageInfo.bitmap;

        val rect = RectF()
        rect.apply {
            //动态设置图片图层的宽度和高度
            left = layer.left * minScale;
            right = left + newWidth
            top = layer.top * minScale;
            bottom = top + newHeight
            offset(marginHorizontal.toFloat(),marginVertical.toFloat())
        }
        pvsImageLayer.apply {
            originWidth = rect.width().toInt()
            originHeight = rect.height().toInt()
            pos = rect;
            // Rotation around the centre is post-applied and the translation pre-applied, so
            // points are first moved to the box and then rotated, the same order as text layers.
            this.matrix.postRotate(layer.rotation,rect.centerX(),rect.centerY());
            this.matrix.preTranslate(rect.left, rect.top);
            this.rotation = layer.rotation;
            // Type 2 layers are fixed decoration; only type 3 placeholders stay movable.
            locked = layer.type != 3;//只有需要替换的图片图层不锁定
            // For bundled images, a file Uri of the template asset is stored so the layer always
            // carries a source.
            val uri:Uri = if (uri != null) {
                uri;
            }else {
                Uri.fromFile(File(folderPath + layer.fileName));
            };
            this.uri = uri.toString()
            //在编辑的过程中获取镜像值进行 矩阵的处理
            layer.mirrorPointF?.let {
                this.mirrorPointF.set(it)
                this.matrix.postScale(it.x, it.y, rect.centerX(), rect.centerY())
            }
        }
        initLayerList.add(pvsImageLayer);
    }

    /**
     * 获取文字粗细
     * @param style 文字粗细描述
     */
    fun getFontStyle(style:String):Int{
        // Matching is exact and case-sensitive; any other string, including lowercase, gives
        // NORMAL.
        return when(style) {
            "BOLD"-> {//加粗
                Typeface.BOLD;
            }
            "ITALIC" -> {//倾斜
                Typeface.ITALIC;
            }
            "BOLD_ITALIC" -> {//倾斜并加粗
                Typeface.BOLD_ITALIC;
            }
            else -> {
                Typeface.NORMAL;
            }
        }
    }

    /**
     * 更新指定的文字图层
     * @param pvsTextLayer 待更新的文字图层
     * @param viewWidth View 宽
     * @param viewHeight View 高
     * @param canvasWidth 白色画布宽(背景图等比例缩放后的宽)
     * @param canvasHeight 白色画布高(背景图等比例缩放后的高)
     */
    fun updateTextLayerByFont(pvsTextLayer: PvsTextLayer, viewWidth: Int, viewHeight: Int, canvasWidth: Int, canvasHeight: Int) {
        // Lays the text out again after a change of font or text, wrapping at the canvas width
        // minus the default border on both sides, and keeps the layer's scale and rotation.
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        textPaint.color = pvsTextLayer.color;
        textPaint.textSize = pvsTextLayer.textSize;
        textPaint.textAlign = pvsTextLayer.align;
        textPaint.typeface = pvsTextLayer.typeFace;
        textPaint.letterSpacing = pvsTextLayer.horizontalExtra;
        val staticLayout = StaticLayout(
            pvsTextLayer.text,
            textPaint,
            (canvasWidth - Constants.TEXT_DEFAULT_BORDER_MARGIN * 2).toInt(), //初始状态下文字的换行宽度按照画布的宽度来确定
            Layout.Alignment.ALIGN_NORMAL,
            pvsTextLayer.verticalExtra,
            0f,
            false
        )

        //计算最大行宽
        var lineWidth = 0
        for (i in 0 until staticLayout.lineCount) {
            lineWidth = max(lineWidth, staticLayout.getLineWidth(i).toInt())
        }

        //计算原始的中心点
        val centerX = pvsTextLayer.pos.centerX();
        val centerY = pvsTextLayer.pos.centerY();
        // pos holds the displayed, already scaled size, so these are the on-screen width and
        // height.
        val fixedWidth = pvsTextLayer.pos.width();
        val fixedHeight = pvsTextLayer.pos.height();
        //先计算文字理论的中心点 再动态修改宽度
        var left = pvsTextLayer.pos.left;
        var top = pvsTextLayer.pos.top;
        // Moves left by half the growth so the scaled box stays centred: left 100, width 200,
        // scale 1 and a new line width of 260 give left 70.
        left -= ((pvsTextLayer.scaleX * lineWidth) - fixedWidth) / 2;
        // The vertical adjustment also uses scaleX, so it assumes a uniform scale.
        top -= ((pvsTextLayer.scaleX * staticLayout.height) - fixedHeight) / 2;
        val initRect = RectF()
        initRect.apply {
            //动态设置文字图层的宽度和高度
            this.left = left
            right = this.left + lineWidth
            this.top = top
            bottom = this.top + staticLayout.height
        }
        // Unrotated layers snap back to the old top-left corner, so they grow to the right and
        // down. Only rotated layers keep their centre.
        if (pvsTextLayer.rotation == 0f) {//当旋转角度为0时 可以直接这样对新的矩形做处理
            initRect.offsetTo(pvsTextLayer.pos.left, pvsTextLayer.pos.top)
        }
        // The matrix is rebuilt from scratch: rotation and scale around the new centre, then a
        // pre-translation so the translation is applied first.
        pvsTextLayer.matrix.reset();
        //重新设置旋转角度 与 对应的缩放参数
        pvsTextLayer.matrix.postRotate(pvsTextLayer.rotation,initRect.centerX(),initRect.centerY());
        pvsTextLayer.matrix.postScale(pvsTextLayer.scaleX, pvsTextLayer.scaleY, initRect.centerX(), initRect.centerY())
        //重新设置文字左上角平移的位置
        pvsTextLayer.matrix.preTranslate(initRect.left, initRect.top)
        // The matrix uses the unscaled initRect. pos gets a copy passed through
        // RectUtils.scaleRect with scaleX, for the displayed size.
        val fixedRect = RectF(initRect)//获取实际展示的矩形 需要考虑到放大的比例
        RectUtils.scaleRect(fixedRect, pvsTextLayer.scaleX)
        LogUtils.e("当前图层旋转额角度：${pvsTextLayer.rotation}");

        //重新赋值原始数据
        pvsTextLayer.pos = fixedRect;
        pvsTextLayer.lineMaxWidth = lineWidth
        pvsTextLayer.maxHeight = staticLayout.height;
        pvsTextLayer.staticLayout = staticLayout;
    }

    /**
     * 保存草稿
     * @param isFromDraft 是否为从草稿进来的数据
     * @param templateInfo 模板数据
     * @param draftEntity 待保存或者替换的草稿数据
     */
    fun saveDraft(pvsEditView: PvsEditView, isFromDraft: Boolean, templateInfo: TemplateInfo, draftEntity:DraftEntity? = null) {
        showLoading("草稿保存中...");
        launch {

            // A null render aborts before any file or database write.
            val editBitmap = pvsEditView.saveToPhoto();
            if (null == editBitmap) {
                hideLoading();
                showToast("保存失败！")
                return@launch;
            }
            // Named by timestamp, so each save writes a new cover image instead of overwriting the
            // old one.
            val saveLocalPath = CacheUtil.TEMP_CROP_IMAGE_FOLDER + System.currentTimeMillis() + ".png";
            CacheUtil.bitmapSaveToLocal(editBitmap, saveLocalPath);

            //剔除保存需要隐藏的时间线图层
            TimeLineData.handleLayerData(templateInfo);

            val currentTime = System.currentTimeMillis();
            val defaultName = "剪同款-${TimeUtils.getMonthAndDayTime(currentTime)}";
            // When editing a draft, the existing entity, still carrying its own id, is passed to
            // insert with a new cover, JSON, time and name.
            if (isFromDraft) {//从已有的草稿编辑的图片 此处需要更新该条数据
                draftEntity?.let {
                    it.cover = saveLocalPath;
                    it.jsonData = GsonUtils.toJson(templateInfo);
                    it.createTime = currentTime;
                    it.draftName = defaultName;
                    RoomDataBaseUtil.getInstance().draftDao().insert(it);
                }
            }else {//新建草稿
                val json = GsonUtils.toJson(templateInfo);
                // Id 0 marks a new row.
                val draftEntity = DraftEntity(0, defaultName, currentTime, saveLocalPath, 27, json);
                RoomDataBaseUtil.getInstance().draftDao().insert(draftEntity);
            }
            ToastUtils.showShort("草稿保存成功");
            hideLoading();
            // The refresh listener is called on the main thread.
            withContext(Dispatchers.Main) {
                TempOperationUtils.draftOperationListener?.refreshDrafts();
            }
            // The screen is closed only after the draft is written and the listeners are notified.
            finishActivity();
        }
    }

    /**
     * 获取模板主分类
     */
    fun getTemplateCategoryData(lifecycleOwner: LifecycleOwner) {
        if (APPId.equals("YOUR_APP_ID")) {
        }
        // Both a null list and a request failure map to ERROR_CATEGORY_LOAD_FAILED.
        RequestUtils.getCategory(lifecycleOwner, "656e93bf56172400522298d6",APPId,object :BaseCallbackListener<List<SecondFolder>>{
            override fun onHandlerStart() {
            }

            override fun onSuccess(data: List<SecondFolder>?) {
                if (null != data) {
                    templateCategoryData.postValue(data);
                }else {
                    loadRequestError.postValue(ERROR_CATEGORY_LOAD_FAILED);
                }
                checkedHideLoadding("请等待...");
            }

            override fun onFailed(error: String?) {
                loadRequestError.postValue(ERROR_CATEGORY_LOAD_FAILED);
                checkedHideLoadding("请等待...");
            }

        })
    }

    /**
     * 根据模板二级分类获取该分类下的模板列表
     * @param loadType 加载类型
     * @param categoryId 二级分类唯一标识
     */
    fun getTemplateListByCategoryId(lifecycleOwner: LifecycleOwner,loadType:Int,categoryId:String) {

        // Only refresh restarts at page 1; load-more reuses currentPage as it stands.
        if (loadType == LOAD_TYPE_REFRESH) {//刷新的话 需要重新设置页数
            currentPage = 1;
        }

        val appPackageName = AppUtils.getAppPackageName();
        RequestUtils.getTemplateListById(lifecycleOwner, categoryId,appPackageName,currentPage,PAGE_SIZE,object :BaseCallbackListener<List<TemplateInfoEntity>>{
            override fun onHandlerStart() {

            }

            override fun onSuccess(data: List<TemplateInfoEntity>?) {
                if (data != null) {
                    // The clear happens inside the success callback, so a failed refresh keeps the
                    // old list.
                    if (loadType == LOAD_TYPE_REFRESH) {
                        templateList.clear();
                    }
                    // An empty page does not repost the list, so after a refresh that returns
                    // nothing, observers keep the old list even though it was cleared.
                    if (!data.isNullOrEmpty()) {//数据不为空的情况下才添加到集合中
                        templateList.addAll(data);
                        templateListData.postValue(templateList);
                    }
                    // Page 1 with nothing means the category is empty; a later empty page means
                    // the end has been reached.
                    if (currentPage == 1 && data.isEmpty()) {
                        loadRequestError.postValue(ERROR_NO_DATA);
                    }
                    if (currentPage > 1 && data.isEmpty()) {
                        loadRequestError.postValue(ERROR_NO_MORE_DATA);
                    }
                    // Since the page advances only on items, a repeated load-more after the end
                    // asks for the same page again. For example, page 1 returning 26 items moves
                    // to page 2; an empty page 2 stays at 2.
                    if (!data.isNullOrEmpty()) {//不为空的情况下才加页数
                        currentPage++;
                    }
                }else {
                    // A null body on a later page is treated as the end of the data, not as an
                    // error.
                    if (currentPage > 1) {
                        loadRequestError.postValue(ERROR_NO_MORE_DATA);
                    }else {
                        loadRequestError.postValue(ERROR_TEMPLATE_DATA_LOAD_FAILED);
                    }
                }
            }

            override fun onFailed(error: String?) {
                // Failures on later pages are silent; only a first-page failure is reported.
                if (currentPage == 1) {
                    loadRequestError.postValue(ERROR_TEMPLATE_DATA_LOAD_FAILED);
                }
            }
        })
    }

    /**
     * 导出图片
     */
    fun save(pvsEditView: PvsEditView) {
        showLoading("导出中...");
        launch {
            // Every path hides the loading view, but only success posts to saveSuccessState.
            val outPhoto = pvsEditView.saveToPhoto()
            if (null == outPhoto) {
                showToast("导出失败！")
                hideLoading();
                return@launch;
            }
            val localPath = "${CacheUtil.TEMP_EXPORT_IMAGE_FOLDER}OUT_${System.currentTimeMillis()}.png"
            val success = CacheUtil.bitmapSaveToLocal(outPhoto, localPath)
            if (success) {
                showToast("导出成功！")
                saveSuccessState.postValue(localPath)
            }else {
                showToast("导出失败！")
            }
            hideLoading();
        }
    }

    fun loadDrafts() {
        launch {
            // A null query result becomes an empty list, so observers always receive a list.
            val all = RoomDataBaseUtil.getInstance().draftDao().queryAll() ?: ArrayList();
            draftListData.postValue(all);
        }
    }

    /**
     * 复制草稿
     * @param draftEntity 待复制的草稿
     */
    fun copyDrafts(draftEntity: DraftEntity) {
        // The entity is passed to insert as given, and the draft list is then asked to refresh on
        // the main thread.
        launch {
            RoomDataBaseUtil.getInstance().draftDao().insert(draftEntity);
            withContext(Dispatchers.Main) {
                TempOperationUtils.draftOperationListener?.refreshDrafts();
            }
        }
    }

    /**
     * 删除草稿
     * @param draftEntity 待删除的草稿
     */
    fun deleteDrafts(draftEntity: DraftEntity) {
        launch {
            RoomDataBaseUtil.getInstance().draftDao().delete(draftEntity);
            withContext(Dispatchers.Main) {
                TempOperationUtils.draftOperationListener?.refreshDrafts();
            }
        }
    }

    /**
     * 下载一个完整的模板素材包
     */
    @Throws(UnsupportedEncodingException::class)
    fun downloadMaterial(templateInfoEntity: TemplateInfoEntity) {
        // A missing zip_path does nothing, and no loading view is shown.
        val zipPath = templateInfoEntity.zip_path;
        if (null != zipPath) {
            showLoading("请等待...");
            // The URL's last segment, URL-decoded, names the cached zip. Its name without the
            // extension names the unzip folder; a name without a dot makes substring throw.
            val fileName = zipPath.substring(zipPath.lastIndexOf("/") + 1);
            val fileDecode = URLDecoder.decode(fileName, "UTF-8");
            val savePath = CacheUtil.TEMP_CUT_SAME_ZIP_PATH + fileDecode;
            LogUtils.e("下载的文件名：${fileDecode}");//1705395369022.zip
            val name = fileDecode.substring(0, fileDecode.lastIndexOf("."));
            LogUtils.e("下载的zip文件夹名字：${name}");
            val unzipPath = "${CacheUtil.UNZIP_CUT_SAME_FOLDER_PATH}$name${File.separator}";
            LogUtils.e("下载的解压目录文件名：${unzipPath}");
            // An already cached zip skips the network and is unzipped directly.
            if (FileUtils.isFileExists(savePath)) {
                unZipFile(templateInfoEntity, savePath, unzipPath)
            }else {
                val application = BaseApp.application;
                if (null != application) {
                    DownloadCutSameMaterialManager.downloadCutSameTemplate(application,zipPath,savePath,object :DownloadCutSameMaterialManager.DownloadListener {
                        override fun onDownloadSuccess(url: String, downloadPath: String) {
                            unZipFile(templateInfoEntity, savePath, unzipPath)
                        }

                        // A failed download only hides the loading view; no error is posted.
                        override fun onDownloadFailed() {
                            hideLoading()
                        }
                    })
                }
            }
        }
    }

    /**
     * 加载模板中需要替换的图片
     */
    fun unZipFile(templateInfoEntity: TemplateInfoEntity,savePath:String,parentFolder:String) {
        launch {
            // The helper returns the text "NULL" on failure. An empty result means the files were
            // unpacked straight into parentFolder; otherwise its result is the name of a
            // subfolder.
            val unzipFolderName = CacheUtil.upZipCutSameDataToFolder(savePath,parentFolder);
            if(!TextUtils.equals(unzipFolderName,"NULL")){
                val templateFolder:String = if(TextUtils.isEmpty(unzipFolderName)){
                    parentFolder;
                }else {
                    parentFolder + "${unzipFolderName}${File.separator}";
                }
                // Set with a trailing separator, which the path concatenation in init and
                // checkDownloadFont depends on.
                templateInfoEntity.parentFolder = templateFolder;
                LogUtils.d("unZipFile: "+templateFolder);
                //下载必要的字体
                checkDownloadFont(templateInfoEntity);
            }else {
                showToast("文件解析失败！")
                hideLoading();
            }
        }
    }

    /**
     * Reads the unpacked config.json, collects the fonts its text layers need, and either reports
     * success at once or starts downloading the missing fonts.
     */
    private fun checkDownloadFont(templateInfoEntity: TemplateInfoEntity) {
        val font = GsonUtils.fromJson(CommonFunction.getFileJson("${templateInfoEntity.parentFolder}config.json"), TemplateInfo::class.java);
        val textLayers = font.layerList.filter { it.type == 1 && !it.textFont.isNullOrEmpty() }
        //对字体进行检查
        val needFontList = textLayers.map { it.textFont }.toSortedSet();//去重并排序
        val noneFontNames = ArrayList<String>();
        for (fontItem in needFontList) {//需要的字体
            val originFolder = fontItem.substring(0, fontItem.lastIndexOf("."));
            // Must match the lookup path in addTextLayerByData, or fonts will be downloaded but
            // not found.
            val fontPath = File(CacheUtil.UNZIP_FONT_FOLDER_PATH, "$originFolder/$fontItem");
            if (!(fontPath.exists() && fontPath.isFile)) {//不存在的话需要额外下载
                noneFontNames.add(fontItem);
            }
        }
        if (noneFontNames.isEmpty()) {//为空的话不需要下载 直接正常实例化即可
            downloadMaterialSuccess.postValue(templateInfoEntity.parentFolder);
            hideLoading();
        }else {//存在不存在的字体 需要重新下载
            // The loading view stays up until the batch finishes. The completion then posts an
            // empty string, so the folder path is available only through
            // templateInfoEntity.parentFolder.
            downloadFont(noneFontNames)
        }
    }

    /**
     * Each font name is looked up on the server as a template, and its zip is downloaded or taken
     * from the cache, then unzipped into the shared font folder.
     */
    fun downloadFont(needFontList: List<String>):Job {
        return launch {
            // downNum is the total to wait for; downloadFontSize counts both successes and
            // failures, and completion fires when the count reaches downNum. The counter is reset
            // at the start of each batch.
            synchronized(this@TemplateEditModel) { downNum = needFontList.size; downloadFontSize = 0 }
            for (needFontItem in needFontList) {
                val originFont = needFontItem.substring(0, needFontItem.lastIndexOf("."));
                LogUtils.d("需要下载的字体名称: $originFont");
                var template = RequestUtils.apiServices.getTemplate(originFont,AppUtils.getAppPackageName())
                val zipPath = template.zip_path;
                val fileName = zipPath.substring(zipPath.lastIndexOf("/") + 1);
                val fileDecode = URLDecoder.decode(fileName, "UTF-8");
                val savePath = CacheUtil.TEMP_CUT_SAME_ZIP_PATH + fileDecode;
                LogUtils.e("下载的文件名：${fileDecode}");
                val name = fileDecode.substring(0, fileDecode.lastIndexOf("."))
                LogUtils.e("下载的zip文件夹名字：${name}");
                val unzipPath = CacheUtil.UNZIP_FONT_FOLDER_PATH;
                LogUtils.e("下载的解压目录文件名：${unzipPath}");
                // Cached zips skip the download but still count toward the batch, through
                // unZipFontFile.
                if (FileUtils.isFileExists(savePath)) {
                    unZipFontFile(savePath, unzipPath)
                }else {
                    val application = BaseApp.application;
                    if (null != application) {
                        DownloadCutSameMaterialManager.downloadCutSameTemplate(application,zipPath,savePath,object :DownloadCutSameMaterialManager.DownloadListener {
                            override fun onDownloadSuccess(url: String, downloadPath: String) {
                                unZipFontFile(savePath, unzipPath)
                            }

                            override fun onDownloadFailed() {
                                // Failures count as finished too, so one missing font does not
                                // keep the loading view up forever.
                                val finished = synchronized(this@TemplateEditModel) { ++downloadFontSize >= downNum }
                                if (finished) {
                                    downloadMaterialSuccess.postValue("")
                                    hideLoading()
                                }
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Updated only while holding the model's lock, together with downNum, by downloadFont and the
     * unzip and failure callbacks.
     */
    @Volatile
    private var downloadFontSize = 0;
    private var downNum = 0;
    /**
     * Counts one font as finished whether or not the unzip succeeded; the last one to finish posts
     * completion and hides the loading view.
     */
    public fun unZipFontFile(savePath:String,parentFolder:String) {
        launch {
            val unzipFolderName = CacheUtil.upZipCutSameDataToFolder(savePath,parentFolder);
            // A "NULL" result skips only the log line; the counter still advances below.
            if(!TextUtils.equals(unzipFolderName,"NULL")){
                val fontFolder:String = if(TextUtils.isEmpty(unzipFolderName)){
                    parentFolder;
                }else {
                    parentFolder + "${unzipFolderName}${File.separator}";
                }
                LogUtils.d("已下载字体: $fontFolder");
            }
            val finished = synchronized(this@TemplateEditModel) { ++downloadFontSize >= downNum }
            if (finished) {//下载完成
                downloadMaterialSuccess.postValue("")
                hideLoading()
            }
        }
    }
}
