package com.dorvevo.common.utils

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads pictures into image views with Glide. */
object ImageLoadManager {

    /** [source] is a URL, a file path or a drawable resource id. */
    @JvmStatic
    fun loadForImageView(imageView: ImageView, source: Any?) {
        // Glide.with(imageView) ties the request to the view's fragment or activity, so it stops
        // when that one stops.
        Glide.with(imageView).load(source).into(imageView)
    }

    /** Loads a URL or file path directly. */
    @JvmStatic
    fun loadForImageViewNoProxy(imageView: ImageView, path: String?) {
        loadForImageView(imageView, path)
    }
}
