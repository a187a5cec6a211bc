package com.belrofen.video.module.common.track.value

import java.io.Serializable

/**
 * The AI video translate task being tracked, stored by MMKVManager as Gson JSON under
 * "AIVideoTranslateTask". AIVideoTranslateTaskEntity() means no task.
 */
data class AIVideoTranslateTaskEntity(
    val taskId: String = ""
) : Serializable
