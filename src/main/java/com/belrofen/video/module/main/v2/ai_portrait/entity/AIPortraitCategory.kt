/*
 * One template category in the portrait list reply, with a title per language and its template
 * items.
 */
package com.belrofen.video.module.main.v2.ai_portrait.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AIPortraitCategory(
    @SerializedName(value = "main_title")
    val title: Map<String, String>? = null,
    @SerializedName(value = "template_elements")
    val templateItems: List<AIPortraitTemplateItem>? = null
) : Serializable {
    /**
     * Picks the langCode title first and falls back to en_US. If both are missing, or the map is
     * null, it returns an empty string.
     */
    fun localTitle() = title?.get(langCode) ?: title?.get("en_US") ?: ""
}
