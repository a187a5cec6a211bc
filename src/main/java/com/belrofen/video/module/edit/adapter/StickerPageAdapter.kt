/*
 * Shows sticker resources through ResourcePageAdapter with a title, border and download bar, and
 * sizes each item to an equal share of the list's width.
 */
package com.belrofen.video.module.edit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.belrofen.video.module.common.omp.ResourceNode
import com.belrofen.video.module.edit.databinding.ResourceListItemBinding

/** The sticker pages, [col] to a row. */
class StickerPageAdapter(
    context: Context,
    type: Int,
    private val col: Int,
    listener: ResourceActionListener,
    loadMore: () -> Unit,
) : ResourcePageAdapter<ResourceListItemBinding>(context, type, listener, loadMore) {

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ResourceListItemBinding.inflate(inflater, parent, false).also {
            // Once the parent has a width, each item gets an equal share, e.g. 1080 px over 4
            // columns is 270 px; before layout the inflated width stays.
            if (parent.width > 0) it.root.layoutParams.width = parent.width / col
        }

    override fun bind(binding: ResourceListItemBinding, node: ResourceNode, selected: Boolean, downloading: Boolean) {
        binding.vwBorder.isVisible = selected
        binding.progressBar.isVisible = downloading
        binding.tvTitle.text = node.title
        Glide.with(binding.root).load(node.thumbnail_url).into(binding.ivThumb)
    }
}
