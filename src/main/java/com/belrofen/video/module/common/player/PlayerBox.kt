package com.belrofen.video.module.common.player

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.SurfaceView
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.belrofen.video.module.common.player.source.MediaSourceDelegate
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

/**
 * A video view over ExoPlayer: give it a url, prepare and play; it reports its state to an
 * [IPlayListener] and its progress every half second while playing.
 */
class PlayerBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val surfaceView = SurfaceView(context)
    private val mediaSourceDelegate = MediaSourceDelegate(context)
    private val progressHandler = Handler(Looper.getMainLooper())
    private var player: ExoPlayer? = null
    private var playListener: IPlayListener? = null
    private var url: String? = null
    private var isPrepared = false
    private var scalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
    private var looping = false
    private var volume = 1f

    init {
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
    }

    private val progressTick = object : Runnable {
        override fun run() {
            val exo = player ?: return
            playListener?.onProgressChange(exo.currentPosition, duration)
            if (exo.isPlaying) progressHandler.postDelayed(this, 500)
        }
    }

    private val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_BUFFERING -> playListener?.onBuffering()
                Player.STATE_READY -> if (!isPrepared) {
                    isPrepared = true
                    playListener?.onPrepared()
                }
                Player.STATE_ENDED -> {
                    progressTick.run()
                    playListener?.onStop()
                }
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                playListener?.onPlay()
                progressHandler.removeCallbacks(progressTick)
                progressHandler.post(progressTick)
            } else if (player?.playbackState == Player.STATE_READY && player?.playWhenReady == false) {
                playListener?.onPause()
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            playListener?.onPlayerError(PlayerException(error.errorCode, error.message, error))
        }

        override fun onVolumeChanged(volume: Float) {
            playListener?.onVolumeChanged(volume)
        }
    }

    /** The player, built on first use and again after [release]. */
    private fun exoPlayer(): ExoPlayer = player ?: ExoPlayer.Builder(context).build().also {
        it.addListener(listener)
        it.setVideoSurfaceView(surfaceView)
        it.repeatMode = if (looping) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        it.volume = volume
        it.videoScalingMode = scalingMode
        player = it
    }

    fun setPlayListener(listener: IPlayListener?) {
        playListener = listener
    }

    /** Plays the source again from the start each time it ends. */
    fun setLooping(looping: Boolean) {
        this.looping = looping
        player?.repeatMode = if (looping) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
    }

    /** Loops the source (setLooping(true)). */
    fun setRepeatMode() = setLooping(true)

    /** 4 fills the box with the video, cropping what overflows; other types fit it inside. */
    fun setScaleType(scaleType: Int) {
        this.scalingMode = if (scaleType == 4) C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING else C.VIDEO_SCALING_MODE_SCALE_TO_FIT
        player?.videoScalingMode = scalingMode
    }

    /** 0 mutes, 1 is full volume. */
    fun setVolume(volume: Float) {
        this.volume = volume
        player?.volume = volume
    }

    /** Mutes (volume 0) or unmutes (full volume) the player. */
    fun setDeviceMute(mute: Boolean) = setVolume(if (mute) 0f else 1f)

    fun setUrl(url: String) {
        this.url = url
    }

    fun setUri(uri: Uri) = setUrl(uri.toString())

    /** Loads the url given last, from the start. */
    fun prepare() {
        val source = url ?: return
        isPrepared = false
        exoPlayer().apply {
            setMediaSource(mediaSourceDelegate.create(source))
            prepare()
        }
    }

    /** Loads the source given last and plays it. */
    fun start() {
        prepare()
        play()
    }

    fun play() {
        player?.play()
    }

    fun resume() = play()

    fun pause() {
        player?.pause()
    }

    fun stop() {
        player?.stop()
        progressHandler.removeCallbacks(progressTick)
        playListener?.onStop()
    }

    fun seekTo(position: Long) {
        player?.seekTo(position)
    }

    fun release() {
        progressHandler.removeCallbacks(progressTick)
        player?.removeListener(listener)
        player?.release()
        player = null
        isPrepared = false
    }

    val isPlaying: Boolean
        get() = player?.isPlaying == true

    /** 0 until the source's duration is known. */
    val duration: Long
        get() = player?.duration?.takeIf { it != C.TIME_UNSET && it > 0 } ?: 0

    val currentPosition: Long
        get() = player?.currentPosition ?: 0
}

/** Ties the player to [owner]: paused when the owner pauses, released when it is destroyed. */
fun PlayerBox.bind(owner: LifecycleOwner) {
    owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_PAUSE -> pause()
            Lifecycle.Event.ON_DESTROY -> release()
            else -> Unit
        }
    })
}
