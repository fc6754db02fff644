/*
 * Counts app-wide jump requests and, on each call, either runs the action at once or runs it
 * behind a paid-mode check, a reward video or a delayed interstitial. Every path ends in a helper
 * that runs the stored action and then bumps or zeroes the shared count.
 */
package com.dorvevo.common.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.torvato.lib_base.constant.AdConfig
import com.torvato.lib_base.constant.AppConfig
import com.torvato.lib_base.utils.AdUtils
import kotlin.jvm.JvmStatic

object GlobalCountUtil {
    private var adClickCount = 0
    /**
     * Holds the pending action until a helper runs it; a second call made before an ad or check
     * callback fires replaces it.
     */
    private var jumpAction: (() -> Unit)? = null

    @JvmStatic
    fun incrementAndJump(context: Context, rewarded: String, interstitial: String, action: () -> Unit) {
        val currentCount = adClickCount
        jumpAction = action

        // The first branch wins at 10, so the reward branch only sees 9, 11, 12 and so on.
        when {
            // 如果计数达到5的倍数且不为0
            currentCount % 5 == 0 && currentCount != 0 -> {
                when {
                    AppConfig.PAYMODEL -> AdUtils.checkFunction(context) {
                        executeActionAndReset()
                    }
                    interstitial == "插屏关" -> executeActionAndIncrease()
                    else -> {
                        executeActionAndIncrease()
                        // The action has already run by now; the interstitial is requested 300 ms
                        // later on the main thread.
                        Handler(Looper.getMainLooper()).postDelayed({
                            AdUtils.loadNewInteractionAd(context)
                        }, 300)
                    }
                }
            }

            // 如果计数达到9，且激励视频状态打开
            currentCount >= 9 && rewarded == "激励视频" -> {
                when {
                    AppConfig.PAYMODEL -> AdUtils.checkFunction(context) {
                        executeActionAndReset()
                    }
                    AdConfig.SWITCH && !AdConfig.APPID.isNullOrEmpty() -> {
                        if (!AdConfig.REWARDVIDEOID.isNullOrEmpty()) {
                            AdUtils.loadRewardVideoAd(context) {
                                executeActionAndReset()
                            }
                        } else {
                            executeActionAndReset()
                        }
                    }
                    else -> executeActionAndReset()
                }
            }

            // 如果计数达到9，但激励视频状态关闭
            currentCount >= 9 && rewarded == "激励视频关" -> {
                executeActionAndIncrease()
            }

            // 默认情况，增加计数并执行跳转动作
            else -> {
                executeActionAndIncrease()
            }
        }
    }

    // 执行跳转动作并增加计数
    private fun executeActionAndIncrease() {
        jumpAction?.invoke()
        // The count rises after the action runs, so 4 becomes 5 and the next call takes the first
        // branch.
        adClickCount++
        jumpAction = null
    }

    // 执行跳转动作并重置计数
    private fun executeActionAndReset() {
        jumpAction?.invoke()
        adClickCount = 0
        jumpAction = null
    }
}
