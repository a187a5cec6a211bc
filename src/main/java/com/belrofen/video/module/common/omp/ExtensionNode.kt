package com.belrofen.video.module.common.omp

import java.io.Serializable

/**
 * Free-form extras of a resource; resourceType "pro" marks a members-only one.
 */
data class ExtensionNode(
    val resourceType: String? = null,
    val cfg: Map<String, String>? = null,
) : Serializable {
    /** A talking-photo avatar (a still picture that speaks) rather than a filmed one. */
    fun isTalkingPhotoType() = cfg?.get("avatar_type") == "talking_photo"

    /** The preview of a talking photo on its canvas. */
    val canvas_preview_url: String? get() = cfg?.get("canvas_preview_url")

    /** The voice the avatar speaks with by default. */
    val avatarMatchVoiceID: Int? get() = cfg?.get("match_voice_id")?.toIntOrNull()
}
