/*
 * Turns a create-video result into a call to the success callback, passing the result's task id
 * together with the project node fixed at construction.
 */
package com.belrofen.video.module.ai.dialogue

import com.belrofen.video.module.common.creative.ProjectNode
import com.belrofen.video.module.edit.di.CreateVideoResult

class ExportParamsSuccessCallback(
    private val success: suspend (Long, ProjectNode) -> Unit,
    private val projectNode: ProjectNode
) {
    suspend fun invoke(result: CreateVideoResult) {
        success.invoke(result.taskId, projectNode)
    }
}
