package com.belrofen.video.module.edit.di

import com.belrofen.video.module.common.creative.ProjectNode
import com.belrofen.video.module.common.project.ProjectConfigEntity
import com.belrofen.video.module.common.project.getCommonScenes
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/** The editor's analytics events about projects. */
object ProjectTacker {
    /** Making the video failed before a task was sent. */
    fun trackExportFail(node: ProjectNode?, project: ProjectConfigEntity, e: Throwable) {
        SensorsDataAPI.sharedInstance().track(
            "ExportFail",
            JSONObject().put("project_id", node?.id ?: 0).put("scenes", project.getCommonScenes().size)
                .put("reason", e.message.orEmpty())
        )
    }
}
