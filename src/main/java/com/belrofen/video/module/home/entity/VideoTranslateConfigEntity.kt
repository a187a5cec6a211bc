/*
 * Serializable configuration of accepted file extensions, duration, size and resolution bounds,
 * and source and target voice lists; every field is nullable.
 */
package com.belrofen.video.module.home.entity

import java.io.Serializable

data class VideoTranslateConfigEntity(
    val support_ext: List<String>? = null,
    val min_duration: Long? = null,
    val max_duration: Long? = null,
    val max_size: Long? = null,
    val min_resolution: Int? = null,
    val max_resolution: Int? = null,
    val support_original_voice: List<VideoTranslateVoiceEntity>? = null,
    val support_target_voice: List<VideoTranslateVoiceEntity>? = null,
    val survery_url:String? = null,
    val support_lip_sync:Boolean? = true
):Serializable
