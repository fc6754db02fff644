/*
 * Pairs a scrollable MagicIndicator tab strip with a ViewPager2 of sticker pages. Both are built
 * from the keys of CacheUtils.stickerMaps. Tapping a tab moves the pager to the page with the same
 * index. Tapping a sticker passes its StickerData to stickerConfigCallBack. The key list is read
 * twice, so tab n matches page n only while the map and its key order stay the same between the
 * two reads.
 */
package com.ixlevel.moduleimageeditor.widget.sticker

import android.content.Context
import android.view.LayoutInflater
import com.ixlevel.moduleimageeditor.adapter.StickerTabAdapter
import com.ixlevel.moduleimageeditor.adapter.StickerViewPagerAdapter
import com.ixlevel.moduleimageeditor.databinding.ActionStickerSettingLayoutBinding
import com.ixlevel.moduleimageeditor.entity.StickerData
import com.ixlevel.moduleimageeditor.utils.CacheUtils
import com.ixlevel.moduleimageeditor.widget.BaseActionView
import com.zaltabex.libbasecoreui.listener.OnListClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class StickerActionView(context: Context) :
    BaseActionView<ActionStickerSettingLayoutBinding>(context) {

    var stickerConfigCallBack: StickerConfigCallBack? = null

    override fun createBottomBinding(): ActionStickerSettingLayoutBinding {
        return ActionStickerSettingLayoutBinding.inflate(LayoutInflater.from(context))
    }

    override fun getActionTitle(): String {
        return "贴图"
    }

    override fun initBottomView() {
        // Swiping is turned off, so pages change only through tab taps.
        bottomBinding.viewPager.isUserInputEnabled = false
        val cm = CommonNavigator(context)

        val tabData = CacheUtils.stickerMaps.keys.toList()
        val adapter = StickerTabAdapter(bottomBinding.magicIndicator, tabData).apply {
            // setCurrentItem with false jumps straight to the page without a scroll animation.
            onListClickListener = OnListClickListener { pos, _ ->
                bottomBinding.viewPager.setCurrentItem(pos, false)
            }
        }
        // isAdjustMode is false, so the tabs keep their own widths instead of being spread to fill
        // the strip.
        cm.isAdjustMode = false
        cm.adapter = adapter
        bottomBinding.magicIndicator.navigator = cm

        // The same keys in the same order as tabData keep page indices aligned with tab indices.
        val viewPagerAdapter =
            StickerViewPagerAdapter(context, CacheUtils.stickerMaps.keys.toList()).apply {
                // The position is ignored. If no callback is set, the tap is dropped.
                onStickerClickLister = OnListClickListener { pos, stickerData ->
                    stickerConfigCallBack?.onStickerClick(stickerData)
                }
            }
        bottomBinding.viewPager.adapter = viewPagerAdapter
    }

    override fun onConfirm() {
        super.onConfirm()
    }

    override fun onClose() {
        super.onClose()
    }

    /**
     * Implemented by the host to place the chosen sticker.
     */
    interface StickerConfigCallBack {
        fun onStickerClick(stickerData: StickerData)
    }
}
