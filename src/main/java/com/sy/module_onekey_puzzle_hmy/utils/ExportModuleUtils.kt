/*
 * Launches share intents that hand an image or video file to other apps, either to fixed
 * activities in the com.tencent.mm and com.tencent.mobileqq packages or through a system chooser.
 * shareToWeChat and both shareToQQ overloads first scan the installed packages for the target app
 * and show a toast and stop if it is absent. Each method then builds an ACTION_SEND intent with
 * the file in EXTRA_STREAM. Methods that take currentVideoUri parse that string when
 * BuildSdkUtils.isAndroidQ() is true; otherwise they build a FileProvider uri for the file under
 * the authority "<packageName>.fileProvider". The class holds no state beyond its lazily created
 * singleton.
 */
package com.sy.module_onekey_puzzle_hmy.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.ToastUtils
import com.dorvevo.common.utils.BuildSdkUtils
import java.io.File
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

class ExportModuleUtils private constructor() {
    companion object {
        @JvmStatic
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ExportModuleUtils() }
    }

    /**
     * 分享到微信
     */
    fun shareToWeChat(
        context: Context,
        picFile: File?,
        currentVideoUri: String
    ) {
        //判断是否安装微信
        if (isWeixinAvilible(context)) {
            //分享到微信好友
            shareWechatFriend(
                context,
                picFile,
                currentVideoUri
            )
        } else {
            ToastUtils.showShort("请先安装微信")
        }
    }

    /**
     * 开始分享到微信
     */
    private fun shareWechatFriend(
        context: Context,
        picFile: File?,
        currentVideoUri: String
    ) {
        val intent = Intent()
        val comp = ComponentName(
            "com.tencent.mm",
            "com.tencent.mm.ui.tools.ShareImgUI")
        intent.component = comp
        intent.action = Intent.ACTION_SEND
        intent.type = "image/*"
        // If picFile is null, not a regular file or missing, no EXTRA_STREAM is attached, but the
        // chooser is still launched with an empty share.
        if (picFile != null && picFile.isFile && picFile.exists()) {
            val imageUri: Uri
            if (BuildSdkUtils.isAndroidQ()) {
                // On this branch picFile is used only for the existence check above; the shared
                // content is whatever currentVideoUri names.
                imageUri = Uri.parse(currentVideoUri)
            } else {
                // getUriForFile needs a provider declared with this authority, e.g.
                // com.example.app.fileProvider for package com.example.app, and throws
                // IllegalArgumentException if the file is outside its configured paths; nothing
                // here catches it, so it reaches the caller of shareToWeChat.
                imageUri = FileProvider.getUriForFile(
                    context,
                    """${context.packageName}.fileProvider""",
                    picFile
                )
            }

            intent.putExtra(Intent.EXTRA_STREAM, imageUri)
        }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(Intent.createChooser(intent, "Share"))
    }

    /**
     * 判断微信是否安装
     */
    fun isWeixinAvilible(context: Context): Boolean {
        val packageManager = context.packageManager// 获取packagemanager
        // Walks every installed package and returns true on the first exact name match with
        // com.tencent.mm; an empty list gives false.
        val pinfo = packageManager.getInstalledPackages(0)// 获取所有已安装程序的包信息
        for (i in pinfo.indices) {
            val pn = pinfo[i].packageName
            if (pn == "com.tencent.mm") {
                return true
            }
        }
        return false
    }


    /* 判断QQ是否安装 */
    fun isQQClientAvailable(context: Context): Boolean {
        val packageManager = context.packageManager
        // Same linear scan as isWeixinAvilible, matching com.tencent.mobileqq instead.
        val pinfo = packageManager.getInstalledPackages(0)
        for (i in pinfo.indices) {
            val pn = pinfo[i].packageName
            if (pn == "com.tencent.mobileqq") {
                return true
            }
        }
        return false
    }

    /**
     * 分享到微信
     */
    fun shareWechatFriend(context: Context, picFile: File) {
        // Unlike shareToWeChat, this overload skips the installed-package check and always builds
        // a FileProvider uri, whatever the SDK check would return.
        val intent = Intent()
        val comp = ComponentName(
            "com.tencent.mm",
            "com.tencent.mm.ui.tools.ShareImgUI"
        )
        intent.component = comp
        intent.action = Intent.ACTION_SEND
        intent.type = "image/*"
        if (picFile.isFile && picFile.exists()) {
            val imageUri: Uri = FileProvider.getUriForFile(
                context,
                """${context.packageName}.fileProvider""",
                picFile
            )
            intent.putExtra(Intent.EXTRA_STREAM, imageUri)
        }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(Intent.createChooser(intent, "Share"))
    }

    fun shareToQQ(context: Context, videoPath: String, currentVideoUri: String) {
        if (!isQQClientAvailable(context)) {
            ToastUtils.showShort("未安装手机QQ")
            return
        }
        // Any exception while building or launching the intent, e.g. from getUriForFile or from
        // startActivity, is turned into the "分享失败！" toast instead of propagating.
        try {
            val file = File(videoPath)
            val intent = Intent(Intent.ACTION_SEND)
            val imageUri: Uri
            if (BuildSdkUtils.isAndroidQ()) {
                imageUri = Uri.parse(currentVideoUri)
            } else {
                imageUri = FileProvider.getUriForFile(
                    context,
                    """${context.packageName}.fileProvider""",
                    file
                )
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.setType("image/*")
            val componentName = ComponentName(
                "com.tencent.mobileqq",
                "com.tencent.mobileqq.activity.JumpActivity"
            )
            intent.component = componentName
            intent.putExtra(Intent.EXTRA_STREAM, imageUri)
            // The intent is started directly rather than through a chooser, so the named
            // JumpActivity is opened without a picker.
            context.startActivity(intent)
        } catch (e: java.lang.Exception) {
            ToastUtils.showShort("分享失败！")
        }
    }

    /**
     * Same flow as the three-argument shareToQQ, but the uri always comes from FileProvider for
     * videoPath.
     */
    fun shareToQQ(context: Context, videoPath: String) {
        if (!isQQClientAvailable(context)) {
            ToastUtils.showShort("未安装手机QQ")
            return
        }
        try {
            val file = File(videoPath)
            val intent = Intent(Intent.ACTION_SEND)
            //获取文件的Uri
            val imageUri: Uri = FileProvider.getUriForFile(context, context.packageName + ".fileProvider", file)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.setType("image/*")
            val componentName = ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity")
            intent.component = componentName
            intent.putExtra(Intent.EXTRA_STREAM, imageUri)
            context.startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.showShort("分享失败！")
        }
    }

    fun shareToMore(context: Context, videoPath: String, currentVideoUri: String) {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            val file = File(videoPath)
            // A missing file at videoPath ends the call with no toast, even though the Q branch
            // would share currentVideoUri rather than the file.
            if (file.exists()) {
                intent.type = "video/*"
                val imageUri: Uri
                if (BuildSdkUtils.isAndroidQ()) {
                    imageUri = Uri.parse(currentVideoUri)
                    intent.putExtra(Intent.EXTRA_STREAM, imageUri)
                } else {
                    imageUri = FileProvider.getUriForFile(
                        context,
                        """${context.packageName}.fileProvider""",
                        file
                    )
                    intent.putExtra(Intent.EXTRA_STREAM, imageUri)
                }
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                // Subject and text extras both carry the same placeholder string.
                intent.putExtra(Intent.EXTRA_SUBJECT, "发送文件...");
                intent.putExtra(Intent.EXTRA_TEXT, "发送文件...");

                context.startActivity(Intent.createChooser(intent, "Share File"));
            }
        } catch (e: java.lang.Exception) {
            ToastUtils.showShort("分享失败！")
        }
    }

}
