/*
 * Lists voice resources in a RecyclerView and plays the preview of the tapped voice through one
 * shared MediaPlayer. Tapping an unselected row selects it, starts preparation and reports it to
 * the click listener; tapping the selected row again toggles between stopping and replaying. The
 * adapter-wide playState is shown only on the selected row, and changes to it rebind just that row
 * with payloadToken, so only the play icon and spinner are redrawn. The hosting BaseActivity's
 * lifecycle stops playback on pause and releases the player on destroy; detaching from the
 * RecyclerView also releases it.
 */
package com.belrofen.video.module.edit.ui.simple

import android.media.MediaPlayer
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.RotateAnimation
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.extensions.isVip
import com.belrofen.video.module.common.extensions.optionalWebpTransform
import com.belrofen.video.module.common.omp.MusicInfo
import com.belrofen.video.module.common.omp.ResourceNode
import com.belrofen.video.module.common.omp.SaleMode
import com.belrofen.video.module.common.recycler.binding.BindAdapter
import com.belrofen.video.module.common.recycler.select.SingleSelector
import com.belrofen.video.module.edit.databinding.VoiceListItemBinding
import com.belrofen.video.module.res.R
import com.ws.libs.utils.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VoiceAdapter : BindAdapter<ResourceNode, VoiceListItemBinding>() {
    /**
     * Called only when an unselected row is tapped, after it becomes selected; taps on the already
     * selected row never reach it.
     */
    private var itemClickListener: ((ResourceNode) -> Unit)? = null
    /**
     * Holds one PlayState constant for the single player, not per row; updatePlayStatus shows it
     * only on the selected item.
     */
    private var playState = PlayState.STATE_STOPPED
    private var playJob: Job? = null
    /**
     * At most one delayed spinner task is pending; each updatePlayStatus cancels it before
     * possibly posting a new one.
     */
    private var loadingRunnable: Runnable? = null

    // Payload that refreshes only the play status of an item.
    private val payloadToken = Any()

    private val selectionTracker = SingleSelector<ResourceNode>(this)

    /**
     * Turns 0 to 359 degrees around a pivot 12dp from the left and top edges, once per second,
     * repeating without end.
     */
    private val loadingAnimation =
        RotateAnimation(0f, 359f, 12.dp.toFloat(), 12.dp.toFloat()).apply {
            duration = 1000
            repeatCount = RotateAnimation.INFINITE
            fillAfter = true
        }

    /**
     * One player serves every row, so starting a preview for one item replaces whatever was loaded
     * for another.
     */
    private val mediaPlayer = MediaPlayer()

    override fun inflate(): (LayoutInflater, ViewGroup, Boolean) -> VoiceListItemBinding = VoiceListItemBinding::inflate

    override fun onBindView(
        binding: VoiceListItemBinding, item: ResourceNode, position: Int
    ): Unit = with(binding) {
        // A recycled view may still be spinning from the row it showed before, so the animation is
        // cleared before the new state is applied.
        ivLoading.clearAnimation()
        vwBorder.isVisible = selectionTracker.isSelect(item)
        // A missing sale mode is treated as the free value.
        ivVip.isVip(item.sale_mode ?: SaleMode.FREE.value)
        tvTitle.text = item.title
        // Keeps the trimmed text before the first separator character; if the description is null,
        // that part is empty, or anything throws, the default description for the item id is used.
        tvDesc.text = runCatching {
            item.description?.split("\u4e28")?.get(0)?.trim()
                ?.takeUnless { it.isEmpty() }
        }.getOrNull() ?: MusicInfo.getDefaultDesc(item.id)
        updatePlayStatus(this, item)
        Glide.with(root.context)
            .load(item.thumbUrl())
            .optionalWebpTransform(CircleCrop())
            .into(ivThumb)

        root.setOnClickListener {
            handleClick(this, item)
        }
    }

    override fun onBindViewHolder(
        holder: ViewBindViewHolder<VoiceListItemBinding>,
        position: Int,
        payloads: MutableList<Any>
    ): Unit = with(holder.binding) {
        val item = getItem(position)
        // An empty payload list means a full bind; a list holding payloadToken only redraws the
        // play state, and a list holding only other payloads changes nothing.
        if (payloads.isEmpty()) onBindView(this, item, position)
        if (payloadToken in payloads) {
            updatePlayStatus(this, item)
        }
    }

    private fun handleClick(binding: VoiceListItemBinding, item: ResourceNode) {
        when (item) {
            selectionTracker.selected -> {
                // Preparing counts as active, so a second tap during loading cancels it instead of
                // starting a new prepare.
                if (playState == PlayState.STATE_PLAYING || playState == PlayState.STATE_PREPARING) {
                    stopPlay(binding, item)
                    Log.d("VoiceAdapter", "handleClick: stopPlay")
                } else {
                    startPlay(item)
                    Log.d("VoiceAdapter", "handleClick: startPlay")
                }
            }

            else -> {
                // startPlay runs before select, but its state refresh is inside a coroutine
                // dispatched to the main thread, so by the time it runs the item is already
                // selected.
                startPlay(item)
                Log.d("VoiceAdapter", "handleClick: startPlay")
                selectionTracker.select(item)
                itemClickListener?.invoke(item)
            }
        }
    }

    fun select(item: ResourceNode) {
        selectionTracker.select(item)
    }

    fun release() {
        recyclerView?.removeCallbacks(loadingRunnable)
        // The reset and release run off the calling thread, on GlobalScope, so a slow player
        // teardown does not block the lifecycle callback.
        GlobalScope.launch {
            mediaPlayer.reset()
            mediaPlayer.release()
        }
    }

    private fun startPlay(item: ResourceNode) {
        val audioPath = getAudioPath(item)
        // Stopping happens even when the path is empty, so tapping a voice without a preview still
        // silences the previous one.
        if (mediaPlayer.isPlaying) mediaPlayer.stop()
        if (audioPath.isEmpty()) {
            playState = PlayState.STATE_STOPPED
            return
        }
        // Cancelling the earlier job keeps a previous item's preparation from continuing after a
        // quick switch.
        playJob?.cancel()
        runCatching {
            Log.d("VoiceAdapter", "startPlay ${getAudioPath(item)}")
            // If the RecyclerView's context is not a BaseActivity, no job is launched and nothing
            // plays.
            playJob = (recyclerView?.context as? BaseActivity)?.lifecycleScope?.launch(Dispatchers.Main) {
                playState = PlayState.STATE_PREPARING
                if (mediaPlayer.isPlaying) {
                    mediaPlayer.stop()
                }
                // reset runs on a background dispatcher, then setDataSource and prepareAsync
                // continue back on the main thread.
                withContext(Dispatchers.Default) {
                    mediaPlayer.reset()
                }
                mediaPlayer.setDataSource(getAudioPath(item))
                mediaPlayer.prepareAsync()
                refreshItem(item, payloadToken)
            }
        }
        mediaPlayer.setOnPreparedListener {
            Log.d("VoiceAdapter", "setOnPreparedListener: OnPrepared")
            // A prepare that completes after pausePlayback or stopPlay has already set STOPPED is
            // ignored, so the sound does not start late.
            if (playState != PlayState.STATE_PREPARING) return@setOnPreparedListener
            playState = PlayState.STATE_PLAYING
            runCatching { mediaPlayer.start() }
            refreshItem(item, payloadToken)
        }
        mediaPlayer.setOnCompletionListener {
            Log.d("VoiceAdapter", "setOnErrorListener: OnComplete")
            playState = PlayState.STATE_STOPPED
            refreshItem(item, payloadToken)
        }
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        mediaPlayer.setOnErrorListener { _, what, extra ->
            Log.d("VoiceAdapter", "setOnErrorListener: what = $what  extra = $extra")
            playState = PlayState.STATE_STOPPED
            refreshItem(item, payloadToken)
            true
        }
    }

    /**
     * Called on lifecycle pause; unlike stopPlay it leaves playJob running, and the prepared
     * listener then refuses to start.
     */
    fun pausePlayback() {
        playState = PlayState.STATE_STOPPED
        if (mediaPlayer.isPlaying) mediaPlayer.stop()
        selectionTracker.selected?.let { refreshItem(it, payloadToken) }
    }

    private fun stopPlay(binding: VoiceListItemBinding, item: ResourceNode) {
        recyclerView?.removeCallbacks(loadingRunnable)
        // && binds tighter than ||, so this is (selected and playing) or preparing; for example an
        // unselected row while preparing still yields true.
        val shouldStop = selectionTracker.isSelect(item) && playState == PlayState.STATE_PLAYING
                || playState == PlayState.STATE_PREPARING
        if (shouldStop) {
            Log.d("VoiceAdapter", "stopPlay")
            playJob?.cancel()
            playState = PlayState.STATE_STOPPED
            if (mediaPlayer.isPlaying) mediaPlayer.stop()
            // Updates this row's binding directly instead of going through refreshItem and
            // notifyItemChanged.
            updatePlayStatus(binding, item)
        }
    }

    private fun updatePlayStatus(binding: VoiceListItemBinding, item: ResourceNode) {
        Log.d("VoiceAdapter", "updatePlayStatus ${this.playState}")
        // Removes a spinner task posted for another or older binding so it cannot show a spinner
        // on a row that has moved on.
        loadingRunnable?.let { recyclerView?.removeCallbacks(it) }
        if (selectionTracker.isSelect(item)) {
            when (playState) {
                PlayState.STATE_STOPPED -> {
                    binding.ivPlay.isVisible = true
                    binding.ivPlay.setImageResource(playIconRes)
                    binding.ivLoading.isVisible = false
                    binding.ivLoading.clearAnimation()
                }

                PlayState.STATE_PLAYING -> {
                    binding.ivPlay.isVisible = true
                    binding.ivPlay.setImageResource(stopIconRes)
                    binding.ivLoading.isVisible = false
                    binding.ivLoading.clearAnimation()
                }

                PlayState.STATE_PREPARING -> {
                    binding.ivPlay.isVisible = false
                    // Show the loading spinner only if preparing takes longer than 500 ms.
                    loadingRunnable = Runnable {
                        // The state is checked again when the task runs because playback may have
                        // started or stopped during the delay.
                        if (playState == PlayState.STATE_PREPARING) {
                            binding.ivLoading.isVisible = true
                            binding.ivLoading.clearAnimation()
                            binding.ivLoading.startAnimation(loadingAnimation)
                        }
                        // Clearing the field once the task has run lets the next bind skip
                        // removing a task that is already gone.
                        loadingRunnable = null
                    }
                    // Posting on the RecyclerView ties the delay to its message queue; the
                    // non-null assertion holds because the field was assigned just above.
                    recyclerView?.postDelayed(loadingRunnable!!, 500)
                }
            }
        } else {
            // Rows that are not selected always show the idle play icon, whatever the shared
            // playState is.
            binding.ivPlay.isVisible = true
            binding.ivPlay.setImageResource(playIconRes)
            binding.ivLoading.isVisible = false
            binding.ivLoading.clearAnimation()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        (recyclerView.context as? BaseActivity)?.lifecycle?.addObserver(object :
            LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    // Pause only stops the sound; destroy frees the player.
                    Lifecycle.Event.ON_PAUSE -> pausePlayback()
                    Lifecycle.Event.ON_DESTROY -> release()
                    else -> Unit
                }
            }
        })
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        release()
    }

    /**
     * The voice's preview; if it has none, startPlay only stops.
     */
    private fun getAudioPath(item: ResourceNode) = item.preview_url.orEmpty()

    /**
     * Looks the item up by equality in currentList; if it is missing, the index is -1 and no
     * notification is sent.
     */
    private fun refreshItem(item: ResourceNode, payload: Any) =
        currentList.indexOf(item).takeIf { it >= 0 }?.let { notifyItemChanged(it, payload) }

    fun setOnItemClickListener(listener: ((ResourceNode) -> Unit)?) {
        itemClickListener = listener
    }

    companion object {
        val playIconRes = R.drawable.ic24_edit_play
        val stopIconRes = R.drawable.ic24_edit_stop
    }

    /**
     * Plain int constants stand in for an enum; STATE_PREPARING covers the time from launching
     * preparation until the prepared or error callback.
     */
    private object PlayState {
        const val STATE_STOPPED = 0
        const val STATE_PLAYING = 1
        const val STATE_PREPARING = 2
    }
}
