/*
 * Adds view extensions: a click listener that ignores taps QuickClickUtils reports as too fast,
 * plus shorthand for the three visibility states.
 */
package com.ixlevel.moduleimageeditor.utils

import android.view.View

import com.zaltabex.lib_pictureselect.utils.QuickClickUtils

fun View.setOnFastClickListener(listener:(view: View) -> Unit) {
    setOnClickListener {
        if (QuickClickUtils.isFastClick()){
            return@setOnClickListener
        }
        listener.invoke(this)
    }
}

fun View.gone(){
    visibility = View.GONE
}

fun View.visible(){
    visibility = View.VISIBLE
}

fun View.invisible(){
    visibility = View.INVISIBLE
}
