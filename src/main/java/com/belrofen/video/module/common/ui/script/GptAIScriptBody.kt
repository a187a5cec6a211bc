/*
 * Request body for a script task, with snake-case field names. The two script info objects and
 * version are optional and default to null.
 */
package com.belrofen.video.module.common.ui.script

import java.io.Serializable

data class GptAIScriptBody(
    val wsid: String,
    val content: String?,
    val check_method: Int,
    val task_type: Int,
    val stream: Boolean,
    val ai_script_info: AIScriptInfo? = null,
    val chat_ai_script_info: ChatAIScriptInfo? = null,
    val version: String? = null
) : Serializable
