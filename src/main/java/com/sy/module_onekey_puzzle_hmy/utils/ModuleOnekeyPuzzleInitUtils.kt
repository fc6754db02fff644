/*
 * Sets up the module's shared services and holds the two image folders that other code reads.
 * Loading the object registers default SmartRefreshLayout header and footer creators. init() then
 * starts the Room database, dialog style, Retrofit client and disk cache, and assigns the folders.
 * Reading imgCacheDir or imgSaveDir before init() runs throws
 * UninitializedPropertyAccessException.
 */
package com.sy.module_onekey_puzzle_hmy.utils

import android.app.Application
import android.os.Environment
import com.ixlevel.lib_aixiutudata.database.RoomDataBaseUtil
import com.ixlevel.lib_http_material.RequestUtils
import com.ixlevel.lib_http_material.MaterialUrl
import com.blankj.utilcode.util.FileUtils
import com.torvato.lib_base.BaseApp
import com.kongzue.dialog.util.DialogSettings
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sy.module_onekey_puzzle_hmy.R
import java.io.File
import kotlin.jvm.JvmStatic

object ModuleOnekeyPuzzleInitUtils {
    lateinit var imgCacheDir: File

    lateinit var imgSaveDir: File


    /**
     * Runs once, when the object is first accessed, so the first call to init() registers these
     * creators before its own body runs.
     */
    init {
        //设置刷新头默认创建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            //全局设置（优先级最低）
            layout.setPrimaryColorsId(R.color.white, android.R.color.black) //全局设置主题颜色
            // The header is built from BaseApp.application rather than the context passed to the
            // creator.
            ClassicsHeader(BaseApp.application)
        }

        //设置加载更多默认创建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            layout.setPrimaryColorsId(R.color.white, android.R.color.black) //全局设置主题颜色
            ClassicsFooter(context).setDrawableSize(20f)
        }
    }

    /**
     * 模块初始化
     */
    @JvmStatic fun init(application: Application) {
        //数据库初始化
        RoomDataBaseUtil.init(application)
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS
        DialogSettings.init()

        //网络初始化
        RequestUtils.initRetrofit(MaterialUrl.BASE_URL)

        //磁盘缓存初始化
        CacheUtil.init(application)

        imgCacheDir = File("${application.filesDir}${File.separator}onekeyPuzzleCache") //一键拼图图片缓存文件夹
        imgSaveDir = File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).path}${File.separator}") //一键拼图图片保存的文件夹
        // Clearing and then recreating the cache folder on every init leaves it present and empty;
        // mkdirs covers the first run, when the folder does not exist yet.
        FileUtils.deleteAllInDir(imgCacheDir)
        imgCacheDir.mkdirs()
    }
}
