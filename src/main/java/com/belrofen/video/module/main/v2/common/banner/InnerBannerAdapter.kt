package com.belrofen.video.module.main.v2.common.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belrofen.video.module.common.extensions.getCBSI18nText
import com.belrofen.video.module.common.utils.ArouterHelper
import com.belrofen.video.module.main.v2.databinding.ItemInnerBannerBinding
import com.youth.banner.adapter.BannerAdapter

/**
 * The pages of a main-screen banner: each shows its picture in the device language and opens its
 * link when tapped. pageSource names the screen the banner is on.
 */
class InnerBannerAdapter(private val pageSource: String) :
    BannerAdapter<BannerItem, InnerBannerAdapter.BannerViewHolder>(mutableListOf()) {

    class BannerViewHolder(val binding: ItemInnerBannerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder =
        BannerViewHolder(ItemInnerBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindView(holder: BannerViewHolder, data: BannerItem, position: Int, size: Int) {
        Glide.with(holder.itemView).load(data.imageUrlI18n.getCBSI18nText()).into(holder.binding.imgBanner)
        holder.itemView.setOnClickListener {
            data.forwardUrl?.let { ArouterHelper.toDynamicPage(holder.itemView.context, it) }
        }
    }
}
