package com.belrofen.video.module.home.adapter

import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrofen.video.module.common.omp.ResourceNode
import com.belrofen.video.module.common.player.IPlayListener
import com.belrofen.video.module.common.player.PlayerBox
import com.belrofen.video.module.common.player.PlayerException
import com.belrofen.video.module.common.widget.LoadingView
import com.belrofen.video.module.home.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * The pages of the template details: one full-screen preview each, with its seek bar and the make
 * button. Pulling up on a page asks the callback for more; binding one of the last
 * [setPreloadItemCount] pages while the user scrolls asks for the next page ahead of time.
 */
class TemplateAdapter : BaseQuickAdapter<ResourceNode, BaseViewHolder>(R.layout.item_templete_details) {

    private var callback: ((RefreshLayout) -> Unit)? = null
    private var onPreload: (() -> Unit)? = null
    private var preloadItemCount = 0
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE
    private var startBtnShow = false
    private val players = mutableSetOf<PlayerBox>()

    val datas: List<ResourceNode> get() = data

    fun setCallback(callback: (RefreshLayout) -> Unit) {
        this.callback = callback
    }

    fun setPreloadItemCount(count: Int) {
        preloadItemCount = count
    }

    fun setOnPreload(listener: () -> Unit) {
        onPreload = listener
    }

    fun setScrollState(state: Int) {
        scrollState = state
    }

    /** True while the current page is paused by the user (its play button shows). */
    fun isStartBtnShow() = startBtnShow

    fun setStartBtnShow(show: Boolean) {
        startBtnShow = show
    }

    /** Releases every page's player. */
    fun clearAll() {
        players.forEach { it.release() }
        players.clear()
    }

    override fun convert(holder: BaseViewHolder, item: ResourceNode) {
        holder.setText(R.id.tvTitle, item.title.orEmpty())
        val player = holder.getView<PlayerBox>(R.id.playerTemplete)
        val seekBar = holder.getView<SeekBar>(R.id.sbProgress)
        val loading = holder.getView<LoadingView>(R.id.gifLoading)
        val imgPlayer = holder.getView<View>(R.id.imgPlayer)
        players.add(player)
        player.setPlayListener(object : IPlayListener {
            override fun onPrepared() {
                seekBar.max = player.duration.toInt()
                seekBar.isEnabled = true
            }
            override fun onPlay() = loading.hide()
            override fun onPause() {}
            override fun onStop() {}
            override fun onBuffering() = loading.show()
            override fun onPlayerError(error: PlayerException) = loading.hide()
            override fun onProgressChange(current: Long, duration: Long) {
                seekBar.progress = current.toInt()
            }
            override fun onVolumeChanged(volume: Float) {}
        })
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) player.seekTo(progress.toLong())
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // A tap on the page pauses or resumes it; the play button shows while paused.
        holder.itemView.setOnClickListener {
            if (player.isPlaying) player.pause() else player.play()
            startBtnShow = !player.isPlaying
            imgPlayer.visibility = if (startBtnShow) View.VISIBLE else View.GONE
        }
        holder.getView<SmartRefreshLayout>(R.id.refreshLayout).apply {
            setEnableRefresh(false)
            setEnableLoadMore(false)
            setOnLoadMoreListener { callback?.invoke(it) }
        }
        if (scrollState != RecyclerView.SCROLL_STATE_IDLE && holder.layoutPosition >= data.size - preloadItemCount) {
            onPreload?.invoke()
        }
    }
}
