package com.dorvevo.common.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a linear list: [space] pixels between items and [edge] pixels before the first and
 * after the last, along the list's orientation.
 */
class CustomItemDecoration(context: Context, private val space: Float, private val edge: Float) :
    RecyclerView.ItemDecoration() {

    constructor(context: Context, space: Int, edge: Int) : this(context, space.toFloat(), edge.toFloat())

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed has no adapter position; its offsets are then left at zero.
        if (position == RecyclerView.NO_POSITION) return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // Each gap gets half from each side, so neighbours are space apart; e.g. space 20 and edge
        // 30 over 3 items give 30/10, 10/10 and 10/30.
        val before = if (position == 0) edge else space / 2
        // A single item is both first and last, so it gets edge on both sides.
        val after = if (position == last) edge else space / 2
        // Any layout manager that is not a LinearLayoutManager gets horizontal offsets.
        val vertical = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.VERTICAL
        // toInt truncates: space 5 gives 2 per side, a gap of 4.
        if (vertical) outRect.set(0, before.toInt(), 0, after.toInt())
        else outRect.set(before.toInt(), 0, after.toInt(), 0)
    }
}
