/*
 * Renders the launch screen: a fixed brand block with the icon, app name and channel label, plus
 * one overlay picked from flags that SplashViewModel supplies. A one-time effect asks the view
 * model to fetch the app config, and the flags it sets drive the steps in order. The captcha comes
 * first if required, then the privacy dialog once config is loaded, then the splash ad once
 * privacy is accepted. When the ad finishes, the app goes home. The scene holds no state of its
 * own; it only forwards captcha, privacy and ad events to view model handlers.
 */
package com.torvato.lib_base.scene

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alibaba.android.arouter.launcher.ARouter
import com.torvato.lib_base.R
import com.torvato.lib_base.constant.AppConfig
import com.torvato.lib_base.model.SplashViewModel
import com.torvato.lib_base.ui.SplashAdView
import com.torvato.lib_base.ui.SlidePuzzleCaptchaView

@Composable
fun SplashScene(viewModel: SplashViewModel) {
    // The flags are copied into locals on each composition, and every branch below reads these
    // locals rather than the view model.
    val showSplashAd = viewModel.showSplashAd
    val showUserPrivacy = viewModel.showUserPrivacy
    val privacyAccepted = viewModel.privacyAccepted
    val captchaVerified = viewModel.captchaVerified
    val showCaptcha = viewModel.showCaptcha
    val configLoaded = viewModel.configLoaded
    // This context goes to every view model handler and is also cast to Activity by the reject
    // button.
    val context = LocalContext.current

    // 依照配置逻辑执行流程
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the fetch runs once when the scene enters composition and is not
        // repeated on recomposition.
        viewModel.fetchAppConfig(context)
    }

    // The Box stacks its children, so the captcha or ad drawn after the brand column sits above
    // it; the full-size ad covers the column entirely.
    Box(modifier = Modifier.fillMaxSize().background(Color.White),contentAlignment = Alignment.Center){
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 50.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Image(
                painter = painterResource(id = R.drawable.app_icon),
                contentDescription = "App Icon",
                modifier = Modifier
                    .size(80.dp)
                    .clip(RoundedCornerShape(16.dp)),
                contentScale = ContentScale.Crop
            )

            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = AppConfig.APP_NAME,
                color = Color.Black,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Shows the channel constant from AppConfig under the app name, in smaller text.
            Text(text = AppConfig.APP_UMENG_CHANNEL, color = Color.Black, fontSize = 12.sp)

        }

        // 内容区域
        if (showCaptcha&&!captchaVerified) {
            // Shown whenever a captcha is required and not yet passed, even before configLoaded is
            // true; the view model decides what a result means.
            SlidePuzzleCaptchaView(
                modifier = Modifier.align(Alignment.Center),
                onVerified = {viewModel.handleCaptchaResult(context, it) },
                onResetRequested = { viewModel.resetCaptcha()}
            )
        } else if (showSplashAd&&privacyAccepted&&(!showCaptcha||captchaVerified)) {
            // Needs privacy accepted and the captcha passed or not required. For example, with
            // showCaptcha=false, privacyAccepted=true and showSplashAd=true, the ad shows. If
            // showSplashAd is false, only the brand block remains and this scene triggers no
            // navigation itself.
            SplashAdView(
                modifier = Modifier.fillMaxSize(),
                onTimeFinished = { viewModel.goToHome(context) }
            )
        }
    }

    // 隐私政策弹窗 (当配置加载完成且需要展示)
    if (configLoaded && (!showCaptcha || captchaVerified) && !privacyAccepted) {
        // Needs config loaded and the captcha cleared. For example, with configLoaded=true,
        // showCaptcha=true and captchaVerified=false, the dialog stays hidden behind the captcha
        // step. The empty dismiss handler means back presses and outside taps do nothing, so only
        // the two buttons leave it.
        AlertDialog(
            onDismissRequest = { /* 禁止点击空白处关闭 */ },
            title = { Text("隐私政策更新提示") },
            text = {
                Column (horizontalAlignment = Alignment.Start){
                    Text("感谢使用本产品！\n我们非常重视您的隐私和个人信息保护。在您使用前，请务必阅读、充分理解：", fontSize = 18.sp,color = Color.Gray)
                    //横向排列点击查看隐私政策
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            "《隐私政策》",
                            modifier = Modifier.clickable {
                                // Opens the WebView route through ARouter with the policy URL; the
                                // dialog stays up because privacyAccepted is unchanged.
                                ARouter.getInstance().build("/base/route/WebViewActivity")
                                    .withString("url", AppConfig.PRIVACY_URL).navigation()
                            },
                            color = Color(0XFF2196F3),
                            fontSize = 18.sp
                        )
                        // The user-agreement link and its joining word appear only when
                        // showUserPrivacy is set.
                        if (showUserPrivacy)
                        {
                            Text(
                                "以及",
                                color = Color.Gray,
                                fontSize = 18.sp
                            )
                            Text(
                                "《用户协议》",
                                modifier = Modifier.clickable {
                                    ARouter.getInstance().build("/base/route/WebViewActivity")
                                        .withString("url", AppConfig.USER_PROTOCOL_URL).navigation()
                                },
                                color = Color(0XFF2196F3),
                                fontSize = 18.sp
                            )
                        }
                    }

                    Text(text = "我们将严格按照以上政策为您提供更好的服务。如您同意以上政策，请点击【阅读并同意】按钮开始使用我们的产品及服务。", color = Color.Gray,fontSize = 18.sp)
                }
            },
            confirmButton = {
                Button(onClick = { viewModel.handlePrivacyAccepted(context) }) {
                    // The dialog closes only once handlePrivacyAccepted makes privacyAccepted
                    // true, which also enables the ad branch.
                    Text("阅读并同意")
                }
            },
            dismissButton = {
                TextButton(onClick = {
                    // 拒绝并退出
                    (context as android.app.Activity).finish()
                }) {
                    // Rejecting finishes the host screen, which requires LocalContext to be the
                    // Activity itself for the cast to succeed.
                    Text("残忍拒绝")
                }
            }
        )
    }

}
