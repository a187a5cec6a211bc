package com.belrofen.video.module.edit.ui.edit

import com.belrofen.video.module.common.commercialization.viewmodel.PayViewModel
import com.belrofen.video.module.export.ExportErrorCode
import com.belrofen.video.module.export.ExportException
import com.xiaocydx.sample.launchSafely
import kotlinx.coroutines.CoroutineScope

/**
 * Makes the video of a project: the project view model sends the video task, and the params hear
 * its task id or why it failed.
 */
class ExportHelper(
    private val scope: CoroutineScope,
    private val payViewModel: PayViewModel,
    private val projectViewModel: ProjectViewModel,
    private val entrance: Int? = null,
    private val sourcePage: Int? = null
) {
    fun export(params: ExportParams) {
        scope.launchSafely {
            val result = try {
                projectViewModel.createVideo(
                    getCover = params.coverInvoke,
                    id = params.projectNode.id,
                    project = params.project,
                    duration = params.projectDuration,
                    createVideoParams = ProjectViewModel.CreateVideoParams(
                        params.title, !params.isCheckedText, params.isSaveProject, params.videoType
                    ),
                    createVideoExtend = params.createVideoExtend
                )
            } catch (e: Exception) {
                params.failCustomShow?.invoke(e)
                return@launchSafely
            }
            if (result.taskId > 0) {
                params.successExport?.invoke(result)
            } else {
                params.failCustomShow?.invoke(ExportException(ExportErrorCode.EXPORT_ERROR, result.msg))
            }
        }
    }
}
