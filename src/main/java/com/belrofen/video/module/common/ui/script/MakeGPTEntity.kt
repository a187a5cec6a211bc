/*
 * Holds the task id from a response; it is null by default.
 */
package com.belrofen.video.module.common.ui.script

import java.io.Serializable

data class MakeGPTEntity(
    val task_id: String? = null
) : Serializable
