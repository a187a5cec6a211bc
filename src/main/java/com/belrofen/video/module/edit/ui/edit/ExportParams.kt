/*
 * Carries everything an export call takes in one data class: the project node, its config, title,
 * duration and timing values, plus optional callbacks. Most fields are read-only, but
 * isServiceExportFailed and coverInvoke are var, so a holder can flag a service failure or replace
 * the cover supplier after construction.
 */
package com.belrofen.video.module.edit.ui.edit

import com.belrofen.video.module.common.creative.ProjectNode
import com.belrofen.video.module.common.creative.VideoCreateExtend
import com.belrofen.video.module.common.entity.CreateVideoExtend
import com.belrofen.video.module.common.project.ProjectConfigEntity
import com.belrofen.video.module.common.ui.pay.helper.IPayH5
import com.belrofen.video.module.edit.di.CreateVideoResult
import java.io.File

/**
 * Only projectNode, title, project, projectDuration, isCheckedText and exportStartTime lack
 * defaults and must be passed; every callback defaults to null, so each may be absent.
 */
data class ExportParams(
    val projectNode: ProjectNode,
    val payControl: IPayH5? = null,
    val title: String,
    val project: ProjectConfigEntity,
    val projectDuration: Int,
    val isCheckedText: Boolean,
    val failCustomShow: ((Throwable) -> Unit)? = null,
    var isServiceExportFailed: Boolean = false,
    val durationOffsetSecond: Int = 0,
    var coverInvoke: (suspend () -> File)? = null,
    val successExport: (suspend (CreateVideoResult) -> Unit)? = null,
    val videoType: VideoCreateExtend.VideoType = VideoCreateExtend.VideoType.DEFAULT,
    val createVideoSource: String = "default",
    val isNewGuide: Boolean = false,
    val srcType: String? = null,
    val onProExportClick: (() -> Unit)? = null,
    val createVideoExtend: CreateVideoExtend? = null,
    val isSaveProject: Boolean = true,
    val exportStartTime: Long,
)
