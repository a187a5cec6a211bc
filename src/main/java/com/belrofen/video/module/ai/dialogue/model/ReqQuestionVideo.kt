/*
 * Payload pairing a question id with a project id and gender code, serialized under snake_case
 * keys.
 */
package com.belrofen.video.module.ai.dialogue.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ReqQuestionVideo(
    @SerializedName("quest_id") val questId: String,
    @SerializedName("project_id") val projectId: Long,
    @SerializedName("gender") val gender: Int,
) : Serializable
