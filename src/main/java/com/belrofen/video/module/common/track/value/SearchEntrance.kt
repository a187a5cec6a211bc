package com.belrofen.video.module.common.track.value

/** The screen a search was made from, as the search events report it. */
object SearchEntrance {
    /** The voice search opened from text-to-speech. */
    const val TTS_TO_VOICE = "tts_to_voice"
}
