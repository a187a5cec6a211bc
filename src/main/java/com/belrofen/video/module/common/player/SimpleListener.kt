package com.belrofen.video.module.common.player

/**
 * An [IPlayListener] that ignores every event: callers override the ones they need.
 */
open class SimpleListener : IPlayListener {
    override fun onPrepared() = Unit
    override fun onPlay() = Unit
    override fun onPause() = Unit
    override fun onStop() = Unit
    override fun onBuffering() = Unit
    override fun onPlayerError(error: PlayerException) = Unit
    override fun onProgressChange(current: Long, duration: Long) = Unit
    override fun onVolumeChanged(volume: Float) = Unit
}
