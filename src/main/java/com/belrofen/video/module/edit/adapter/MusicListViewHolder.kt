/*
 * Binds one online music row and takes its visible state from the shared DataObserver rather than
 * from the item, so handlePlayState can be run again on its own when selection, use or playback
 * changes. The progress bar's max and value are set separately by the caller through setMax and
 * setProgress.
 */
package com.belrofen.video.module.edit.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.belrofen.video.module.common.omp.ResourceNode
import com.belrofen.video.module.common.player.AudioPlayer
import com.belrofen.video.module.edit.databinding.ItemMusicNetworkBinding
import com.belrofen.video.module.edit.ui.music.MusicNetworkListFragment

/** One music row: its title; playing, selected and used states; the audition's progress. */
class MusicListViewHolder(
    private val binding: ItemMusicNetworkBinding,
    private val interaction: Interaction,
    private val dataObserver: MusicNetworkListFragment.DataObserver?,
) : RecyclerView.ViewHolder(binding.root) {

    var resourceItem: ResourceNode? = null
        private set

    /**
     * The item is kept so that later handlePlayState calls, which take no argument, know which row
     * this is.
     */
    fun bind(item: ResourceNode) {
        resourceItem = item
        binding.tvTitle.text = item.title
        binding.ivVip.isVisible = item.sale_mode == 2
        binding.root.setOnClickListener { interaction.onItemSelected(item) }
        binding.tvUse.setOnClickListener { interaction.onItemUse(item) }
        handlePlayState()
    }

    /** Shows whether this row is the selected one, the used one, and whether it plays. */
    fun handlePlayState() {
        val item = resourceItem ?: return
        // Selection and use are matched by id; use also matches the stored music id, compared as a
        // string.
        val selected = dataObserver?.selectedResourceNode?.id == item.id
        val used = dataObserver?.usedResourceNode?.id == item.id || dataObserver?.usedMusicId == item.id?.toString()
        val state = dataObserver?.selectedItemPlayer?.playerState?.value
        // The use button shows only on the selected row that is not already used; a used row shows
        // its used label instead.
        binding.tvHadUse.isVisible = used
        binding.tvUse.isVisible = selected && !used
        // Pause shows only while the selected row's player plays, and play shows whenever pause
        // does not; the loading view runs while that player is in its START state.
        binding.ivPause.isVisible = selected && state == AudioPlayer.State.PLAY
        binding.ivPlay.isVisible = !binding.ivPause.isVisible
        binding.pbProgress.isVisible = selected
        if (selected && state == AudioPlayer.State.START) binding.lvLoading.show() else binding.lvLoading.hide()
    }

    fun setMax(max: Int) {
        binding.pbProgress.max = max
    }

    fun setProgress(progress: Float) {
        // Fractional progress is truncated, e.g. 12.7 becomes 12.
        binding.pbProgress.progress = progress.toInt()
    }
}
