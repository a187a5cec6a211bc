package com.belrofen.video.module.common.player

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Plays one audio file or URL at a time (MediaPlayer) and publishes its [playerState] and its
 * progress ([progress], in milliseconds, every 100 ms while playing).
 */
class AudioPlayer {
    enum class State { IDLE, START, PLAY, PAUSE, STOP }

    private val _playerState = MutableLiveData(State.IDLE)
    val playerState: LiveData<State> get() = _playerState
    private val _progress = MutableLiveData(0f)
    val progress: LiveData<Float> get() = _progress

    private var player: MediaPlayer? = null
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            val p = player ?: return
            _progress.value = p.currentPosition.toFloat()
            handler.postDelayed(this, 100)
        }
    }

    /** The length of the current audio in milliseconds (0 before it is prepared). */
    fun duration(): Int = if (_playerState.value == State.PLAY) player?.duration ?: 0 else 0

    /** Stops what plays and starts [source]; a source that can't be played leaves the player stopped. */
    fun play(source: String) {
        stop()
        _playerState.value = State.START
        val p = MediaPlayer()
        player = p
        runCatching {
            p.setDataSource(source)
            p.setOnPreparedListener { it.start(); _playerState.value = State.PLAY; handler.post(tick) }
            p.setOnCompletionListener { stop() }
            p.setOnErrorListener { _, _, _ -> stop(); true }
            p.prepareAsync()
        }.onFailure { stop() }
    }

    fun stop() {
        handler.removeCallbacks(tick)
        val p = player ?: return
        player = null
        p.release()
        _progress.value = 0f
        _playerState.value = State.STOP
    }
}
