/*
 * Builds the category tabs for a MagicIndicator navigator over a ViewPager, labelling each tab
 * with at most the first two characters of its category name. A tab tap jumps the pager to that
 * page without animation and feeds the same index to the indicator as a selected, zero-offset
 * page. The navigator's callbacks restyle the label: a selected tab gets larger bold text and one
 * background, and a deselected tab gets smaller regular text and another background. No indicator
 * shape is drawn beneath the tabs.
 */
package com.sy.module_onekey_puzzle_hmy.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.ixlevel.lib_aixiutudata.home.SecondFolder
import com.sy.module_onekey_puzzle_hmy.R
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class TemplateCategoryTabAdapter(
    val categoryData: List<SecondFolder>,
    val viewPager: ViewPager,
    val magicIndicator: MagicIndicator
) : CommonNavigatorAdapter() {

    var onClickSearch: (()->Unit)? = null

    val selectColor: Int = Color.parseColor("#000000")
    val unSelectColor: Int = Color.parseColor("#000000")

    /**
     * One tab per category, so title indices stay within the list bounds.
     */
    override fun getCount(): Int {
        return categoryData.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val commonPagerTitleView = CommonPagerTitleView(context)
        commonPagerTitleView.setContentView(R.layout.module_onekey_puzzle_item_category_tab)
        val tabName = commonPagerTitleView.findViewById<TextView>(R.id.tvTabName)
        // Every branch keeps only the first two characters: "Recommend" becomes "Re", while a
        // one-character name is kept whole and an empty name gives an empty label.
        when (index) {
            0 -> {
                tabName.text = categoryData[index].category_name.take(2)
            }

            1 -> {
                tabName.text = categoryData[index].category_name.take(2)
            }

            else -> {
                tabName.text = categoryData[index].category_name.take(2)
            }
        }

        commonPagerTitleView.setOnClickListener {
            // The jump is immediate because false turns off the pager's scroll animation.
            viewPager.setCurrentItem(index, false)
            // The indicator is updated directly, so the new tab shows as selected in the same tap.
            magicIndicator.onPageSelected(index)
            // A zero scroll offset places the indicator exactly on the tapped tab.
            magicIndicator.onPageScrolled(index, 0f, 0)
        }

        commonPagerTitleView.onPagerTitleChangeListener =
            object : CommonPagerTitleView.OnPagerTitleChangeListener {
                override fun onSelected(index: Int, totalCount: Int) {
                    tabName.setTextColor(selectColor)
                    // The Kotlin textSize setter takes scaled pixels, so selected labels grow from
                    // 14sp to 18sp.
                    tabName.textSize = 18f
                    val drawable=tabName.resources.getDrawable( R.drawable.a_sy_13)
                    // The selected background comes from a mipmap resource.
                    tabName.setBackgroundResource( R.mipmap.a_mb_3)
                    tabName.typeface = Typeface.DEFAULT_BOLD
                }

                override fun onDeselected(index: Int, totalCount: Int) {
                    tabName.setTextColor(unSelectColor)
                    tabName.textSize = 14f
                    // Deselected tabs are given their own background drawable instead of having it
                    // cleared, so every tab keeps a visible shape.
                    tabName.setBackgroundResource( R.drawable.module_catalogue_un_sel_bg)
                    // Restoring the default typeface undoes the bold set when the tab was
                    // selected.
                    tabName.typeface = Typeface.DEFAULT
                }

                // Both progress hooks are empty, so size, weight and background only switch at
                // select and deselect.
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

    override fun getIndicator(context: Context?): IPagerIndicator? {
        return null
    }
}
