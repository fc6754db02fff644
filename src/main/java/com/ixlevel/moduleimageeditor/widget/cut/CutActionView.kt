/*
 * Shows the crop choices as a horizontal list and passes the one the user taps to the host.
 * initBottomView builds a CutAdapter over every CutType and attaches it to the panel's
 * RecyclerView. The adapter's click listener hands the chosen type to cutConfigCallBack.
 */
package com.ixlevel.moduleimageeditor.widget.cut

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevel.moduleimageeditor.adapter.CutAdapter
import com.ixlevel.moduleimageeditor.constants.CutType
import com.ixlevel.moduleimageeditor.databinding.ActionCutSettingLayoutBinding
import com.ixlevel.moduleimageeditor.widget.BaseActionView
import com.blankj.utilcode.util.ConvertUtils
import com.zaltabex.lib_pictureselect.utils.QuickClickUtils
import com.dorvevo.common.utils.CustomItemDecoration

class CutActionView(context: Context) :
    BaseActionView<ActionCutSettingLayoutBinding>(context) {

    /**
     * Set by the host. While it is null, taps are silently dropped by the safe call below.
     */
    var cutConfigCallBack: CutConfigCallBack? = null

    override fun createBottomBinding(): ActionCutSettingLayoutBinding {
        return ActionCutSettingLayoutBinding.inflate(LayoutInflater.from(context))
    }

    override fun getActionTitle(): String {
        return "裁剪"
    }

    override fun initBottomView() {
        // values() keeps the enum's declaration order, so the list shows crop types in that order.
        val dataList = CutType.values().toList()

        val cutAdapter = CutAdapter(context, dataList).apply {
            setOnListClickListener { pos, cutType ->
                if (QuickClickUtils.isFastClick()) {
                    return@setOnListClickListener
                }
                // The position is ignored; only the tapped CutType is reported.
                cutConfigCallBack?.onCutConfigChange(cutType)
            }
        }

        bottomBinding.rvCutDataView.apply {
            // ConvertUtils turns the 20 dp and 16 dp values into pixels, so the spacing scales
            // with screen density.
            addItemDecoration(
                CustomItemDecoration(
                    this@CutActionView.context, ConvertUtils.dp2px(20.0f).toFloat(), ConvertUtils.dp2px(16.0f)
                        .toFloat()
                )
            )
            layoutManager = LinearLayoutManager(this@CutActionView.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = cutAdapter
        }
    }

    override fun onConfirm() {
        super.onConfirm()
    }

    override fun onClose() {
        super.onClose()
    }

    /**
     * Implemented by the host to apply the chosen crop type.
     */
    interface CutConfigCallBack {
        fun onCutConfigChange(cutType: CutType)
    }
}
