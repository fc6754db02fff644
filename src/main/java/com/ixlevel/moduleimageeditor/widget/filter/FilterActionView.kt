/*
 * Shows filter presets for a category as a horizontal list and reports the picked FilterData to
 * the host. initBottomView sets the layout manager and spacing once. changeAdapter then swaps in a
 * new FilterAdapter for each category string looked up in FilterConfig.filterMaps. The
 * filterAdapter field is shared between changeAdapter and the original-image button. That button
 * resets the current adapter's selection and reports a FilterData built here rather than taken
 * from the list.
 */
package com.ixlevel.moduleimageeditor.widget.filter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevel.moduleimageeditor.R
import com.ixlevel.moduleimageeditor.adapter.FilterAdapter
import com.ixlevel.moduleimageeditor.constants.FilterConfig
import com.ixlevel.moduleimageeditor.databinding.ActionFilterSettingLayoutBinding
import com.ixlevel.moduleimageeditor.entity.FilterData
import com.ixlevel.moduleimageeditor.widget.BaseActionView
import com.blankj.utilcode.util.ConvertUtils
import com.dorvevo.common.utils.CustomItemDecoration
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class FilterActionView(context: Context) :
    BaseActionView<ActionFilterSettingLayoutBinding>(context) {

    /**
     * Holds whichever adapter changeAdapter built most recently. It stays null if no category key
     * has matched yet.
     */
    var filterAdapter: FilterAdapter? = null
    var filterConfigCallBack: FilterConfigCallBack? = null

    override fun createBottomBinding(): ActionFilterSettingLayoutBinding {
        return ActionFilterSettingLayoutBinding.inflate(LayoutInflater.from(context))
    }

    override fun getActionTitle(): String {
        return "滤镜"
    }

    override fun initBottomView() {
        val navigator = CommonNavigator(context)
        navigator.isAdjustMode = false
        bottomBinding.rvCutDataView.apply {
            layoutManager =
                LinearLayoutManager(this@FilterActionView.context, LinearLayoutManager.HORIZONTAL, false)
            // 19 dp is converted to pixels for both spacing arguments.
            addItemDecoration(
                CustomItemDecoration(
                    this@FilterActionView.context, ConvertUtils.dp2px(19.0f).toFloat(),
                    ConvertUtils.dp2px(19.0f).toFloat()
                )
            )
        }

        // Loads the default category. If filterMaps lacks this key, no adapter is set and the list
        // stays empty.
        changeAdapter("人像")

        // Clears the selection and reports the unfiltered original image
        bottomBinding.tvOriginImg.setOnClickListener {
            // -1 matches no list index. notifyDataSetChanged rebinds every row so the change is
            // drawn. With no adapter both lines are skipped, but the callback below still fires.
            filterAdapter?.selectPosition = -1
            filterAdapter?.notifyDataSetChanged()
            filterConfigCallBack?.onFilterConfigChange(
                FilterData(
                    R.mipmap.img_afilter_aportrait,
                    "原图",
                    ""
                )
            )
        }
    }

    /**
     * Can be called again to switch category. Each call builds a fresh adapter, so the old
     * selection is not carried over. An unknown key leaves the current adapter and filterAdapter
     * untouched.
     */
    fun changeAdapter(filterType: String) {
        val defaultFilterList = FilterConfig.filterMaps[filterType]
        defaultFilterList?.let {
            filterAdapter = FilterAdapter(context, defaultFilterList).apply {
                // The position is ignored; the tapped FilterData goes straight to the host.
                setOnListClickListener { pos, filterData ->
                    filterConfigCallBack?.onFilterConfigChange(filterData)
                }
            }
            bottomBinding.rvCutDataView.adapter = filterAdapter
        }
    }

    override fun onConfirm() {
        super.onConfirm()
    }

    override fun onClose() {
        super.onClose()
    }

    /**
     * Implemented by the host to apply the chosen filter.
     */
    interface FilterConfigCallBack {
        fun onFilterConfigChange(filterConfig: FilterData)
    }
}
