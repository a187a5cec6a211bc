/*
 * One portrait template: a localized title, a sub_type and preview image URLs in 3:4 and 9:16
 * shapes.
 */
package com.belrofen.video.module.main.v2.ai_portrait.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AIPortraitTemplateItem(
    val title: Map<String, String>? = null,
    @SerializedName(value = "sub_type")
    val subType: String? = null,
    @SerializedName(value = "image_url_3_4")
    val imageUrl3To4: String? = null,
    @SerializedName(value = "image_url_9_16")
    val imageUrl9To16: String? = null,
) : Serializable {
    /**
     * Uses the same lookup as the category title: langCode first, then en_US. An empty string
     * comes back when neither key exists.
     */
    fun localTitle() = title?.get(langCode) ?: title?.get("en_US") ?: ""
}
