/*
 * Supplies tab titles for a MagicIndicator navigator, one for each string in data, each built from
 * a custom layout holding a name and a selection mark. The navigator's onSelected and onDeselected
 * callbacks recolor the name and show or hide the mark. A tab click moves the indicator to that
 * index and reports the index and title to the listener. No indicator line is drawn, because
 * getIndicator returns null.
 */
package com.ixlevel.moduleimageeditor.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.ixlevel.moduleimageeditor.R
import com.ixlevel.moduleimageeditor.utils.visible
import com.zaltabex.libbasecoreui.listener.OnListClickListener

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class StickerTabAdapter(
    val magicIndicator: MagicIndicator,
    val data: List<String>
) : CommonNavigatorAdapter() {
    /**
     * These colors are read only when a tab changes state, so new values apply at the next change,
     * not to tabs already painted.
     */
    var selecColor = Color.parseColor("#F75D99")
    var unSelecColor = Color.parseColor("#999999")
    var onListClickListener: OnListClickListener<String>? = null
    override fun getCount(): Int {
        return data.size
    }

    override fun getTitleView(
        context: Context,
        index: Int
    ): IPagerTitleView {
        val commonPagerTitleView = CommonPagerTitleView(context)
        commonPagerTitleView.setContentView(R.layout.item_sticker_tab_layout)
        val tvTabName = commonPagerTitleView.findViewById<TextView>(R.id.tvTabName)
        val ivSelectStatus = commonPagerTitleView.findViewById<ImageView>(R.id.ivSelectStatus)
        tvTabName.text = data.get(index)
        commonPagerTitleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView
        .OnPagerTitleChangeListener {
            override fun onSelected(index: Int, totalCount: Int) {
                tvTabName.setTextColor(selecColor)
                ivSelectStatus!!.visible()
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                tvTabName.setTextColor(unSelecColor)
                // INVISIBLE keeps the mark's space, so the tab's width stays the same in both
                // states.
                ivSelectStatus.setVisibility(View.INVISIBLE)
            }

            // Scroll progress is ignored; colors switch only on full select or deselect.
            override fun onLeave(
                index: Int,
                totalCount: Int,
                leavePercent: Float,
                leftToRight: Boolean
            ) {
            }

            override fun onEnter(
                index: Int,
                totalCount: Int,
                enterPercent: Float,
                leftToRight: Boolean
            ) {
            }
        })
        commonPagerTitleView.setOnClickListener {
            // The click drives the indicator itself: it marks index as the selected page and
            // reports a scroll at zero offset, so the indicator moves to the tapped tab on the
            // click alone.
            magicIndicator.onPageSelected(index)
            magicIndicator.onPageScrolled(index, 0f, 0)
            onListClickListener?.itemClick(
                index, data.get(index)
            )
        }
        return commonPagerTitleView
    }

    override fun getIndicator(context: Context?): IPagerIndicator? {
        return null
    }
}
