/*
 * Dp-to-px conversion by the system density, plus shortcuts to hide or show a view.
 */
package com.ixlevel.lib_photoedit.utils

import android.content.res.Resources
import android.view.View

/** This many dp in px. */
fun Number.getDp(): Float = toFloat() * Resources.getSystem().displayMetrics.density

/**
 * On the JVM the extension above also takes one Number, so this form is named dpOf.
 */
@JvmName("dpOf")
fun getDp(value: Number): Float = value.getDp()

val Int.dp: Float
    get() = getDp()

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}
