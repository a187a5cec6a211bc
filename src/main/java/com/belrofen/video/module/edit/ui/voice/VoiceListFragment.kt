/*
 * Shows one voice category as a list, using a ResourcePageModel owned by this fragment and built
 * from the CATEGORY_ID argument and the voice resource type. requestPage runs at start, on retry
 * and whenever the adapter binds its last row while more voices remain. In requestDone, page 1
 * replaces the list and later pages are appended; requestFailure shows the failure view only for
 * page 1. One MediaPlayer plays the previews: it is reset on each new preview and on pause, and
 * released on destroy. The current choice belongs to the parent fragment, so rows are redrawn on
 * resume and after each tap.
 */
package com.belrofen.video.module.edit.ui.voice

import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.extensions.isVip
import com.belrofen.video.module.common.omp.ResourceNode
import com.belrofen.video.module.common.omp.ResourcePageModel
import com.belrofen.video.module.common.omp.ResourcePageModelExFactory
import com.belrofen.video.module.common.omp.ResourceType
import com.belrofen.video.module.common.omp.SaleMode
import com.belrofen.video.module.edit.adapter.OnResourceListener
import com.belrofen.video.module.edit.databinding.FragmentVoiceListBinding
import com.belrofen.video.module.edit.databinding.ResourceListItemBinding

/**
 * One category of the voice picker: its voices page by page; a tap plays the voice's preview and
 * hands the voice to the picker (the parent fragment, an OnResourceListener).
 */
class VoiceListFragment : BaseFragment() {
    private val provider = ViewBindingProvider(FragmentVoiceListBinding::class.java)
    private val binding by provider
    /**
     * Read again on every use. It is null when the parent is not an OnResourceListener, and the
     * parent's callbacks are then skipped.
     */
    private val listener get() = parentFragment as? OnResourceListener
    private val player = MediaPlayer()

    /**
     * Built lazily, so the arguments set by newInstance are read only once the model is first
     * needed.
     */
    private val model by lazy {
        val factory = ResourcePageModelExFactory(requireArguments().getInt(CATEGORY_ID), ResourceType.VOICE.value)
        ViewModelProvider(this, factory)[ResourcePageModel::class.java]
    }

    /**
     * Without a listener the current id is -1. A tapped voice is reported to the parent as clicked
     * and then as selected, and its preview plays.
     */
    val voiceAdapter = VoicePageAdapter({ listener?.getCurrentResourceId() ?: -1 }, { model.requestPage() }) { node ->
        val id = node.id ?: return@VoicePageAdapter
        listener?.onResourceItemClick(id)
        listener?.onResourceSelected(id)
        play(node.preview_url)
    }

    init {
        setViewProvider(provider)
    }

    override fun initView() {
        binding.rv1.layoutManager = LinearLayoutManager(requireContext())
        binding.rv1.adapter = voiceAdapter
        // Without an item animator, the full-list change notifications redraw rows without change
        // animations.
        binding.rv1.itemAnimator = null
        binding.lvLoading.show()
        binding.tvRetry.setOnClickListener {
            binding.lvLoading.show()
            binding.failureView.isVisible = false
            model.requestPage()
        }
        model.requestDone.observe(this) {
            // The total is stored before the list changes, so the last-row check in the adapter
            // uses the new total.
            voiceAdapter.itemTotal = it.total
            // Page 1 replaces the list, for example after a retry; later pages are appended.
            if (it.pageNo == 1) voiceAdapter.submitList(it.list) else voiceAdapter.addList(it.list)
            binding.failureView.isVisible = false
            // The empty view follows the reported total, not the list size.
            binding.emptyView.isVisible = it.total == 0
            binding.lvLoading.hide()
            if (it.total == 0) listener?.checkResourceIsEmpty()
        }
        model.requestFailure.observe(this) {
            // A failed later page only hides the spinner and keeps the rows already shown.
            binding.failureView.isVisible = it.pageNo == 1
            binding.lvLoading.hide()
        }
        model.requestPage()
    }

    override fun onResume() {
        super.onResume()
        voiceAdapter.notifyItemRangeChanged(0, voiceAdapter.itemCount) // the picker's choice may have changed
    }

    override fun onPause() {
        super.onPause()
        // The preview stops whenever the page is no longer in front.
        stopPlay()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After release the player can no longer be used, so nothing may play after destroy.
        player.release()
    }

    fun stopPlay() {
        // reset is wrapped because it can throw when the player is in a state that doesn't allow
        // it; any failure is dropped.
        runCatching { player.reset() }
    }

    private fun play(url: String?) {
        stopPlay()
        // A voice with no preview URL only stops the one already playing.
        if (url.isNullOrEmpty()) return
        // Playback starts once the asynchronous prepare completes.
        player.setOnPreparedListener { it.start() }
        runCatching {
            // Reset returns the player to its idle state, which setDataSource requires. Any
            // failure to load the URL is dropped.
            player.reset()
            player.setDataSource(url)
            player.prepareAsync()
        }
    }

    companion object {
        const val CATEGORY_ID = "catID"

        /**
         * The category id goes into the arguments, where the model reads it.
         */
        fun newInstance(catId: Int) = VoiceListFragment().apply { arguments = bundleOf(CATEGORY_ID to catId) }
    }
}

/**
 * A list of voices: thumbnail, title and VIP mark, the one [selectedId] names framed; binding the
 * last item asks [loadMore] for the next page while fewer than [itemTotal] are held.
 */
class VoicePageAdapter(
    private val selectedId: () -> Int,
    private val loadMore: () -> Unit,
    private val onClick: (ResourceNode) -> Unit,
) : RecyclerView.Adapter<VoicePageAdapter.Holder>() {
    /**
     * Holds every voice loaded so far, in page order.
     */
    val list = mutableListOf<ResourceNode>()
    /**
     * It is -1 until the first page arrives, so no more pages are requested before the total is
     * known.
     */
    var itemTotal = -1

    class Holder(val binding: ResourceListItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun submitList(items: List<ResourceNode>) {
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Only the appended range is announced, so the rows already shown stay as they are.
     */
    fun addList(items: List<ResourceNode>) {
        val start = list.size
        list.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ResourceListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val node = list[position]
        holder.binding.tvTitle.text = node.title
        holder.binding.vwBorder.isVisible = node.id == selectedId()
        // A voice with no sale mode is treated as free.
        holder.binding.ivVip.isVip(node.sale_mode ?: SaleMode.FREE.value)
        Glide.with(holder.binding.root).load(node.thumbUrl()).into(holder.binding.ivThumb)
        holder.itemView.setOnClickListener {
            onClick(node)
            // Every row is redrawn, so the frame moves from the old choice to the new one.
            notifyItemRangeChanged(0, itemCount)
        }
        // With 20 voices held out of 45, binding row 19 asks for the next page. This repeats each
        // time the last row is bound while fewer voices than the total are held.
        if (position >= list.size - 1 && list.size < itemTotal) loadMore()
    }
}
