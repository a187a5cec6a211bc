/*
 * Gson maps these ids for a human, a TTS voice and a template from snake_case JSON keys.
 */
package com.belrofen.video.module.ai.dialogue.model

import com.google.gson.annotations.SerializedName

data class ProjectArgsResult(
    @SerializedName("human_id") val humanId: String?,
    @SerializedName("tts_id") val ttsId: String?,
    @SerializedName("template_id") val templateId: String?,
    val key: String = ""
)
