/*
 * Supplies the fixed color palette; each call returns a new mutable list of twelve ARGB ints,
 * always in the same order.
 */
package com.ixlevel.moduleimageeditor.constants

import android.graphics.Color

object ColorData {

    fun getDefaultColors(): List<Int> {
        val array = ArrayList<Int>()
        array.add(0)
        array.add(Color.BLACK)
        array.add(Color.GRAY)
        array.add(Color.RED)
        array.add(Color.WHITE)
        array.add(Color.BLUE)
        array.add(Color.YELLOW)
        // parseColor reads #RRGGBB as a fully opaque color.
        array.add(Color.parseColor("#FFCDCD"))
        array.add(Color.parseColor("#A2F0A1"))
        array.add(Color.parseColor("#B6B6FE"))
        array.add(Color.parseColor("#FF9999"))
        array.add(Color.parseColor("#B3FFFF"))
        return array
    }
}
