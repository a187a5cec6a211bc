/*
 * Wraps the nullable video id that Gson reads from a video_id field.
 */
package com.belrofen.video.module.ai.dialogue.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class QuestionVideo(
    @SerializedName("video_id") val videoId: Long?
) : Serializable
