/*
 * Receives player state events; every callback defaults to notifyStatusChanged, so an implementer
 * only has to supply that one method and overrides the others as needed.
 */
package com.belrofen.video.module.common.utils

import android.media.MediaPlayer

interface VoicePlayerListener {
    fun onPrepared() {
        notifyStatusChanged()
    }

    fun onStart() {
        notifyStatusChanged()
    }

    fun onCompletion() {
        notifyStatusChanged()
    }

    fun onError(mediaPlayer: MediaPlayer?, what: Int, extra: Int) {
        notifyStatusChanged()
    }

    fun onStop() {
        notifyStatusChanged()
    }

    fun onPause() {
        notifyStatusChanged()
    }

    fun onPreparing() {
        notifyStatusChanged()
    }

    fun notifyStatusChanged()
}
