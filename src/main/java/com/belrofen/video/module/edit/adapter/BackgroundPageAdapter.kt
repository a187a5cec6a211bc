/*
 * Shows background resources through ResourcePageAdapter, adding a transparency label to each item
 * and a way to set the item total that drives paging.
 */
package com.belrofen.video.module.edit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.omp.ResourceNode
import com.belrofen.video.module.edit.databinding.BackgroundListItemVerBinding

/** The background pages; transparent backgrounds are marked. */
class BackgroundPageAdapter(
    context: Context,
    type: Int,
    listener: ResourceActionListener,
    loadMore: () -> Unit,
) : ResourcePageAdapter<BackgroundListItemVerBinding>(context, type, listener, loadMore) {

    /**
     * Sets the inherited itemTotal; the base class renames that property's setter to
     * updateItemTotal, so this method and the generated setter do not clash on the JVM.
     */
    fun setItemTotal(total: Int) {
        itemTotal = total
    }

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        BackgroundListItemVerBinding.inflate(inflater, parent, false)

    override fun bind(binding: BackgroundListItemVerBinding, node: ResourceNode, selected: Boolean, downloading: Boolean) {
        binding.vwBorder.isVisible = selected
        binding.progressBar.isVisible = downloading
        // An item without an id is looked up as -1.
        binding.tvTransparent.isVisible = OmpResource.getBackgroundIsTransparent(node.id ?: -1)
        Glide.with(binding.root).load(node.thumbnail_url).into(binding.ivThumb)
    }
}
