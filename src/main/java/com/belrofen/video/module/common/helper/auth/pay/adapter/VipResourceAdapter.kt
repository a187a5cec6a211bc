/*
 * RecyclerView adapter over a private list of VipResourceEntity. Items come in only through
 * addItem and addItems, which insert at a position and notify just the inserted range, so existing
 * rows are not all rebound. Each row shows the title, the description, an optional VIP badge and a
 * picture, loaded from a URL or taken from a resource.
 */
package com.belrofen.video.module.common.helper.auth.pay.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrofen.video.module.common.databinding.ItemEditPayVipResourceBinding
import com.belrofen.video.module.common.helper.auth.pay.entity.VipResourceEntity
import com.bumptech.glide.Glide

/** The paywall's row of things a membership unlocks. */
class VipResourceAdapter(private val context: Context) :
    RecyclerView.Adapter<VipResourceAdapter.Holder>() {
    private val items = mutableListOf<VipResourceEntity>()

    class Holder(val binding: ItemEditPayVipResourceBinding) : RecyclerView.ViewHolder(binding.root)

    fun addItem(position: Int, item: VipResourceEntity) {
        // position must lie in 0..size, or the list's add throws.
        items.add(position, item)
        notifyItemInserted(position)
    }

    fun addItems(position: Int, list: List<VipResourceEntity>) {
        items.addAll(position, list)
        // The notified range matches the inserted list: adding 3 at position 2 notifies rows 2..4.
        notifyItemRangeInserted(position, list.size)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemEditPayVipResourceBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.tvTitle.text = item.title
        holder.binding.tvDesc.text = item.desc
        holder.binding.ivVip.visibility = if (item.showVip) View.VISIBLE else View.GONE
        // A null or empty picUrl falls back to the local drawable id, which is 0 on the entity
        // unless set.
        if (item.picUrl.isNullOrEmpty()) {
            holder.binding.ivPic.setImageResource(item.localPic)
        } else {
            Glide.with(context).load(item.picUrl).into(holder.binding.ivPic)
        }
    }
}
