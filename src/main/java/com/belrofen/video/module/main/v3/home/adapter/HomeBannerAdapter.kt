/*
 * Shows banner carousels in a recycler list: each row binds the same shared bannerList into its
 * homeBanner view, ignoring the row's String item, and forwards click and page-selection
 * callbacks. Attaching a row re-sends the list, and detaching reports the carousel's current item
 * through onHideChanged.
 */
package com.belrofen.video.module.main.v3.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.belrofen.video.module.common.account.CarouselItemData
import com.belrofen.video.module.common.recycler.binding.BindAdapter
import com.belrofen.video.module.main.v3.databinding.ItemHomeBannerV3Binding

class HomeBannerAdapter : BindAdapter<String, ItemHomeBannerV3Binding>() {

    @set:SuppressLint("NotifyDataSetChanged")
    var bannerList: List<CarouselItemData>? = null
        set(value) {
            field = value
            // Rebinds every row, so each carousel gets the new list; a null list reaches the rows
            // as an empty list.
            notifyDataSetChanged()
        }

    var onBannerItemClick: ((Int, CarouselItemData) -> Unit)? = null
    var onPageSelected: ((Int, String, CarouselItemData) -> Unit)? = null

    var onHideChanged: ((CarouselItemData?) -> Unit)? = null

    override fun inflate(): (LayoutInflater, ViewGroup?, Boolean) -> ItemHomeBannerV3Binding {
        return ItemHomeBannerV3Binding::inflate
    }

    override fun onBindView(binding: ItemHomeBannerV3Binding, item: String, position: Int) = with(binding) {
        // The callbacks are read at bind time, so assigning them later reaches only rows bound
        // afterwards.
        homeBanner.setOnBannerItemClick(onBannerItemClick)
        homeBanner.setOnPageSelected(onPageSelected)
        homeBanner.setData(bannerList ?: emptyList())
    }

    override fun onViewAttachedToWindow(holder: BindAdapter.ViewBindViewHolder<ItemHomeBannerV3Binding>) {
        holder.binding.homeBanner.setData(bannerList ?: emptyList())
    }

    override fun onViewDetachedFromWindow(holder: BindAdapter.ViewBindViewHolder<ItemHomeBannerV3Binding>) {
        onHideChanged?.invoke(holder.binding.homeBanner.currentItem)
    }
}
