/*
 * Holds a question with its id and template id, which Gson reads from the key temple_id.
 */
package com.belrofen.video.module.ai.dialogue.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class QuestInfo(
    @SerializedName("quest_id") val questId: String?,
    val question: String?,
    @SerializedName("temple_id") val templateId: String?,
) : Serializable
