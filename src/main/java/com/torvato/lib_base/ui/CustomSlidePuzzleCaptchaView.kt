/*
 * Lets the library slide-puzzle view be inflated from layout XML with zero padding.
 */
package com.torvato.lib_base.ui

import android.content.Context
import android.util.AttributeSet

import com.heng.captcha.puzzle.SlidePuzzleCaptchaView

class CustomSlidePuzzleCaptchaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : SlidePuzzleCaptchaView(context, attrs, defStyleAttr) {

    init {
        // Runs after the superclass constructor, so it overrides any padding set through XML
        // attributes or style.
        setPadding(0,0,0,0)
    }
}
