/*
 * Shows search-history strings as rows, each string going into its row's tvContent view.
 * BindAdapter creates every row through the inflate function returned here.
 */
package com.belrofen.video.module.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.belrofen.video.module.common.recycler.binding.BindAdapter
import com.belrofen.video.module.home.databinding.ItemAvatarSearchHistoryBinding

class SearchHistoryAdapter : BindAdapter<String, ItemAvatarSearchHistoryBinding>() {

    override fun inflate(): (LayoutInflater, ViewGroup?, Boolean) -> ItemAvatarSearchHistoryBinding {
        return ItemAvatarSearchHistoryBinding::inflate
    }

    /**
     * Position is unused, so each row depends only on its string.
     */
    override fun onBindView(binding: ItemAvatarSearchHistoryBinding, item: String, position: Int) {
        binding.tvContent.text = item
    }
}
