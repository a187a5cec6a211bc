package com.belrofen.video.module.edit.ui.edit.save

import com.belrofen.video.module.common.creative.CreativeApi
import com.belrofen.video.module.common.creative.ProjectModifyBody
import com.belrofen.video.module.common.creative.ProjectNode
import com.belrofen.video.module.common.driver.CloudException
import com.belrofen.video.module.common.driver.CloudHelper
import com.belrofen.video.module.common.extensions.getApp
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.project.ProjectConfigEntity
import com.belrofen.video.module.common.project.SceneEntity
import com.belrofen.video.module.common.project.getCommonScenes
import com.belrofen.video.module.common.project.getTextData
import com.belrofen.video.module.edit.di.ProjectRepository
import com.belrofen.video.module.edit.ex.getVideoDurationSceond
import com.belrofen.video.module.edit.ex.ttsDurationMs
import com.belrofen.video.module.edit.ui.edit.data.SaveState
import com.cydalin.drive.CydalinDriveApi
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Keeps the edited project saved: its json and description go to the drive, and the server's
 * project entry (created on the first save once the project goes to the cloud) points at them.
 */
class ProjectSaveHelper {
    var durationMap: HashMap<String, Long> = hashMapOf()
    var onSaveStateUpdate: ((SaveState, Long) -> Unit)? = null
    var getCover: (suspend () -> File?)? = null
    var isVisible = true
    var projectType = 1
    var saveEnable = true
    var projectNode: ProjectNode? = null
        private set

    /** Drive files the project stopped using; deleted by a save that deletes resources. */
    val deleteResource = LinkedHashSet<String>()

    private val api by lazy { RetrofitClient.create(CreativeApi::class.java) }
    private val gson = Gson()
    private var project: ProjectConfigEntity? = null
    private var savedJson: String? = null
    private var loaded = false
    private var saving = false
    private var cloudUp = false

    /** The project to edit: [entity] as given, else the one saved in [node]. */
    suspend fun getProject(
        entity: ProjectConfigEntity?,
        node: ProjectNode?,
        resourceID: Long,
        isFromLocalTemp: Boolean,
        enterType: String? = "other",
        switchProjectRatio: Boolean = false,
    ): ProjectConfigEntity {
        val result = entity ?: ProjectRepository().getProject(
            node ?: throw IllegalArgumentException("no project and no project node"), false
        )
        projectNode = node
        project = result
        // A project from the cloud is saved as it is; a new one needs its first save.
        savedJson = if (node != null) gson.toJson(result) else null
        return result
    }

    /** New project to the cloud at once (for callers that make its video right away). */
    suspend fun createProject(project: ProjectConfigEntity) {
        getProject(project, null, 0L, false)
        toUploadCloudUp()
        save(project, isDeleteResource = false, isMustSave = true)
    }

    fun loadProjectConfigComplete() {
        loaded = true
    }

    fun isInitial() = project == null || !loaded

    fun isSaving() = saving

    fun needSave() = project?.let { gson.toJson(it) != savedJson } ?: false

    fun projectConfigIsChanged() = needSave()

    /** From now on saves go to the cloud, creating the project entry when it has none. */
    fun toUploadCloudUp() {
        cloudUp = true
    }

    fun unLock() {
        onSaveStateUpdate?.invoke(SaveState.IDLE, 0)
    }

    /** Every scene that plays has something to say: a script or the user's voice. */
    fun checkCreate(): Boolean {
        val scenes = project?.getCommonScenes().orEmpty()
        return scenes.isNotEmpty() && scenes.all { it.getTextData().isNotBlank() || it.userVoice != null }
    }

    fun getSceneDurationMs(scene: SceneEntity): Long =
        scene.userVoice?.resource?.fileId?.let { durationMap[it] }
            ?: scene.tempTtsDuration.takeIf { it > 0 } ?: scene.ttsDurationMs

    fun getSceneDuration(scene: SceneEntity): Int = scene.getVideoDurationSceond(getSceneDurationMs(scene))

    fun calculateDurationMS(project: ProjectConfigEntity): Long =
        project.getCommonScenes().sumOf { getSceneDurationMs(it) }

    /** Whole seconds, rounded up. */
    fun calculateDuration(project: ProjectConfigEntity): Int =
        calculateDurationMS(project).let { ((it + 999) / 1000).toInt() }

    fun getTitle(project: ProjectConfigEntity?): String =
        projectNode?.title?.takeIf { it.isNotBlank() }
            ?: project?.getCommonScenes()?.firstOrNull()?.getTextData()?.trim()?.take(20)?.takeIf { it.isNotEmpty() }
            ?: SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date())

    /**
     * Saves [project] when saving is on (or [isMustSave]) and it changed since the last save; files
     * the project dropped are deleted from the drive when [isDeleteResource]. A save the full drive
     * refuses throws its CloudException; other failures only set the save state.
     */
    suspend fun save(project: ProjectConfigEntity, isDeleteResource: Boolean, isMustSave: Boolean) {
        if (!saveEnable && !isMustSave) return
        if (!cloudUp && projectNode == null) return
        val json = gson.toJson(project)
        if (json == savedJson && !(isDeleteResource && deleteResource.isNotEmpty())) return
        saving = true
        onSaveStateUpdate?.invoke(SaveState.Saving, 0)
        try {
            val old = projectNode
            val node = withContext(Dispatchers.IO) {
                val dir = getApp().cacheDir
                val file = File(dir, "project_save.json").apply { writeText(json) }
                val pathId = CloudHelper.upload(file.path, CloudHelper.Type.Upload, "project.json")
                val desc = File(dir, "project_desc.json").apply {
                    writeText(gson.toJson(mapOf("width" to project.width, "height" to project.height,
                        "scenes" to project.getCommonScenes().size, "duration" to calculateDuration(project))))
                }
                val descId = CloudHelper.upload(desc.path, CloudHelper.Type.Upload, "project_desc.json")
                val thumbId = getCover?.invoke()?.let { CloudHelper.upload(it.path, CloudHelper.Type.Upload, it.name) }
                val body = ProjectModifyBody(
                    getTitle(project), descId, pathId, thumbId ?: old?.thumb_file_id.orEmpty(),
                    calculateDuration(project), file.length()
                )
                val saved = if (old == null) api.projectCreate(body) else api.projectModify(old.id, body)
                // The files of the previous save are replaced.
                listOfNotNull(old?.path_file_id, old?.desc_file_id).forEach { CydalinDriveApi.deleteFile(it) }
                if (isDeleteResource) {
                    deleteResource.forEach { CydalinDriveApi.deleteFile(it) }
                    deleteResource.clear()
                }
                saved
            }
            projectNode = node
            savedJson = json
            onSaveStateUpdate?.invoke(SaveState.SaveSuccess, 0)
            onSaveStateUpdate?.invoke(SaveState.SaveSuccessIdleNext, 1500)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            onSaveStateUpdate?.invoke(SaveState.SaveFail, 0)
            onSaveStateUpdate?.invoke(SaveState.SaveFailIdleNext, 1500)
            if (CloudException.isSpaceNotEnouch(e)) throw e
        } finally {
            saving = false
        }
    }
}
