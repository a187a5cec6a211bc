/*
 * Carries the task id returned under "task_id"; it may be null.
 */
package com.belrofen.video.module.ai.dialogue.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GPTTaskResult(
    @SerializedName("task_id")
    val taskId: String?
) : Serializable
