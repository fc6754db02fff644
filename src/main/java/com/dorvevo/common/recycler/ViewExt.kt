/*
 * Visibility shortcuts, plus a click listener that ignores any click arriving within an interval
 * of the last accepted one.
 */
package com.dorvevo.common.recycler

import android.view.View

/**
 * 展示组件
 */
fun View.show() {
    visibility = View.VISIBLE
}

/**
 * 隐藏组件
 */
fun View.hide() {
    visibility = View.GONE
}

/**
 * 相对于 [hide] 此属性占用空间
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Shared by every view using the listener, so an accepted click on one view blocks all of them.
 */
private var lasTime = 0L

private const val TIME_INTERVER = 500

/**
 * 防抖点击
 */
fun View.setOnFastClickListener(timeInterver: Int = TIME_INTERVER, onClick: (View) -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        val time = now - lasTime
        // With the default 500, a click 300 ms after an accepted one is dropped, and lasTime stays
        // unchanged.
        if (time <= timeInterver) {
            return@setOnClickListener
        } else {
            lasTime = now
        }
        onClick(this)
    }
}
