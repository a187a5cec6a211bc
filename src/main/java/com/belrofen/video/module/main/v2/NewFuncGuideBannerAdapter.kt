/*
 * Shows guide entries in a youth banner carousel. Each page inflates item_inner_banner, and the
 * holder finds its two image views once. Binding loads the entry's url into imgBanner and its
 * optional cover into ivCover, both through Glide.
 */
package com.belrofen.video.module.main.v2

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerAdapter

/**
 * The adapter starts with an empty mutable list, so no page shows until data is given to the
 * banner.
 */
private class NewFuncGuideBannerAdapter :
    BannerAdapter<NewFuncGuideInfo, NewFuncGuideBannerAdapter.BannerViewHolder>(mutableListOf()) {
    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.imgBanner)
        val coverView: ImageView = itemView.findViewById(R.id.ivCover)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_inner_banner, parent, false)
        )
    }

    override fun onBindView(
        holder: BannerViewHolder,
        data: NewFuncGuideInfo,
        position: Int,
        size: Int
    ) {
        (holder.itemView.context as? Activity)?.let {
            // Glide.with rejects an Activity that is finishing or destroyed, so binding stops here
            // instead of throwing.
            if (it.isFinishing || it.isDestroyed)
                return
        }
        // A null or empty cover takes the clear branch.
        if (!data.cover.isNullOrEmpty()) {
            Glide.with(holder.itemView.context).load(data.cover)
                .into(holder.coverView)
        } else {
            // Holders are recycled, so clearing stops a reused page from keeping the cover of an
            // earlier entry.
            Glide.with(holder.itemView.context).clear(holder.coverView)
        }
        // dontAnimate skips Glide's default transition, so a rebound page swaps images without a
        // fade.
        Glide.with(holder.itemView.context).load(data.url).dontAnimate()
            .into(holder.imageView)
    }

}
