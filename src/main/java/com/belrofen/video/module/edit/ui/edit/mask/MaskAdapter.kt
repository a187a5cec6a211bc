/*
 * Shows the fixed mask list from MaskUntil.data with single selection: construction submits the
 * data, SingleSelector tracks the chosen item, and onBindView reveals the background only behind
 * the selected item. Selection can be set by item or by MaskEntity.Type.
 */
package com.belrofen.video.module.edit.ui.edit.mask

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import com.belrofen.video.module.common.project.MaskEntity
import com.belrofen.video.module.common.recycler.binding.BindAdapter
import com.belrofen.video.module.common.recycler.select.SingleSelector
import com.belrofen.video.module.edit.databinding.ItemMaskBinding

class MaskAdapter : BindAdapter<MaskUntil.MaskInfo, ItemMaskBinding>() {

    init {
        submitList(MaskUntil.data)
    }

    /**
     * Initializers run in order, so the selector is created after the init block has submitted the
     * list.
     */
    val select = SingleSelector(this)

    override fun inflate(): (LayoutInflater, ViewGroup?, Boolean) -> ItemMaskBinding {
        return ItemMaskBinding::inflate
    }

    fun select(maskInfo: MaskUntil.MaskInfo) {
        select.select(maskInfo)
    }

    override fun onBindView(
        binding: ItemMaskBinding,
        item: MaskUntil.MaskInfo,
        position: Int
    ): Unit = with(binding) {
        back.isInvisible = !select.isSelect(item)
        tvTitle.text = item.name
        // A failing icon resource is swallowed so binding does not crash.
        runCatching {
            ivIcon.setImageResource(item.icon)
        }
    }

    fun select(type: MaskEntity.Type) {
        // Picks the first item of that type; if none matches, the selection stays unchanged.
        currentList.firstOrNull { it.type == type }?.let { select.select(it) }
    }
}
