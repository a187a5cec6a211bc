package com.belrofen.video.module.common.driver

/** Prefixes of drive file names saying what a project file is. */
object PREFIX {
    const val BG_IMAGE = "bg_image_"
    const val BG_VIDEO = "bg_video_"
    const val UPLOAD_IMAGE = "upload_image_"
    const val UPLOAD_VIDEO = "upload_video_"
    const val AUDIO_UPLOAD = "audio_upload_"
    const val AUDIO_RECORD = "audio_record_"
    const val AUDIO_EXTRACT = "audio_extract_"
}

object CloudNameHelper {
    /** [name] with [prefix] in front (once). */
    fun addPrefix(name: String, prefix: String): String = if (name.startsWith(prefix)) name else prefix + name
}
