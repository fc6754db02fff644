/*
 * Binds template entries into list items that show a cover image, a name and a use count. Every
 * cover is two item-widths across the screen less a fixed margin, and its height follows the
 * server's cover aspect ratio, falling back to 16:9 portrait. Computed sizes are cached per
 * position in sizeMap, so re-binding a position reuses its earlier size. Cover taps are passed to
 * the base adapter's onListClickListener.
 */
package com.sy.module_onekey_puzzle_hmy.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.ixlevel.lib_aixiutudata.home.TemplateInfoEntity
import com.blankj.utilcode.util.ScreenUtils
import com.torvato.lib_base.BaseApp
import com.dorvevo.common.adapter.BaseSingleRVAdapter
import com.dorvevo.common.utils.ImageLoadManager
import com.sy.module_onekey_puzzle_hmy.R
import com.sy.module_onekey_puzzle_hmy.databinding.ModuleOnekeyPuzzleTemplateItemLayoutBinding

class TemplateListAdapter(context: Context, data: MutableList<TemplateInfoEntity>) :
    BaseSingleRVAdapter<TemplateInfoEntity, ModuleOnekeyPuzzleTemplateItemLayoutBinding>(
        context,
        data
    ) {
    /**
     * Worked example: on a 1080 px wide screen where the dimension resolves to 132 px, the width
     * is (1080 - 132) / 2 = 474 px.
     */
    private val itemWidth: Float =
        (ScreenUtils.getAppScreenWidth() - BaseApp.application!!.applicationContext.resources.getDimension(
            R.dimen.dp_44
        )) / 2
    /**
     * Keyed by adapter position rather than by entity, so a position keeps its first computed
     * size.
     */
    val sizeMap = SparseArray<Point>()
    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup?
    ): ModuleOnekeyPuzzleTemplateItemLayoutBinding {
        return ModuleOnekeyPuzzleTemplateItemLayoutBinding.inflate(from, parent, false)
    }

    @SuppressLint("SetTextI18n")
    override fun bindView(
        binding: ModuleOnekeyPuzzleTemplateItemLayoutBinding,
        entity: TemplateInfoEntity,
        position: Int
    ) {
        // A cached size is used as is; otherwise the size is computed once and stored.
        val point = sizeMap[position] ?: Point().apply {
            x = itemWidth.toInt()
            if (entity.json_data?.serverData != null) {
                // For a 720 by 1280 cover and a 474 px width this gives 474 * 1280 / 720 = 842 px
                // after truncation.
                y =
                    (itemWidth * entity.json_data!!.serverData!!.coverHeight / entity.json_data!!.serverData!!.coverWidth.toFloat()).toInt()
                sizeMap.put(position, this)
            } else {
                // With no server data the height assumes a 9:16 portrait cover, for example 474 *
                // 16 / 9 = 842 px.
                y = (itemWidth * 16 / 9.0).toInt()
                sizeMap.put(position, this)
            }
        }
        // The image view is resized before loading, so the image is placed into a box of the final
        // size.
        binding.ivCover.updateLayoutParams {
            width = point.x
            height = point.y
        }
        binding.tvTemplateName.text = entity.material_name
        // The use count is shown in units of ten thousand users.
        binding.tvUseCount.text = "已有${entity.use_num}万人使用"


        ImageLoadManager.loadForImageViewNoProxy(binding.ivCover, entity.cover)
        binding.ivCover.setOnClickListener {
            // A safe call, so taps do nothing until a listener is set.
            onListClickListener?.itemClick(position, entity)
        }
    }
}
