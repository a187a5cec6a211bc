/*
 * Reads a chat result whose numeric status is exposed as named checks; the default status 0 reads
 * as generating.
 */
package com.belrofen.video.module.ai.dialogue.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GPTResult(
    val choices: String? = null,
    @SerializedName("chat_id")
    val chatId: String? = null,
    val status: Int = 0
) : Serializable {
    /**
     * Only codes 0, 1, 3, 5 and 6 have a check, so any other code matches none.
     */
    val isSuccess
        get() = status == 1

    val isFailed
        get() = status == 3

    val isGenerating
        get() = status == 0

    val isExceededTimes
        get() = status == 5

    val isIllegalText
        get() = status == 6
}
