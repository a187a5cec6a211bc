package com.belrofen.video.module.edit.di

import com.belrofen.video.module.common.creative.CreativeApi
import com.belrofen.video.module.common.creative.ProjectNode
import com.belrofen.video.module.common.creative.VideoCreateBody
import com.belrofen.video.module.common.creative.VideoCreateExtend
import com.belrofen.video.module.common.creative.VideoListNode
import com.belrofen.video.module.common.driver.CloudHelper
import com.belrofen.video.module.common.entity.CreateVideoExtend
import com.belrofen.video.module.common.extensions.getApp
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.extensions.NonComplianceException
import com.belrofen.video.module.common.project.ProjectConfigEntity
import com.belrofen.video.module.common.project.getCommonScenes
import com.belrofen.video.module.common.project.getTextData
import com.belrofen.video.module.edit.api.EditApi
import com.belrofen.video.module.edit.models.CheckTextBody
import com.belrofen.video.module.edit.ui.simple.IllegalWordCacheHelper
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/** A video task's answer: its id (-1 when none was made), a message, and the task itself. */
data class CreateVideoResult(val taskId: Long, val msg: String, val video: VideoListNode?)

/** Projects saved on the drive, and the server's video tasks made from them. */
class ProjectRepository {
    private val api by lazy { RetrofitClient.create(CreativeApi::class.java) }

    /** The project stored in [node]'s project file on the drive. */
    suspend fun getProject(node: ProjectNode, isCache: Boolean): ProjectConfigEntity = withContext(Dispatchers.IO) {
        val info = CloudHelper.download(node.path_file_id.orEmpty())
        Gson().fromJson(File(info.filePath).readText(), ProjectConfigEntity::class.java)
    }

    /**
     * Sends [project] (as the task's description file on the drive) to be rendered as the video of
     * project [id]; the server answers the task, which it reports done after being polled.
     */
    suspend fun createVideo(
        title: String,
        duration: Long,
        realHumanDuration: Double,
        project: ProjectConfigEntity,
        id: Long,
        isCheckIllegalText: Boolean,
        videoType: VideoCreateExtend.VideoType,
        getCover: (suspend () -> File?)?,
        avatarEnterType: String?,
        createVideoExtend: CreateVideoExtend?,
    ): CreateVideoResult {
        if (isCheckIllegalText) {
            // The words found are kept for the script editors to mark.
            val scenes = project.getCommonScenes()
            val check = EditApi.create().checkText(CheckTextBody(scenes.joinToString("\n") { it.getTextData() }, scenes.firstOrNull()?.voice?.langCode.orEmpty()))
            IllegalWordCacheHelper.cacheIllegalWords(check)
            if (check.isIllegal()) throw NonComplianceException()
        }
        val descId = withContext(Dispatchers.IO) {
            val file = File(getApp().cacheDir, "video_desc_$id.json").apply { writeText(Gson().toJson(project)) }
            CloudHelper.upload(file.path, CloudHelper.Type.Upload, "video_desc.json")
        }
        val video = api.videoCreate(
            VideoCreateBody(id, title, descId, duration, videoType.ordinal, isCheckIllegalText)
        )
        return CreateVideoResult(video.id, "", video)
    }
}
