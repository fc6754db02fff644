/*
 * Binds FeedbackTypeAdapter's second item into a real view and checks that a click on it shows its
 * label and reports its paired code through the item listener.
 */
package com.zaltabex.libbasecoreui.adapter

import android.app.Activity
import android.util.Pair
import android.widget.FrameLayout
import android.widget.TextView
import com.zaltabex.libbasecoreui.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedbackTypeAdapterTest {

    @Test
    fun aTappedFeedbackTypeReportsItsCode() {
        val parent = FrameLayout(Robolectric.buildActivity(Activity::class.java).setup().get())
        // Each pair is a label and the code reported when that item is tapped.
        val adapter = FeedbackTypeAdapter(listOf(Pair("功能异常", 1), Pair("产品建议", 5)))
        // -1 marks that no report has arrived.
        var reported = -1
        adapter.setItemListener { reported = it }
        val holder = adapter.createViewHolder(parent, 0)
        adapter.bindViewHolder(holder, 1)

        holder.itemView.performClick()
        assertEquals("产品建议", holder.itemView.findViewById<TextView>(R.id.tv_type).text.toString())
        assertEquals(5, reported)
    }
}
