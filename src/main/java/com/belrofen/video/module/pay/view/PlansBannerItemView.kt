/*
 * Shows one carousel item as a placeholder image over a video played on an ExoPlayer built in
 * onAttach, with the fragment as that player's own listener. initView reads the loop flag,
 * position and item data from arguments, attaches the player to the view and sets the media.
 * onResume prepares and plays, onPause rewinds and stops, and onDestroyView releases the player.
 * The placeholder shows until playback is ready or after an error, and an ended play reports
 * through onPlayFinished.
 */
package com.belrofen.video.module.pay.view

import android.content.Context
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.belrofen.video.module.common.account.CarouselItemData
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.pay.databinding.ItemBenefitsCarouselBinding

class PlansBannerItemView : BaseFragment(), Player.Listener {
    private val provider = ViewBindingProvider(ItemBenefitsCarouselBinding::class.java)
    private val binding: ItemBenefitsCarouselBinding by provider

    init {
        setViewProvider(provider)
    }

    private var isLoop = false

    private var player: ExoPlayer? = null

    private var position = 0

    private var data: CarouselItemData? = null

    var onPlayFinished: ((position: Int, data: CarouselItemData?) -> Unit)? = null

    override fun initView() {
        super.initView()
        isLoop = this.arguments?.getBoolean("ARG_BOOL", false) ?: false
        position = arguments?.getInt("ARG_POSITION") ?: 0
        data = arguments?.getSerializable("ARG_ENTITY") as? CarouselItemData

        // With REPEAT_MODE_ONE the single item repeats and never reaches STATE_ENDED, so
        // onPlayFinished fires only when looping is off.
        player?.repeatMode = if (isLoop) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF

        binding.playerView.useController = false
        binding.playerView.player = player
        data?.let {
            Glide.with(this)
                .load(it.localePlaceholder)
                .into(binding.ivPlaceholderView)
            // An empty URL sets no media item on the player.
            if (it.localeVideoUrl.isNotEmpty()) {
                player?.setMediaItem(MediaItem.fromUri(it.localeVideoUrl))
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        player = ExoPlayer.Builder(context).build()
        player?.addListener(this)
    }

    override fun onDestroyView() {
        player?.removeListener(this)
        onPlayFinished = null
        // If release throws, player stays non-null, but super.onDestroyView still runs.
        runCatching {
            player?.release()
            player = null
        }
        super.onDestroyView()
    }

    /**
     * Rewinding before stop makes the prepare in onResume start the video from the beginning.
     */
    override fun onPause() {
        player?.seekTo(0)
        player?.stop()
        super.onPause()
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // Playback starts only while the fragment is resumed, and a non-looping item restarts from
        // 0.
        if (playWhenReady && isResumed) {
            if (!isLoop){
                player?.seekTo(0)
            }
            player?.play()
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // The placeholder is hidden only in STATE_READY, so it covers the idle, buffering and
        // ended states.
        binding.ivPlaceholderView.isVisible = (playbackState != Player.STATE_READY)
        if (playbackState == Player.STATE_ENDED) {
            player?.seekTo(0)
            onPlayFinished?.invoke(position, data)
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        binding.ivPlaceholderView.isVisible = true
    }

    override fun onResume() {
        super.onResume()
        // prepare is needed again because the stop calls in onPause and onStop return the player
        // to idle.
        player?.prepare()
        player?.play()
    }

    override fun onStop() {
        player?.stop()
        super.onStop()
    }

}
