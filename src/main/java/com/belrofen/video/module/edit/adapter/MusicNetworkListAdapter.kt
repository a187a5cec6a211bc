/*
 * Holds the rows of the network music page and binds them through MusicListViewHolder; a full bind
 * sets the title and listeners, while a rebind with a payload only reruns the row's state update.
 */
package com.belrofen.video.module.edit.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrofen.video.module.common.omp.ResourceNode
import com.belrofen.video.module.edit.databinding.ItemMusicNetworkBinding
import com.belrofen.video.module.edit.ui.music.MusicNetworkListFragment

/** The music of the loaded pages; a "state_change" payload only refreshes a row's states. */
class MusicNetworkListAdapter(
    private val interaction: Interaction,
    private val dataObserver: MusicNetworkListFragment.DataObserver?,
) : RecyclerView.Adapter<MusicListViewHolder>() {

    val list = mutableListOf<ResourceNode>()

    /**
     * Replaces everything; null clears the list.
     */
    fun setDataList(items: List<ResourceNode>?) {
        list.clear()
        list.addAll(items.orEmpty())
        notifyDataSetChanged()
    }

    /**
     * Appends a page and notifies just the new range, e.g. 20 held plus 10 new inserts positions
     * 20 to 29; null adds nothing.
     */
    fun insertDataList(items: List<ResourceNode>?) {
        val start = list.size
        list.addAll(items.orEmpty())
        notifyItemRangeInserted(start, list.size - start)
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MusicListViewHolder(
        ItemMusicNetworkBinding.inflate(LayoutInflater.from(parent.context), parent, false), interaction, dataObserver,
    )

    override fun onBindViewHolder(holder: MusicListViewHolder, position: Int) = holder.bind(list[position])

    override fun onBindViewHolder(holder: MusicListViewHolder, position: Int, payloads: MutableList<Any>) {
        // Any non-empty payload, whatever it holds, skips the full bind, so the title and click
        // listeners stay as they are.
        if (payloads.isEmpty()) onBindViewHolder(holder, position) else holder.handlePlayState()
    }
}
