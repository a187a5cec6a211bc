package com.belrofen.video.module.common.entity

import java.io.Serializable

/**
 * The talking photo video config, stored by MMKVManager as Gson JSON under
 * "TalkingPhotoVideoConfig".
 */
data class TalkingPhotoVideoEntity(
    val videoUrl: String = ""
) : Serializable
