/*
 * Supplies a MagicIndicator navigator with one tab title per category, each inflated from a shared
 * tab layout and labelled with the category's full name. Tapping a tab jumps the ViewPager
 * straight to that page and pushes matching selection and scroll events into the indicator, so the
 * highlight moves at once. The navigator's select and deselect callbacks then swap the label's
 * text color and background. No sliding indicator is drawn, because getIndicator returns null.
 */
package com.sy.module_onekey_puzzle_hmy.adapter

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.ixlevel.lib_aixiutudata.home.SecondFolder
import com.sy.module_onekey_puzzle_hmy.R
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class JigsawCategoryTabAdapter(
    private val categoryData: List<SecondFolder>,
    private val viewPager: ViewPager,
    private val magicIndicator: MagicIndicator
) : CommonNavigatorAdapter() {

    var onClickSearch: (()->Unit)? = null

    val selectColor: Int = Color.parseColor("#000000")
    val unSelectColor: Int = Color.parseColor("#FFFFFF")

    /**
     * The navigator builds one title per list entry, so every index passed to getTitleView lies in
     * 0 until categoryData.size.
     */
    override fun getCount(): Int {
        return categoryData.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val commonPagerTitleView = CommonPagerTitleView(context)
        commonPagerTitleView.setContentView(R.layout.module_onekey_puzzle_item_category_tab)
        // The label is captured by the listener below, so each title view restyles only its own
        // TextView.
        val tabName = commonPagerTitleView.findViewById<TextView>(R.id.tvTabName)
        tabName.text = categoryData[index].category_name

        commonPagerTitleView.setOnClickListener{
            // Passing false jumps without the page-scroll animation.
            viewPager.setCurrentItem(index, false)
            // The indicator is told about the page directly, so its selected tab changes in the
            // same tap without waiting for the pager callbacks.
            magicIndicator.onPageSelected(index)
            // A zero offset pins the indicator exactly on the tapped index rather than part-way
            // between two tabs.
            magicIndicator.onPageScrolled(index,0f,0)
        }

        commonPagerTitleView.onPagerTitleChangeListener =
            object : CommonPagerTitleView.OnPagerTitleChangeListener {
                override fun onSelected(index: Int, totalCount: Int) {
                    tabName.setTextColor(selectColor)
                    tabName.setBackgroundResource(R.drawable.module_jigsaw_sel_bg)
                }

                override fun onDeselected(index: Int, totalCount: Int) {
                    tabName.setTextColor(unSelectColor)
                    // Clearing the background removes the highlight that onSelected set, leaving
                    // only the color change.
                    tabName.setBackgroundDrawable(null)
                }

                // The enter and leave hooks are left empty, so styling does not blend during a
                // swipe and only flips in onSelected and onDeselected.
                override fun onEnter(
                    index: Int,
                    totalCount: Int,
                    enterPercent: Float,
                    leftToRight: Boolean
                ) {
                }

                override fun onLeave(
                    index: Int,
                    totalCount: Int,
                    leavePercent: Float,
                    leftToRight: Boolean
                ) {
                }

            }

        return commonPagerTitleView
    }

    /**
     * Returning null means the navigator draws no underline or other indicator shape beneath the
     * titles.
     */
    override fun getIndicator(context: Context?): IPagerIndicator? {
        return null
    }
}
