/*
 * Serializable coming-soon entry with a localized name and background, video and form links;
 * SerializedName maps the snake_case JSON keys for Gson.
 */
package com.belrofen.video.module.main.v2.tools

import com.google.gson.annotations.SerializedName
import com.belrofen.video.module.common.account.CBSI18n
import java.io.Serializable

data class ComingSoonItem(
    val name: CBSI18n?,
    @SerializedName("bg_link") val bgLink: String?,
    @SerializedName("video_link") val videoLink: String?,
    @SerializedName("typeform_link") val typeformLink: String?
) : Serializable
