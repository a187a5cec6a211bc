package com.belrofen.video.module.common.track.value

/** The screen a search was made from, as the search events report it. */
object SearchEntrance {
    /** The voice search opened from text-to-speech. */
    const val TTS_TO_VOICE = "tts_to_voice"

    /** The voice search opened from the editor's voice picker. */
    const val LOCAL_VIDEO = "local_video"
}
