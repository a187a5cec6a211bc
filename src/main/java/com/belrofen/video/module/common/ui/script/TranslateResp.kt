/*
 * Holds a task id that Gson reads from the task_id key into taskId; it is null by default.
 */
package com.belrofen.video.module.common.ui.script

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TranslateResp(
   @SerializedName("task_id")
   val taskId: String? = null
) : Serializable
