/*
 * Holds configuration read through Gson: tips, a template and questions, each in a flat form and a
 * string-keyed "_v2" map.
 */
package com.belrofen.video.module.ai.dialogue.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, so a key missing from the JSON stays null.
 */
data class ConfigInfo(
    val tips: String?,
    @SerializedName("tips_v2")
    val tipsV2: MutableMap<String, String>?,
    @SerializedName("gpt_tpl")
    val gptTpl: String?,
    val questions: MutableList<QuestInfo>?,
    @SerializedName("question_v2")
    val questionsV2: Map<String, List<QuestInfo>>?,
) : Serializable
