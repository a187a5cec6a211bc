/*
 * Binds ResourceNode items into ItemHumanBinding rows, showing each node's title and loading its
 * thumbnail with Glide.
 */
package com.belrofen.video.module.edit.ui.assets

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.belrofen.video.module.common.extensions.optionalWebpTransform
import com.belrofen.video.module.common.omp.ResourceNode
import com.belrofen.video.module.common.recycler.binding.BindAdapter
import com.belrofen.video.module.edit.databinding.ItemHumanBinding

class HumanAdapter : BindAdapter<ResourceNode, ItemHumanBinding>() {
    /**
     * Gives BindAdapter the generated inflate function so it can build the binding for each row.
     */
    override fun inflate(): (LayoutInflater, ViewGroup, Boolean) -> ItemHumanBinding {
        return ItemHumanBinding::inflate
    }

    /**
     * The thumbnail is center-cropped through optionalWebpTransform. Targeting the row's own
     * ivThumb lets a recycled row replace its previous Glide request.
     */
    override fun onBindView(binding: ItemHumanBinding, item: ResourceNode, position: Int): Unit = with(binding) {
        tvTitle.text = item.title
        Glide.with(root.context).load(item.thumbnail_url).optionalWebpTransform(CenterCrop())
            .into(ivThumb)
    }
}
