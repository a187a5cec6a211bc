/*
 * Adapter for a list of voices followed by footer views. Positions below data.size are voice rows;
 * the rest are footers, each placed in its own FrameLayout container. Which row is selected comes
 * from the listener's isSelected, while playing and preparing come from VoicePlayerHelper.
 * Whenever either changes, every voice row is rebound so the border, play icon and spinner follow.
 * replaceData stops the player before swapping the list.
 */
package com.belrofen.video.module.common.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belrofen.video.module.common.databinding.ItemDubBinding
import com.belrofen.video.module.common.omp.ResourceNode
import com.belrofen.video.module.common.omp.SaleMode
import com.belrofen.video.module.common.utils.VoicePlayerHelper
import com.belrofen.video.module.common.utils.VoicePlayerListener

/** What a voice list reports: a row chosen, a sample played, and which row shows as chosen. */
interface VoiceSelectListener {
    /**
     * position is the row's adapter position at the time of the tap.
     */
    fun onItemClicked(position: Int)

    /**
     * Called only when a tap starts playback, not when it stops it, and even if the node has no
     * preview_url.
     */
    fun onPlayClicked(position: Int)

    /**
     * Asked for every bound voice row to decide whether its border is visible.
     */
    fun isSelected(item: ResourceNode): Boolean
}

/**
 * A list of voices (rows of [ItemDubBinding]) with footer views after them: a tap on a row selects
 * it, a tap on its play button plays the voice's sample (preview_url), or stops it when it plays.
 */
class VoiceSelectAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private companion object {
        const val TYPE_VOICE = 0
        const val TYPE_FOOTER = 1
    }

    private val data = mutableListOf<ResourceNode>()
    private val footers = mutableListOf<View>()
    private var listener: VoiceSelectListener? = null

    /**
     * When the helper reports a status change, all voice rows are rebound; the footers are not.
     */
    private val player = VoicePlayerHelper<ResourceNode>(object : VoicePlayerListener {
        @SuppressLint("NotifyDataSetChanged")
        override fun notifyStatusChanged() {
            notifyItemRangeChanged(0, data.size)
        }
    })

    private class VoiceHolder(val binding: ItemDubBinding) : RecyclerView.ViewHolder(binding.root)

    private class FooterHolder(val container: FrameLayout) : RecyclerView.ViewHolder(container)

    fun setOnSelectedListener(listener: VoiceSelectListener) {
        this.listener = listener
    }

    fun getItem(position: Int): ResourceNode = data[position]

    /** Redraws the rows after the selection changed. */
    fun updateItemSelectChanged() {
        notifyItemRangeChanged(0, data.size)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceData(list: Collection<ResourceNode>) {
        // Stops first so no sample from the old list keeps playing after its rows are gone.
        player.stop()
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list: Collection<ResourceNode>) {
        // New rows go after the existing voices and before the footers; with 5 voices and 3 added,
        // positions 5 to 7 are inserted and the footers move down.
        val start = data.size
        data.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    /** Shows [view] as the only footer. */
    @SuppressLint("NotifyDataSetChanged")
    fun setFooterView(view: View) {
        footers.clear()
        footers.add(view)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeAllFooterView() {
        if (footers.isEmpty()) return
        footers.clear()
        notifyDataSetChanged()
    }

    /** Stops the sample playing. */
    fun stop() = player.stop()

    fun destroyView() = player.destroyView()

    fun destroy() = player.destroy()

    /**
     * With 4 voices and one footer the count is 5, and position 4 is the footer.
     */
    override fun getItemCount(): Int = data.size + footers.size

    override fun getItemViewType(position: Int): Int =
        if (position < data.size) TYPE_VOICE else TYPE_FOOTER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_VOICE) {
            VoiceHolder(ItemDubBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            FooterHolder(FrameLayout(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            })
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FooterHolder) {
            // The footer index is position minus data.size; with 4 voices, position 4 maps to
            // footers[0]. The view is detached from any earlier container because a View can have
            // only one parent.
            val footer = footers[position - data.size]
            (footer.parent as? ViewGroup)?.removeView(footer)
            holder.container.removeAllViews()
            holder.container.addView(footer)
            return
        }
        val binding = (holder as VoiceHolder).binding
        val item = data[position]
        binding.tvTitle.text = item.title.orEmpty()
        // The VIP badge shows when sale_mode is set and is not the free value; a null sale_mode
        // shows no badge.
        binding.ivVip.visibility = if (item.sale_mode != null && item.sale_mode != SaleMode.FREE.value) View.VISIBLE else View.GONE
        binding.vwBorder.visibility = if (listener?.isSelected(item) == true) View.VISIBLE else View.INVISIBLE
        binding.ivPlay.isSelected = player.isPlaying(item)
        binding.loadingView.visibility = if (player.isPreparing(item)) View.VISIBLE else View.GONE
        Glide.with(binding.ivThumb).load(item.thumbnail_url).into(binding.ivThumb)
        binding.root.setOnClickListener {
            // The position is read at click time, because the one bound earlier can be stale after
            // inserts; NO_POSITION means the row is being removed.
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) listener?.onItemClicked(index)
        }
        binding.ivPlay.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            val node = data[index]
            // The tap toggles: if this node is playing or still preparing, the player stops;
            // otherwise its sample starts, if it has a preview_url.
            if (player.isPlaying(node) || player.isPreparing(node)) {
                player.stop()
            } else {
                node.preview_url?.let { player.startPlay(node, it) }
                listener?.onPlayClicked(index)
            }
            // Rebinds all voice rows, since starting one sample can end another row's playing
            // state.
            notifyItemRangeChanged(0, data.size)
        }
    }
}
