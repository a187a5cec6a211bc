/*
 * Shows avatar resources as list items, reusing ResourcePageAdapter for paging, tap handling and
 * pack download, and only supplying the item layout and how a resource is drawn into it.
 */
package com.belrofen.video.module.edit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.belrofen.video.module.common.extensions.isVip
import com.belrofen.video.module.common.omp.ResourceNode
import com.belrofen.video.module.common.omp.SaleMode
import com.belrofen.video.module.edit.databinding.ResourceListItemBinding

/** Avatar pages (search results): thumbnail, name and VIP mark; a tap fetches the avatar's pack, then selects it. */
class AvatarPageAdapter(
    context: Context,
    type: Int,
    onResourceActionListener: ResourceActionListener,
    loadAction: () -> Unit,
) : ResourcePageAdapter<ResourceListItemBinding>(context, type, onResourceActionListener, loadAction) {

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ResourceListItemBinding.inflate(inflater, parent, false)

    /**
     * The border marks the selected item and the bar a running download; a missing sale mode
     * counts as free, so the VIP mark is then decided as for a free item.
     */
    override fun bind(binding: ResourceListItemBinding, node: ResourceNode, selected: Boolean, downloading: Boolean) {
        binding.vwBorder.isVisible = selected
        binding.progressBar.isVisible = downloading
        binding.tvTitle.text = node.title
        binding.ivVip.isVip(node.sale_mode ?: SaleMode.FREE.value)
        Glide.with(binding.root).load(node.thumbnail_url).into(binding.ivThumb)
    }
}
