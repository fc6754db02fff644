/*
 * Shows a white card with a prompt and an embedded slide-puzzle captcha whose image is picked at
 * random from 25 drawables. The chosen resource id is held in remembered state. The refresh
 * button, a failed match and the reset effect each replace it. Because the AndroidView update
 * block reads that state, each change applies the image again and registers the match callback
 * again. Results go out through onVerified, and a failed attempt also calls onResetRequested.
 */
package com.torvato.lib_base.ui

import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import com.torvato.lib_base.R
import com.heng.captcha.puzzle.SlidePuzzleCaptchaHelper

// 拼图图片资源列表，每次随机选取一张
private val captchaDrawables = listOf(
    R.drawable.base_captcha1,
    R.drawable.base_captcha2,
    R.drawable.base_captcha3,
    R.drawable.base_captcha4,
    R.drawable.base_captcha5,
    R.drawable.base_captcha6,
    R.drawable.base_captcha7,
    R.drawable.base_captcha8,
    R.drawable.base_captcha9,
    R.drawable.base_captcha10,
    R.drawable.base_captcha11,
    R.drawable.base_captcha12,
    R.drawable.base_captcha13,
    R.drawable.base_captcha14,
    R.drawable.base_captcha15,
    R.drawable.base_captcha16,
    R.drawable.base_captcha17,
    R.drawable.base_captcha18,
    R.drawable.base_captcha19,
    R.drawable.base_captcha20,
    R.drawable.base_captcha21,
    R.drawable.base_captcha22,
    R.drawable.base_captcha23,
    R.drawable.base_captcha24,
    R.drawable.base_captcha25
)
/**
 * onVerified gets true or false for each completed slide. onResetRequested is called only after a
 * failure, and it is also the key that restarts the image-picking effect.
 */
@Composable
fun SlidePuzzleCaptchaView(
    modifier: Modifier = Modifier,
    onVerified: (Boolean) -> Unit,
    onResetRequested: () -> Unit
) {

    // The update block loads the drawable through this context rather than through the view's own.
    val context = LocalContext.current

    // 使用 remember 保存一个随机 drawable 的资源 ID，使其在重组期间保持稳定
    var puzzleDrawableRes by remember { mutableStateOf(captchaDrawables.random()) }

    // 当 onResetRequested 变化时，更新 puzzleDrawableRes
    LaunchedEffect(onResetRequested) {
        // Runs on first composition and again whenever a different onResetRequested instance is
        // passed. A caller that recreates the lambda on each recomposition gets a new image each
        // time, and random may return the same id again.
        puzzleDrawableRes = captchaDrawables.random()
    }

    Column(
        modifier = modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "请滑动验证，验证通过后即可使用本 APP",
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp),
            color = Color.Black,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        // 使用 AndroidView 将原生的 SlidePuzzleCaptchaView 嵌入 Compose 中
        AndroidView(
            factory = { ctx ->
                // 动态加载布局
                val inflater = LayoutInflater.from(ctx)
                // 使用 inflate 将布局文件转换成 View
                val view = inflater.inflate(R.layout.base_custom_slide_captcha_view, null)
                val slideView = view as CustomSlidePuzzleCaptchaView
                // 创建 SlidePuzzleCaptchaHelper 以设置拼图图片和回调
                val helper = SlidePuzzleCaptchaHelper.create(slideView)
                // 设置刷新按钮点击事件，重新生成拼图图片
                val imRefresh = helper.coverView.findViewById<View>(R.id.img_refresh)
                imRefresh?.setOnClickListener {
            // 更新 puzzleDrawableRes 为新的随机图片
            puzzleDrawableRes = captchaDrawables.random()
            // 调用 helper 重置拼图
            helper.resetPuzzle()
        }
        slideView
    },
    modifier = Modifier
    .fillMaxWidth()
    .background(Color.White),
    update = { view ->
        // 更新视图，设置拼图图片和匹配回调
        val helper = SlidePuzzleCaptchaHelper.create(view)
        val drawable = context.getDrawable(puzzleDrawableRes)
        if (drawable != null) {
            helper.setPuzzleDrawable(drawable)
        } else {
            // Used when getDrawable returns null: the platform gallery icon id is passed instead,
            // through the resource-id overload.
            helper.setPuzzleDrawable(android.R.drawable.ic_menu_gallery)
        }
        helper.matchedCallBack { matchDegree, duration ->
            Log.d("SlidePuzzleCaptcha", "matchedDegree: $matchDegree, duration: $duration")
            // A degree below 0.1 passes. For example, 0.05 calls onVerified(true) and leaves the
            // puzzle unchanged, while 0.1 or 0.3 takes the failure branch.
            if (matchDegree < 0.1) {
                onVerified(true)
            } else {
                // The caller hears false before the seek bar is reset and the image changes. The
                // new image id triggers update again, which calls create and registers this
                // callback once more.
                onVerified(false)
                // 验证失败时重置拼图
                helper.resetSeekBar()
                // 更新 puzzleDrawableRes 为新的随机图片
                puzzleDrawableRes = captchaDrawables.random()
                // 通知调用方请求重置
                onResetRequested()
            }
        }
    }
)
}
// Keyed on Unit, so it is set up once on entering composition, and onDispose runs only on leaving
// it. The disposal block currently does nothing.
DisposableEffect(key1 = Unit) {
    onDispose {
        // 如果需要可以在这里执行资源清理操作
    }
}
}
