package com.belrofen.video.module.edit.di

import com.belrofen.video.module.common.creative.VideoCreateExtend

import com.belrofen.video.module.common.creative.ProjectNode
import com.belrofen.video.module.common.project.ProjectConfigEntity
import com.belrofen.video.module.common.project.getCommonScenes
import com.belrofen.video.module.edit.track.PreviewTracker
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/** The editor's analytics events about projects. */
object ProjectTacker {
    /** A project's video is being made: its id, scenes and length, where and how it was started. */
    fun trackExport(
        projectId: Long?, project: ProjectConfigEntity, duration: Int, enterType: String, templateId: String?,
        videoType: VideoCreateExtend.VideoType, source: String
    ) {
        SensorsDataAPI.sharedInstance().track(
            "Export",
            JSONObject().put("project_id", projectId ?: 0).put("scenes", project.getCommonScenes().size).put("duration", duration)
                .put("enter_type", enterType).put("template_id", templateId).put("video_type", videoType.name).put("source", source)
        )
    }

    /** Making the video failed before a task was sent. */
    fun trackExportFail(node: ProjectNode?, project: ProjectConfigEntity, e: Throwable) {
        SensorsDataAPI.sharedInstance().track(
            "ExportFail",
            JSONObject().put("project_id", node?.id ?: 0).put("scenes", project.getCommonScenes().size)
                .put("reason", e.message.orEmpty())
        )
    }

    /** A preview was built ([isSuccess]) or failed ([failureType], a PreviewFailure code). */
    fun trackPreviewDone(
        project: ProjectConfigEntity, isSuccess: Boolean, failureType: String, errorMessage: String,
        editTime: Int, generateTime: Long
    ) {
        SensorsDataAPI.sharedInstance().track(
            "PreviewDone",
            JSONObject().put("scenes", project.getCommonScenes().size).put("is_success", isSuccess)
                .put("failure_type", failureType).put("reason", errorMessage).put("edit_time", editTime)
                .put("generate_time", generateTime).put("no_cache_tts", PreviewTracker.previewNoCacheTTSNum())
        )
    }
}
