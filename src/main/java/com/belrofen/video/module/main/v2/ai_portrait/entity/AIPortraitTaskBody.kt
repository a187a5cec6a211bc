/*
 * Request body for creating an AI portrait task. Gson sends the fields with snake_case names as
 * annotated.
 */
package com.belrofen.video.module.main.v2.ai_portrait.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * taskType defaults to ai_portrait, so callers set only title, subType, fileId and size.
 */
data class AIPortraitTaskBody(
    val title: String,
    @SerializedName(value = "sub_type")
    val subType: String,
    @SerializedName(value = "user_image_file_id")
    val fileId: String,
    val width: Int,
    val height: Int,
    @SerializedName(value = "task_type")
    val taskType: String = "ai_portrait",
) : Serializable
