/*
 * Request body with a prompt and a "check_method" that defaults to 3 when omitted.
 */
package com.belrofen.video.module.ai.dialogue.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GptTaskRequest(
    val prompt: String,
    @SerializedName("check_method") val checkMethod: Int = 3
) : Serializable
