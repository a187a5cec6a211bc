/*
 * Request body sending a list of ProjectArgs together with an integer "gender".
 */
package com.belrofen.video.module.ai.dialogue.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProjectArgsReq(
    val list: MutableList<ProjectArgs>,
    @SerializedName("gender")
    val gender: Int
) : Serializable
