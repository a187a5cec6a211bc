package com.belrofen.video.module.common.player

/**
 * What a [PlayerBox] reports while it loads and plays; times are in milliseconds.
 */
interface IPlayListener {
    fun onPrepared()

    fun onPlay()

    fun onPause()

    /** Playback reached the end or was stopped. */
    fun onStop()

    /** Waiting for data. */
    fun onBuffering()

    fun onPlayerError(error: PlayerException)

    fun onProgressChange(current: Long, duration: Long)

    fun onVolumeChanged(volume: Float)
}
