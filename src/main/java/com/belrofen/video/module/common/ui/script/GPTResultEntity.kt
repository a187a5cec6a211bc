/*
 * Wraps one script generation result, whose status number the checks below turn into named states.
 */
package com.belrofen.video.module.common.ui.script

import java.io.Serializable

data class GPTResultEntity(
    val choices: String? = null,
    val chat_id: String? = null,
    val status: Int = 0,
    val task_type: Int? = null,
    val chat: String? = null,
    val script: String? = null,
    val context_infos: List<GPTContextInfo>? = null
) : Serializable {
    /**
     * Status codes: 1 success, 0 generating, 3 failed, 5 exceeded times, 6 illegal text. Any other
     * value, such as 2 or 4, matches none of the checks.
     */
    fun isSuccess() = status == 1
    fun isGenerating() = status == 0 // building
    fun isFailed() = status == 3
    fun isExceededTimes() = status == 5
    fun isIllegalText() = status == 6
}
