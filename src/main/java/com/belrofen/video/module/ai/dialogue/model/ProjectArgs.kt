/*
 * One language entry sent as "lang_code", with key defaulting to an empty string.
 */
package com.belrofen.video.module.ai.dialogue.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProjectArgs(
    @SerializedName("lang_code")
    val langCode: String, val key: String = ""
) : Serializable
