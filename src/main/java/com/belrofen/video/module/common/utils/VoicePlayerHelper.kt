/*
 * Plays one audio clip at a time for a caller-chosen key, running one MediaPlayer on its own
 * background thread and reporting events to a listener on the main thread. Public methods post
 * their work to the background handler, and player callbacks update the shared status and key
 * before forwarding events through runMainThread. The key in playData ties the status to one item,
 * so isPlaying and isPreparing answer per item. destroy releases the player and ends the thread.
 */
package com.belrofen.video.module.common.utils

import android.media.MediaPlayer
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

class VoicePlayerHelper<T : Any>(
    private var playerListener: VoicePlayerListener? = null,
    private val mainHandler: Handler = Handler(Looper.getMainLooper()),
) {

    companion object {
        private const val STATUS_PREPARING = 0
        private const val STATUS_PLAY = 1
        private const val STATUS_STOP = 2
    }

    private val handlerThread: HandlerThread
    private val voicePlayerHandler: Handler
    private var mediaPlayer: MediaPlayer? = null

    /**
     * These two are written on the player thread but read on callers' threads by isPlaying,
     * isPreparing and stop, so both are volatile.
     */
    @Volatile
    private var playData: T? = null

    @Volatile
    private var playStatus = STATUS_STOP

    private fun runMainThread(callback: () -> Unit) {
        mainHandler.post(
            callback
        )
    }

    init {
        handlerThread = object : HandlerThread("VoicePlayerHelper") {
            override fun onLooperPrepared() {
                // The player is built once the thread's looper exists, so its callbacks arrive on
                // that thread; until then mediaPlayer is null, and pause, startPlay and stop
                // return without doing anything.
                mediaPlayer = MediaPlayer().apply {
                    this.setVolume(1f, 1f)
                    setScreenOnWhilePlaying(true)
                    setOnPreparedListener(MediaPlayer.OnPreparedListener {
                        // A stop issued while preparing leaves status at stop, so the clip is not
                        // started when preparation finishes.
                        if (playStatus == STATUS_STOP) {
                            return@OnPreparedListener
                        }
                        it.start()
                        playStatus = STATUS_PLAY
                        runMainThread {
                            playerListener?.onStart()
                        }
                    })
                    setOnCompletionListener(MediaPlayer.OnCompletionListener {
                        playStatus = STATUS_STOP
                        runMainThread {
                            playerListener?.onCompletion()
                        }
                    })

                    setOnErrorListener(MediaPlayer.OnErrorListener { mp, what, extra ->
                        playStatus = STATUS_STOP
                        playData = null
                        runMainThread {
                            playerListener?.onError(mp, what, extra)
                        }
                        return@OnErrorListener true
                    })
                }
            }
        }.apply {
            start()
        }
        // looper blocks until the thread has prepared its looper, so the handler can be built
        // right after start.
        voicePlayerHandler = Handler(handlerThread.looper)
    }

    fun destroy() {
        // Clearing the listener and queued main-thread events first means no callback reaches the
        // UI after destroy.
        destroyView()
        voicePlayerHandler.post {
            mediaPlayer?.release()
            playStatus = STATUS_STOP
            mediaPlayer = null
            playData = null
        }
        // quitSafely lets the release posted above run before the looper stops.
        handlerThread.quitSafely()
    }

    fun destroyView() {
        playerListener = null
        mainHandler.removeCallbacksAndMessages(null)
    }

    fun isPlaying(data: T?): Boolean = playStatus == STATUS_PLAY && data == playData

    fun isPreparing(data: T?): Boolean = data?.let {
        playStatus == STATUS_PREPARING && it == playData
    } ?: false

    fun pause() {
        val player = mediaPlayer ?: return
        voicePlayerHandler.post {
            player.pause()
            playStatus = STATUS_STOP
            runMainThread {
                playerListener?.onPause()
            }
        }
    }

    fun startPlay(newData: T?, url: String, isLoop: Boolean = false) {
        val player = this.mediaPlayer ?: return
        newData ?: return
        voicePlayerHandler.post {
            // The same key while preparing acts as a cancel; the same key afterwards toggles
            // between pausing and replaying from the start; a different key loads the new url.
            if (newData == this.playData && this.playStatus == STATUS_PREPARING) {
                stopPlay()
            } else if (newData == this.playData) {
                if (player.isPlaying) {
                    player.pause()
                    playStatus = STATUS_STOP
                    runMainThread {
                        playerListener?.onPause()
                    }
                } else {
                    player.seekTo(0)
                    player.start()
                    playStatus = STATUS_PLAY
                    runMainThread {
                        playerListener?.onStart()
                    }
                }
            } else {
                // An empty url leaves the current clip and key unchanged.
                if (url.isEmpty()) return@post
                this.playData = newData
                // reset returns the player to idle so a new source can be set whatever was
                // playing; any failure here marks the item stopped and reports an unknown media
                // error.
                runCatching {
                    player.reset()
                    player.setDataSource(url)
                    player.prepareAsync()
                    player.isLooping = isLoop
                }.onFailure {
                    playStatus = STATUS_STOP
                    playData = null
                    runMainThread {
                        playerListener?.onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
                    }
                    return@post
                }
                // Status becomes preparing only after prepareAsync is accepted; the prepared
                // listener later moves it to play.
                playStatus = STATUS_PREPARING
                runMainThread {
                    playerListener?.onPreparing()
                }
            }
        }
    }

    fun stop() {
        // When already stopped, no work is posted and no onStop is sent.
        if (this.playStatus == STATUS_STOP) return
        mediaPlayer ?: return
        voicePlayerHandler.post {
            stopPlay()
        }
    }

    private fun stopPlay() {
        mediaPlayer?.stop()
        playStatus = STATUS_STOP
        playData = null
        runMainThread {
            playerListener?.onStop()
        }
    }
}
