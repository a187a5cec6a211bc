/*
 * Holds the project being edited (in projectFlow) and the selected scene (in sceneFlow) for the
 * edit screens. bindProject loads the project through ProjectSaveHelper, and getProjectResource
 * then prepares materials, prunes unusable human layers and publishes it through updateValue. Edit
 * calls change the shared ProjectConfigEntity in place, then call updateDuration or
 * saveProjectSafe, which debounces saves by cancelling the pending job. saveSafe runs saves one at
 * a time under a Mutex, and file ids that no scene references any more wait in deleteResourcesId
 * until a save with deletion. createVideo saves or copies the project, checks the project node and
 * its cloud copy, and then asks ProjectRepository for a video task.
 */
package com.belrofen.video.module.edit.ui.edit

import com.belrofen.video.module.edit.ex.ProjectConfigEx
import android.net.Uri
import androidx.annotation.FloatRange
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.belrofen.video.module.common.account.AccountService
import com.belrofen.video.module.common.accountService
import com.belrofen.video.module.common.constants.ProjectConstants
import com.belrofen.video.module.common.creative.ProjectNode
import com.belrofen.video.module.common.creative.VideoCreateExtend
import com.belrofen.video.module.common.driver.CloudException
import com.belrofen.video.module.common.driver.CloudHelper
import com.belrofen.video.module.common.driver.CloudNameHelper
import com.belrofen.video.module.common.driver.PREFIX
import com.belrofen.video.module.common.entity.CreateVideoExtend
import com.belrofen.video.module.common.extensions.getApp
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.common.omp.Omp
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.omp.ResourceAuthBody
import com.belrofen.video.module.common.project.Dub
import com.belrofen.video.module.common.project.LayerEntity
import com.belrofen.video.module.common.project.MediaEntity
import com.belrofen.video.module.common.project.MusicEntity
import com.belrofen.video.module.common.project.ProjectConfigEntity
import com.belrofen.video.module.common.project.ProjectManager
import com.belrofen.video.module.common.project.ResourceEntity
import com.belrofen.video.module.common.project.SceneEntity
import com.belrofen.video.module.common.project.TextAnimation
import com.belrofen.video.module.common.project.getBackGroundLayer
import com.belrofen.video.module.common.project.getCommonScenes
import com.belrofen.video.module.common.project.getHumanLayer
import com.belrofen.video.module.common.project.getSubTittleLayer
import com.belrofen.video.module.common.project.getTextData
import com.belrofen.video.module.common.project.isBackground
import com.belrofen.video.module.common.project.isCommon
import com.belrofen.video.module.common.project.isHuman
import com.belrofen.video.module.common.project.isImage
import com.belrofen.video.module.common.project.isRealHuman
import com.belrofen.video.module.common.project.isSubTitle
import com.belrofen.video.module.common.project.isVertical
import com.belrofen.video.module.common.project.isVideo
import com.belrofen.video.module.common.utils.NonComplianceDetectHelper
import com.belrofen.video.module.edit.di.CreateVideoResult
import com.belrofen.video.module.edit.di.ProjectRepository
import com.belrofen.video.module.edit.di.ProjectTacker
import com.belrofen.video.module.edit.ex.getCoverPath
import com.belrofen.video.module.edit.ex.isReplaceImageOrVideo
import com.belrofen.video.module.edit.ex.remove
import com.belrofen.video.module.edit.ex.setDub as setSceneDub
import com.belrofen.video.module.edit.ui.edit.data.SaveState
import com.belrofen.video.module.edit.ui.edit.save.ProjectSaveHelper
import com.belrofen.video.module.edit.ui.edit.upload.CloudCensorHelper
import com.belrofen.video.module.edit.ui.preview.vm.TTSRepository
import com.belrofen.video.module.edit.ui.scenes.ScenesCoverDrawer
import com.belrofen.video.module.edit.ui.text.setText
import com.belrofen.video.module.edit.ui.voice.VoiceMatcher
import com.belrofen.video.module.res.R
import com.cydalin.drive.defined.ErrorCode
import com.ws.libs.utils.BitmapUtils
import com.ws.libs.utils.FileUtils
import com.ws.libs.utils.MediaUtils
import com.xiaocydx.sample.launchSafely
import java.io.File
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class ProjectViewModel : ViewModel() {

    /**
     * The selected scene. setScene and updateValue set it to null first when the same scene is set
     * again, so collectors can see it a second time.
     */
    val sceneFlow: MutableStateFlow<SceneEntity?> = MutableStateFlow(null)
    val projectFlow: MutableStateFlow<ProjectConfigEntity?> = MutableStateFlow(null)
    val removeLayerFlow: MutableStateFlow<LayerEntity?> = MutableStateFlow(null)
    /**
     * The last duration published by updateDuration. The previous value is compared with the new
     * one to decide whether a save is scheduled.
     */
    val projectDurationFlow: MutableStateFlow<Int> = MutableStateFlow(0)
    val saveStateFlow: MutableStateFlow<SaveState> = MutableStateFlow(SaveState.IDLE)
    /**
     * Starts as true and is posted false when the loading job of the full bindProject ends,
     * whether it succeeds or fails.
     */
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData(true)
    val errorLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * onDubSet and the other Any? LiveData fields below it are signals: each is set to a new
     * Object, so observers fire on every set.
     */
    val onDubSet: MutableLiveData<Any?> = MutableLiveData(null)
    /**
     * The same map instance is handed to projectHelper, so durations stored by
     * updateDuration(fileId, path) under a file id are visible to the helper's duration
     * calculations.
     */
    val durationMap: HashMap<String, Long> = HashMap()
    val coverMap: HashMap<String, String?> = HashMap()
    val failFileIds: HashSet<String> = HashSet()
    val toastSpace: MutableLiveData<ToastSpaceResult?> = MutableLiveData(null)
    val updateCover: MutableLiveData<Any?> = MutableLiveData(null)
    val updateAllCover: MutableLiveData<Any?> = MutableLiveData(null)
    val updateDuration: MutableLiveData<Any?> = MutableLiveData(null)
    val updateSubtitleText: MutableLiveData<Any?> = MutableLiveData(null)
    /**
     * True for script editing; switchSrtEditMode sets it to false and switchScriptEditMode sets it
     * back.
     */
    val scriptEditMode: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * Backed by the helper's saveEnable flag. createVideo turns it on before its final save, and
     * saveSafe with isLastSave turns it off again inside the lock.
     */
    var isEnableSaveProject: Boolean
        get() = this.projectHelper.saveEnable
        set(value) {
            this.projectHelper.saveEnable = value
        }

    val isProjectNodeInitialized: Boolean
        get() = this.projectNode != null

    val projectNode: ProjectNode?
        get() = this.projectHelper.projectNode

    /**
     * The helper's own set, not a copy. It keeps insertion order and holds file ids and local
     * image addresses that are queued for deletion.
     */
    val deleteResourcesId: LinkedHashSet<String>
        get() = this.projectHelper.deleteResource

    /**
     * Zero while no project is loaded; otherwise the helper's calculateDuration of the current
     * project.
     */
    val projectDuration: Int
        get() = this.projectFlow.value?.let {
            this.calculateDuration(it)
        } ?: 0

    /**
     * Adds getSceneDurationMs of each common scene whose human layer is a real human, then divides
     * by 1000. For example, scenes of 2500 and 1500 give 4.0, and a missing project gives 0.0.
     */
    private val realHumanDuration: Double
        get() = this.projectFlow.value?.let {
            var totalDuration = 0.0
            for (entity in it.getCommonScenes()) {
                val humanLayer = entity.getHumanLayer()
                if (humanLayer != null && humanLayer.isRealHuman()) {
                    totalDuration += getSceneDurationMs(entity).toDouble()
                }
            }
            totalDuration / 1000
        } ?: 0.0

    var scenesCoverDrawer: ScenesCoverDrawer? = null
    var voiceMatcher: VoiceMatcher? = null

    private val projectRepository: ProjectRepository = ProjectRepository()
    internal val ttSRepository: TTSRepository by lazy { TTSRepository() }
    internal val accountService: AccountService by accountService()

    /**
     * Wires the helper to this model: it shares durationMap, reports save states through
     * updateSaveState, and getCover returns null when there is no project, no common scene or no
     * scenesCoverDrawer.
     */
    @JvmField
    internal val projectHelper: ProjectSaveHelper = ProjectSaveHelper().also { helper ->
        helper.durationMap = this.durationMap
        helper.onSaveStateUpdate = { value, delay ->
            this.updateSaveState(value, delay)
        }
        // Cover of the project is drawn from its first common scene
        helper.getCover = getCover@{
            val projectEntity = this.projectFlow.value ?: return@getCover null
            val firstSceneEntity = projectEntity.getCommonScenes().firstOrNull()
                ?: return@getCover null
            this.scenesCoverDrawer?.drawScene(projectEntity, firstSceneEntity, false)
        }
    }

    /**
     * The values given by the last setProjectVisibleAndProjectType call. updateProjectCover passes
     * them when uploading a cover.
     */
    private var projectType: Int = 1
    private var projectIsVisible: Boolean = false
    /**
     * The last cover handed to updateProjectCover. An equal file is not uploaded again.
     */
    private var lastCoverFile: File? = null
    /**
     * Serialises saveSafe runs. createVideo also takes it to turn off saving, so it cannot
     * interleave with a running save.
     */
    private val mutex: Mutex = Mutex()
    /**
     * lastJob is the pending delayed save-state update; job is the pending debounced save from
     * saveProjectSafe.
     */
    private var lastJob: Job? = null
    private var job: Job? = null
    /**
     * Set when the full bindProject fails with a space-not-enough CloudException. After that,
     * checkSave throws, and isProjectLocal can report the project as local only.
     */
    private var isCloudNotEnough = false
    /**
     * Reset to false and recomputed by checkInvalidResource and checkResourceStatus each time a
     * project is loaded.
     */
    var hasInValidResource = false
        private set
    var hasOfflineResource = false
        private set
    /**
     * Copied onto the project as the last step of updateValue.
     */
    var tempMark: Boolean? = null

    /**
     * isSave selects the first branch of createVideo: a deep copy of the project is compacted,
     * checked and saved before the task is created.
     */
    data class CreateVideoParams(
        val title: String,
        val isCheckIllegalText: Boolean,
        val isSave: Boolean = true, //生成时是否需要保存
        val videoType: VideoCreateExtend.VideoType
    )

    private fun getSceneDurationMs(sceneEntity: SceneEntity) =
        this.projectHelper.getSceneDurationMs(sceneEntity)

    /**
     * True only when a project node exists, its id is not 0, and a project is loaded.
     * isProjectLocal uses it to tell whether the project was ever created in the cloud.
     */
    private fun isProjectCreate(): Boolean =
        (this.isProjectNodeInitialized &&
                this.projectNode!!.id != 0L &&
                this.projectFlow.value != null)

    /**
     * Keeps this model's copies and the helper's copies of the visibility and type in step.
     */
    private fun setProjectVisibleAndProjectType(isVisible: Boolean, projType: Int) {
        this.projectIsVisible = isVisible
        this.projectType = projType
        this.projectHelper.isVisible = isVisible
        this.projectHelper.projectType = projType
    }

    /**
     * Starts checkCloudJob with a fresh flag on the view model scope. updateValue calls it after
     * each project is published.
     */
    private fun checkCloud() {
        val needToastCloud = Ref.BooleanRef()
        this.viewModelScope.launchSafely {
            checkCloudJob(needToastCloud, this@ProjectViewModel)
        }
    }

    /**
     * In each common scene, removes only the first real-human layer whose resource has a null or
     * empty thirdPartId. If a scene has two such layers, the second stays.
     */
    private fun checkInvalidResource(project: ProjectConfigEntity) {
        this.hasInValidResource = false
        for (scene in project.getCommonScenes()) {
            val invalidIndex = scene.layers.indexOfFirst { layer ->
                layer.isRealHuman() && layer.resource?.thirdPartId
                    .isNullOrEmpty()
            }

            if (invalidIndex >= 0) {
                scene.layers.removeAt(invalidIndex)
                this.hasInValidResource = true
            }
        }
    }

    /**
     * Collects the positive integer resource id of the first human layer of each common scene; "0"
     * or a non-numeric id is skipped. With no ids, no request is made. For each id reported
     * offline, it removes every layer carrying that id from all scenes, not only the common ones.
     */
    private suspend fun checkResourceStatus(project: ProjectConfigEntity) {
        this.hasOfflineResource = false
        val resourceIds = mutableListOf<Int>()
        project.getCommonScenes().forEach { scene ->
            val resourceId = scene.layers
                .firstOrNull { layer -> layer.isHuman() }
                ?.resource?.resourceId?.toIntOrNull()
            if (resourceId != null && resourceId > 0) {
                resourceIds.add(resourceId)
            }
        }

        if (resourceIds.isEmpty()) {
            return
        }

        // A null result leaves the project and hasOfflineResource unchanged.
        val result = Omp.api.checkResourceState(ResourceAuthBody(resourceIds))

        result?.forEach { info ->
            if (info.isOffline()) {
                this.hasOfflineResource = true
                project.scenes.forEach { scene ->
                    scene.layers.removeAll { layer ->
                        layer.resource?.resourceId?.toIntOrNull() == info.id
                    }
                }
            }
        }
    }

    /**
     * Clamps voice-pause symbol positions to the scene's text length. With 5 characters, an index
     * of 8 becomes 5. Scenes without a subtitle symbol list are skipped.
     */
    private fun compactProject(project: ProjectConfigEntity) {
        project.getCommonScenes().forEach { scene ->
            val voicePauseSymbols = scene.getSubTittleLayer()?.text?.symbol
                ?.voicePauseSymbols ?: return@forEach
            voicePauseSymbols.forEach { voicePauseSymbol ->
                if (voicePauseSymbol.index > scene.getTextData().length) {
                    voicePauseSymbol.index = scene.getTextData().length
                }
            }
        }
    }

    /**
     * Does nothing when the scene has no user voice or its file id is empty. Otherwise it rewrites
     * the subtitle from srtText, queues the voice file if nothing else uses it, and saves with no
     * delay. isVertical falls back to true without a project.
     */
    fun clearVoice(
        scene: SceneEntity,
        srtText: String,
        isVertical: Boolean = this.projectFlow.value?.let { project ->
            project.isVertical()
        } ?: true,
    ) {
        val voice = scene.userVoice ?: return
        val fileId = voice.resource?.fileId
        if (!fileId.isNullOrEmpty()) {
            scene.setText(srtText, isVertical, true)
            this.removeLayerResource(fileId)
            this.saveProjectSafe(0L, false)
        }
    }

    /**
     * Returns null when no project is loaded or the scene is not in the list. The copy is inserted
     * right after the original.
     */
    suspend fun copyScene(item: SceneEntity, isAdd: Boolean): SceneEntity? {
        val project = this.projectFlow.value ?: return null
        val gson = Gson()
        // The scene is looked up by reference, not by equality
        val index = project.scenes.indexOfFirst { it === item }
        if (index < 0) {
            return null
        }
        // The JSON round trip gives the copy its own layer and resource objects, so later edits do
        // not reach the original scene.
        val copy = gson.fromJson(gson.toJson(item), SceneEntity::class.java)
        if (!copy.layers.isEmpty()) {
            copy.layers.removeAll { layer ->
                (layer.isVideo() || layer.isImage()) &&
                        layer.resource?.fileId.isNullOrEmpty()
            }
        }
        copy.coverFile = item.coverFile

        // Each copied resource takes the path of the original layer with the same file id, or null
        // when no original layer matches.
        for (layer in copy.layers) {
            val resource = layer.resource
            if (resource != null) {
                val existingPath = item.layers
                    .firstOrNull { origin -> origin.resource?.fileId == resource.fileId }
                    ?.resource?.path
                resource.path = existingPath
            }
        }

        // An added scene is blank: its voice, TTS duration and subtitle text are cleared, and only
        // background, human and subtitle layers remain. A duplicate keeps the original's temporary
        // TTS duration.
        if (isAdd) {
            copy.tempTtsDuration = 0L
            copy.userVoice = null
            copy.getSubTittleLayer()?.text?.symbol = null
            copy.getSubTittleLayer()?.text?.textData = ""
            copy.getSubTittleLayer()?.text?.symbol = null
            copy.layers = copy.layers
                .filter { layer ->
                    layer.isBackground() || layer.isHuman() || layer.isSubTitle()
                }
                .toMutableList()
        } else {
            copy.tempTtsDuration = item.tempTtsDuration
        }

        project.scenes.add(index + 1, copy)
        // Recomputes the duration, which can schedule a save. A copy of a scene the voice matcher
        // marks as unmatched is marked unmatched too.
        this.updateDuration()
        this.voiceMatcher?.let { matcher ->
            if (matcher.isUnMatchScene(item)) {
                matcher.unMatchScene(copy)
            }
        }
        return copy
    }

    /**
     * Every failure returns CreateVideoResult(-1, "", null): no project, a failed local precheck,
     * a project node without desc or path file ids, or a failed cloud precheck.
     */
    suspend fun createVideo(
        getCover: (suspend () -> File?)? = null,
        id: Long,
        project: ProjectConfigEntity? = this.projectFlow.value,
        duration: Int = this.projectDuration,
        createVideoParams: CreateVideoParams,
        preCheck: ((project: ProjectConfigEntity, isLocal: Boolean) -> Boolean)? = null,
        avatarEnterType: String? = null,
        createVideoExtend: CreateVideoExtend? = null
    ): CreateVideoResult {
        if (project == null) {
            return CreateVideoResult(-1, "", null)
        }
        var localProject: ProjectConfigEntity

        if (createVideoParams.isSave) {
            // The pending debounced save is cancelled first, so it cannot write the live project
            // after this final save of the copy.
            this.job?.cancel()
            if (this.projectNode == null) this.toUploadCloudUp()
            this.isEnableSaveProject = true
            localProject = Gson().fromJson(
                Gson().toJson(project),
                ProjectConfigEntity::class.java,
            )
            this.compactProject(localProject)
            if (preCheck != null && !preCheck(localProject, true)) {
                val exception = IllegalStateException("localProject is wrong")
                runCatching {
                    ProjectTacker.trackExportFail(this.projectNode, project, exception)
                }
                return CreateVideoResult(-1, "", null)
            }
            this.saveSafe(isDeleteResource = true, project = localProject, isLastSave = true, isMustSave = true)
        } else if (this.projectHelper.isSaving()) {
            localProject = project
            this.saveSafe(isDeleteResource = false, project = project, isLastSave = true, isMustSave = true)
        } else {
            localProject = project
            this.mutex.withLock {
                this.isEnableSaveProject = false
            }
        }

        val node = this.projectNode
        if (node == null || node.desc_file_id.isNullOrEmpty()
            || node.path_file_id
                .isNullOrEmpty()) {
            withContext(Dispatchers.Main.immediate) {
                this@ProjectViewModel.notifyProjectNodeIllegal()
            }
            val exception = IllegalStateException("projectNode is illegal")
            runCatching {
                ProjectTacker.trackExportFail(null, project, exception)
            }
            return CreateVideoResult(-1, "", null)
        } else {
            // Reloads the saved project from the cloud and runs the same precheck on it with
            // isLocal false, so a bad upload is caught before the task is created.
            val cloudProject = this.projectRepository.getProject(node, false)
            if (preCheck != null && !preCheck(cloudProject, false)) {
                withContext(Dispatchers.Main.immediate) {
                    this@ProjectViewModel.notifyCloudProjectWrong()
                }
                val exception = IllegalStateException("cloudProject is wrong")
                runCatching {
                    ProjectTacker.trackExportFail(this.projectNode, project, exception)
                }
                return CreateVideoResult(-1, "", null)
            } else {
                this.projectNode?.let { currentNode -> CreateVideoObserver.onCreateVideo(currentNode) }
                // The duration sent is at least 1 (a computed 0 becomes 1) and is read from the
                // current project. The duration parameter is only stored as the estimate for the
                // returned task id.
                val taskResult = this.projectRepository.createVideo(
                    createVideoParams.title,
                    this.projectDuration.coerceAtLeast(1).toLong(),
                    this.realHumanDuration,
                    localProject,
                    id,
                    createVideoParams.isCheckIllegalText,
                    createVideoParams.videoType,
                    getCover,
                    avatarEnterType,
                    createVideoExtend
                )
                MMKVManager.setVideoEstimateDuration(taskResult.taskId, duration)
                // After the task exists, the helper is unlocked and project recovery is cancelled.
                this.unLock()
                ProjectManager.cancelRecover()
                return taskResult
            }
        }
    }

    private suspend fun downloadMaterial(project: ProjectConfigEntity) {
        withContext(Dispatchers.Default) {
            downloadMaterialJob(project, this@ProjectViewModel)
        }
    }

    /**
     * The order is: download materials, fetch violation ids, compute temporary TTS durations, drop
     * invalid real-human layers, check offline resources (only for type 1), then publish. A
     * project without common scenes throws, and bindProject's completion handler reports the
     * failure.
     */
    private suspend fun getProjectResource(project: ProjectConfigEntity, type: Int) {
        if (!project.getCommonScenes().isEmpty()) {
            this.downloadMaterial(project)
            CloudCensorHelper.getViolationIds(project)
            this.getTempTtsDuration(project)
            this.checkInvalidResource(project)
            // Any failure of the offline-resource check is swallowed, so loading still reaches
            // updateValue.
            runCatching {
                if (1 == type) {
                    this.checkResourceStatus(project)
                }
            }

            this.updateValue(project)
        } else {
            throw RuntimeException("common scenes is empty.")
        }
    }

    private suspend fun getTempTtsDuration(project: ProjectConfigEntity) {
        withContext(Dispatchers.Default) {
            tempTtsDurationJob(project, this@ProjectViewModel)
        }
    }

    /**
     * True only for a loaded project that was never created in the cloud while cloud space is
     * short. With isShowSpace, it also posts a space toast.
     */
    fun isProjectLocal(isShowSpace: Boolean = true): Boolean =
        if (!this.isProjectCreate() && this.isCloudNotEnough && this.projectFlow.value != null) {
            if (isShowSpace) this.toastSpace.value = ToastSpaceResult()
            true
        } else {
            false
        }

    /**
     * Called after the scene has been taken out of the list, so fileIds holds only ids still used
     * by the remaining scenes. Those ids are not queued for deletion.
     */
    private fun removeSceneResource(scene: SceneEntity) {
        val fileIds = mutableSetOf<String>()
        val project = this.projectFlow.value
        if (project != null) {

            project.scenes?.forEach { projectScene ->
                val voicedFileId = projectScene.userVoice?.resource?.fileId
                if (!voicedFileId.isNullOrEmpty()) {
                    fileIds.add(voicedFileId)
                }
                projectScene.layers.forEach { layer ->
                    val fileId = layer.resource?.fileId
                    if (!fileId.isNullOrEmpty()) {
                        fileIds.add(fileId)
                    }
                }
            }
        }

        scene.layers.forEach { layer ->
            val fileId = layer.resource?.fileId
            if (!fileId.isNullOrEmpty() && !fileIds.contains(fileId)) {
                this.deleteResourcesId.add(fileId)
            }

            // Video cover addresses without a host, such as a bare local path, are queued as well.
            // Addresses with a host are left alone.
            val imageUrl = layer.media?.imageUrl
            if (!imageUrl.isNullOrEmpty()
                && Uri.parse(imageUrl).host.isNullOrEmpty()
                && layer.isVideo()
            ) {
                this.deleteResourcesId.add(imageUrl)
            }
        }
    }

    suspend fun saveNow(isDeleteResource: Boolean = false) {
        this.saveSafe(isDeleteResource)
    }

    /**
     * Returns at once when there is no project. The save work runs on Dispatchers.Default under
     * the mutex. With isLastSave, saving is turned off before the lock is released, so no queued
     * save can follow. The duration is recomputed afterwards.
     */
    private suspend fun saveSafe(
        isDeleteResource: Boolean = false,
        project: ProjectConfigEntity? = this.projectFlow.value,
        isLastSave: Boolean = false,
        isMustSave: Boolean = false
    ) {
        val projectToSave = project ?: return
        this.mutex.withLock {
            withContext(Dispatchers.Default) {
                this@ProjectViewModel.saveSafeWork(
                    this@ProjectViewModel,
                    projectToSave,
                    isDeleteResource,
                    isMustSave
                )
            }
            if (isLastSave) {
                this.isEnableSaveProject = false
            }
        }
        this.updateDuration()
    }

    /**
     * Returns early while the helper is in its initial state and throws when cloud space is short.
     * Otherwise it saves with deletion only if the helper reports changes or deletions are
     * pending, and then unlocks the helper.
     */
    suspend fun checkSave() {
        if (this.projectHelper.isInitial()) return
        if (this.isCloudNotEnough) {
            throw CloudException(ErrorCode.ERR_CLOUD_SPACE_NOT_ENOUGH, "云空间不足")
        } else {
            if (this.projectFlow.value != null && (this.projectHelper.needSave()
                        || !this.deleteResourcesId.isEmpty())
            ) {
                this.saveSafe(isDeleteResource = true, isMustSave = true)
            }
            this.unLock()
        }
    }

    private fun unLock() {
        this.projectHelper.unLock()
    }

    /**
     * When a resource is used again, its file id is taken back out of the deletion queue. A null
     * resource or an empty id changes nothing.
     */
    fun addResource(resource: ResourceEntity?) {
        resource?.fileId
        var fileId = resource?.fileId?.takeIf {
            it.length > 0
        }
        if (fileId != null && this.deleteResourcesId.contains(resource!!.fileId)) {
            this.deleteResourcesId.remove(fileId)
        }
    }

    /**
     * Loads through the helper with resource id 0 but does not run getProjectResource, so material
     * download, pruning and updateValue are not started from here.
     */
    fun bindProject(
        projectEntity: ProjectConfigEntity,
        projectNode: ProjectNode,
        projectType: Int = 1
    ) {
        this.setProjectVisibleAndProjectType(true, projectType)
        this.viewModelScope.launchSafely {
            this@ProjectViewModel.projectHelper.getProject(projectEntity, projectNode, 0L, false)
            ProjectConstants.getPlanAsync()
        }
    }

    /**
     * isFromLocalTemp defaults to true only when enterType is "popup". The completion handler
     * always ends loading, marks the cloud as short on a space error, and reports any other error
     * except cancellation.
     */
    fun bindProject(
        projectEntity: ProjectConfigEntity?,
        projectNode: ProjectNode?,
        resourceID: Long,
        enterType: String? = "other",
        isFromLocalTemp: Boolean = enterType == "popup",
        isVisible: Boolean = true,
        proType: Int = 1,
        switchProjectRatio: Boolean = false
    ) {
        this.setProjectVisibleAndProjectType(isVisible, proType)
        this.viewModelScope.launchSafely {
            val project = this@ProjectViewModel.projectHelper.getProject(
                projectEntity,
                projectNode,
                resourceID,
                isFromLocalTemp,
                enterType,
                switchProjectRatio
            )
            this@ProjectViewModel.getProjectResource(project, proType)
            ProjectConstants.getPlanAsync(true)
        }.invokeOnCompletion { throwable ->
            this.loadingLiveData.postValue(false)
            when {
                throwable is CloudException && CloudException.isSpaceNotEnouch(throwable) -> {
                    this.isCloudNotEnough = true
                    this.toastSpace.value = ToastSpaceResult()
                }
                throwable != null && throwable !is CancellationException -> {
                    this.errorLiveData.postValue(true)
                    showToast(R.string.edit_fetch_fail)
                }
            }
        }
    }

    fun calculateDuration(project: ProjectConfigEntity) = projectHelper.calculateDuration(project)

    fun calculateDurationMS(project: ProjectConfigEntity) =
        projectHelper.calculateDurationMS(project)

    /**
     * Removes all common scenes and appends data after the scenes that remain. For example, [A
     * non-common, B, C] with data [C, B] becomes [A, C, B]. Then it schedules a debounced save.
     */
    fun changeSort(data: List<SceneEntity>) {
        val project = projectFlow.value
        project ?: return
        project.scenes.removeAll {
            it.isCommon()
        }
        project.scenes.addAll(data)
        saveProject()
    }

    fun checkCreate(): Boolean {
        val project = projectFlow.value
        project ?: return false
        return projectHelper.checkCreate()
    }

    /**
     * When no node exists yet, it asks the helper to create one and saves first. It returns an
     * empty string if there is still no node afterwards.
     */
    suspend fun getResourcePath(): String {
        if (projectNode == null) {
            projectHelper.toUploadCloudUp()
            saveNow()
        }
        return projectNode?.resource_file_id ?: ""
    }

    fun getSceneDuration(sceneEntity: SceneEntity) = projectHelper.getSceneDuration(sceneEntity)

    fun getTitle(project: ProjectConfigEntity? = projectFlow.value) =
        projectHelper.getTitle(project)

    public fun projectConfigIsChanged(): Boolean {
        val project = projectFlow.value
        project ?: return false
        return projectHelper.projectConfigIsChanged()
    }

    /**
     * Needs both a project and a selected scene. An image or video layer that can be replaced is
     * turned into a sticker, keeping only its resource id. Its media is rebuilt from the cover
     * bitmap size, the thumbnail address and the old flip. Any other layer is removed from the
     * scene.
     */
    fun removeLayer(layer: LayerEntity) {
        val project = projectFlow.value
        if (project != null) {
            val scene = sceneFlow.value
            if (scene != null) {
                // Both values are read before the layer is changed, because the replacement branch
                // swaps its resource and media.
                val fileId = layer.resource?.fileId
                val imageUrl =
                    layer.media?.imageUrl?.takeIf { url -> url.isNotEmpty() }
                        ?.takeIf { url ->
                            Uri.parse(url).host.isNullOrEmpty() && layer.isVideo()
                        }
                if (layer.isReplaceImageOrVideo) {
                    layer.type = LayerEntity.LayerTypeEnum.STICKER.value
                    layer.resource = ResourceEntity(layer.resource?.resourceId)
                    val resourceId = layer.resource?.resourceId?.toIntOrNull()
                    if (resourceId != null) {
                        val coverPath = getCoverPath(resourceId)
                        val bitmapOption = BitmapUtils.getBitmapOption(coverPath)
                        // The width and height fall back to 0 when the cover's bitmap options
                        // cannot be read.
                        val mediaWidth = bitmapOption?.outWidth?.toFloat() ?: 0f
                        val mediaHeight = bitmapOption?.outHeight?.toFloat() ?: 0f

                        val baseInfo = OmpResource.get(resourceId)
                        val thumbUrl = baseInfo?.thumbUrl
                        val oldFlip =
                            layer.media?.flip ?: MediaEntity.FlipEnum.NONE.value
                        layer.media = MediaEntity(
                            mediaWidth,
                            mediaHeight,
                            thumbUrl,
                            oldFlip,
                            false,
                            false
                        )
                    }
                    updateSceneCover()
                } else {
                    scene.remove(layer)

                    updateSceneCover()
                }
                if (fileId != null) {
                    this.removeLayerResource(fileId)
                }
                if (imageUrl != null) {
                    this.removeLayerResource(imageUrl)
                }
                // Setting null first lets the same layer be emitted again; the StateFlow would not
                // emit an equal value twice.
                if (removeLayerFlow.value == layer) {
                    removeLayerFlow.value = null
                }
                removeLayerFlow.value = layer
                updateDuration()
            }
        }
    }

    /**
     * Queues removeField for deletion only when it is non-empty and no layer resource or scene
     * voice in the project still uses it.
     */
    fun removeLayerResource(removeField: String) {
        val fileIds = mutableSetOf<String>()
        val project = projectFlow.value
        if (project != null) {
            project.scenes?.forEach { projectScene ->
                projectScene.layers?.forEach { layer ->
                    val fileId = layer.resource?.fileId
                    if (!fileId.isNullOrEmpty()) {
                        fileIds.add(fileId)
                    }
                    val voicedFileId = projectScene.userVoice?.resource?.fileId
                    if (!voicedFileId.isNullOrEmpty()) {
                        fileIds.add(voicedFileId)
                    }
                }
            }
        }
        if (removeField.isNotEmpty() && !fileIds.contains(removeField)) {
            deleteResourcesId.add(removeField)
        }
    }

    /**
     * Works by reference, so an equal but distinct scene is not removed. Resources are queued only
     * after the removal, so they are checked against the remaining scenes.
     */
    fun removeScene(item: SceneEntity) {
        val project = projectFlow.value
        if (project != null) {
            // The scene is looked up by reference, not by equality
            val index = project.scenes.indexOfFirst { it === item }
            if (index >= 0) {
                project.scenes.removeAt(index)
                this.removeSceneResource(item)
                updateDuration()
            }
        }
    }

    /**
     * Collects the positive voice ids of scenes whose voice is not yet cached in OmpResource. It
     * fetches their pack info on Dispatchers.IO and caches each result. With no such ids, no
     * request is made.
     */
    suspend fun requestVoicesCategoryInfo(project: ProjectConfigEntity) {
        val hideSelectScenesVoice = mutableListOf<SceneEntity>()
        project.scenes.forEach { sceneNode ->
            val voiceId = sceneNode.voice?.resourceId?.toIntOrNull()
            if (voiceId != null && voiceId > 0 && OmpResource.get(voiceId) == null) {
                hideSelectScenesVoice.add(sceneNode)
            }
        }

        val voicesIds = mutableListOf<Int>()
        hideSelectScenesVoice.forEach { scene ->
            scene.voice?.resourceId?.toIntOrNull()?.let { voiceId ->
                voicesIds.add(voiceId)
            }
        }

        if (voicesIds.isEmpty()) {
            return
        }

        withContext(Dispatchers.IO) {
            requestVoicesCategoryInfoWork(voicesIds)
        }?.forEach {
            OmpResource.putFromPackInfo(it)
        }
    }

    fun saveProject() {
        this.saveProjectSafe(500L, false)
    }

    /**
     * Cancelling the previous job means only the latest request within the delay survives.
     * delayTime and isDeleteResource are passed on to saveProjectSafeWork.
     */
    fun saveProjectSafe(delayTime: Long = 500L, isDeleteResource: Boolean = false) {
        this.job?.cancel()
        val launch = this.viewModelScope.launchSafely {
            this@ProjectViewModel.saveProjectSafeWork(delayTime, this@ProjectViewModel, isDeleteResource)
        }

        launch.invokeOnCompletion {
            this.job = null
        }
        this.job = launch
    }

    /**
     * With isAll, the voice is set for the whole project; otherwise only for the selected scene.
     * Nothing happens without a voice matcher.
     */
    fun setAvatarVoice(avatarID: Int, isAll: Boolean) {
        if (isAll) {
            val project = projectFlow.value
            if (project != null) {
                voiceMatcher?.setHumanVoice(project, avatarID)
            }
        } else {
            val scene = sceneFlow.value
            if (scene != null) {
                voiceMatcher?.setHumanVoice(scene, avatarID)
            }
        }
    }

    /**
     * With isAll, it clears the project's voice matches and applies dub to every common scene;
     * otherwise it applies dub only to the selected scene. In both cases it saves and signals
     * updateDuration. Cancelling the avatar voice and signalling onDubSet run even without a
     * project.
     */
    fun setDub(dub: Dub, isAll: Boolean = false) {
        val project = projectFlow.value
        if (project != null) {
            if (isAll) {
                voiceMatcher?.unMatchProject()
                project.getCommonScenes().forEach { scene ->
                    scene.setSceneDub(dub)
                }
                saveProject()
                updateDuration.value = Object()
            } else {
                val scene = sceneFlow.value
                if (scene != null) {
                    voiceMatcher?.unMatchScene(scene)
                    scene.setSceneDub(dub)
                    saveProject()
                    updateDuration.value = Object()
                }
            }
        }
        voiceMatcher?.cancelSetAvatarVoice()
        this.updateVoiceChanged()
    }

    /**
     * The voice chosen in the simple editor for the current scene; [volume], [speechRate] and
     * [pitchRate] are the settings sheet's offsets (0 keeps the voice's own).
     */
    fun updateVoice(
        resourceId: String, voiceCode: String?, platformId: Int?, volume: Int, speechRate: Int,
        pitchRate: Int, voiceStyle: String?, langCode: String?,
    ) = setDub(
        Dub(
            resourceId, voiceCode, langCode, OmpResource.getVoiceRate(resourceId.toIntOrNull(), langCode),
            speechRate, 1f + volume / 100f, pitchRate, voiceStyle, platformId
        )
    )

    /**
     * Replaces the whole music entity. The volume defaults to the current music volume, or 1 when
     * there is none.
     */
    fun setMusic(
        musicResourceId: String,
        @FloatRange(
            from = -1.0,
            to = 1.0
        ) volume: Float = this.projectFlow.value?.music?.volume ?: 1f
    ) {
        val project = projectFlow.value
        if (project != null) {
            project.music = MusicEntity(ResourceEntity(musicResourceId), volume)
            saveProject()
        }
    }

    /**
     * Setting null first lets an equal scene be published again to collectors.
     */
    fun setScene(scene: SceneEntity) {
        if (scene == sceneFlow.value) {
            sceneFlow.value = null
        }
        sceneFlow.value = scene
    }

    /**
     * Clears the animation only when both arguments are null. Otherwise the animation name must be
     * non-null, and duration is used for both timing fields. A debounced save follows.
     */
    fun setTextAnimation(
        layer: LayerEntity,
        resourceID: Int?,
        animation: String?,
        @FloatRange(
            from = 0.0,
            to = 1.0
        ) duration: Float = 0.168f,
    ) {
        if (animation == null && resourceID == null) {
            layer.text?.animation = null
        } else {
            layer.text?.animation = TextAnimation(
                resourceID.toString(),
                animation!!,
                duration,
                duration,
            )
        }
        this.saveProjectSafe(500L, false)
    }

    fun switchScriptEditMode() {
        this.scriptEditMode.value = true
    }

    fun switchSrtEditMode() {
        this.scriptEditMode.value = false
    }

    public fun toUploadCloudUp() {
        if (this.projectFlow.value != null) {
            this.projectHelper.toUploadCloudUp()
        }
    }

    public fun updateAllSceneCover() {
        this.updateAllCover.value = Object()
    }

    /**
     * Always signals updateDuration for a loaded project. A 100 ms debounced save is scheduled
     * only when isSave is set and the duration changed, so 12 to 15 saves but 12 to 12 does not.
     */
    fun updateDuration(isSave: Boolean = true) {
        if (projectFlow.value != null) {
            updateDuration.value = Object()
            val preDuration = projectDurationFlow.value!!
            projectDurationFlow.value = this.projectDuration
            if (preDuration != projectDurationFlow.value && isSave) {
                this.saveProjectSafe(100L, false)
            }
        }
    }

    /**
     * Skips null and a file equal to the last one. It uploads only when a project node exists, but
     * the file is remembered even without a node.
     */
    fun updateProjectCover(coverFile: File?) {
        if (coverFile != null && this.lastCoverFile != coverFile) {
            this.lastCoverFile = coverFile
            projectNode?.let {
                ProjectCoverUploader.uploadCover(
                    it,
                    coverFile,
                    projectIsVisible,
                    projectType
                )
            }
        }
    }

    public fun updateSceneCover() {
        this.updateCover.value = Object()
    }

    public fun updateSceneTTSDuration() {
        this.updateDuration.value = Object()
    }

    public fun updateSubtitleText() {
        if (projectFlow.value != null) {
            this.updateSubtitleText.value = Object()
            this.saveProjectSafe(100L, false)
        }
    }

    public fun updateVoiceChanged() {
        this.onDubSet.value = Object()
    }

    /**
     * Returns "" when the scene has no background layer. The file is named with an image or video
     * prefix and uploaded into the project's resource folder, which can create the node first. It
     * is then checked for compliance, and its media duration is stored under the returned id
     * before the layer's local path is set.
     */
    suspend fun uploadBackGround(sceneEntity: SceneEntity, backgroundPath: String): String {
        val backgroundLayer = sceneEntity.getBackGroundLayer() ?: return ""
        val file = File(backgroundPath)
        val isImage = FileUtils.isImage(file)
        val prefix = if (FileUtils.isImage(file)) PREFIX.BG_IMAGE else PREFIX.BG_VIDEO
        var fileName = file.name
        fileName = CloudNameHelper.addPrefix(fileName, prefix)
        val uploadResult =
            CloudHelper.upload(backgroundPath, getResourcePath(), fileName, CloudHelper.Type.Upload)

        // Compliance check of the uploaded background
        if (!isImage) {
            NonComplianceDetectHelper().detectVideo(
                getApp(),
                uploadResult,
                backgroundPath,
                File(backgroundPath).length(),
                "pds"
            )
        } else {
            NonComplianceDetectHelper().detectImage(uploadResult, "pds")
        }

        withContext(Dispatchers.IO) {
            this@ProjectViewModel.uploadBackGroundWork(backgroundPath)
        }

        this.updateDuration(uploadResult, backgroundPath)
        backgroundLayer.resource?.path = backgroundPath
        return uploadResult
    }

    /**
     * Stores the media duration under fileId in the map shared with the helper, then recomputes
     * the project duration, which may schedule a save.
     */
    suspend fun updateDuration(fileId: String, path: String) {
        durationMap[fileId] = MediaUtils.getMediaDuration(path)
        updateDuration()
    }

    /**
     * A zero delay publishes the state at once and cancels any pending delayed update. Otherwise
     * the update is handed to updateSaveStateWork in a new job.
     */
    private fun updateSaveState(value: SaveState, delay: Long) {
        if (delay == 0L) {
            saveStateFlow.value = value
            lastJob?.cancel()
            lastJob?.cancel()
            return
        }
        lastJob = viewModelScope.launch {
            this@ProjectViewModel.updateSaveStateWork(delay, this@ProjectViewModel, value)
        }
    }

    /**
     * Publishes the project (through null when one was already set) and makes it the current
     * project of ProjectConfigEx. It selects the first common scene, recomputes the duration and
     * checks the cloud, and only then tells the helper that loading is complete.
     */
    private fun updateValue(project: ProjectConfigEntity) {
        if (projectFlow.value != null) {
            projectFlow.value = null
        }
        projectFlow.value = project
        ProjectConfigEx.currentProject = project
        project.getCommonScenes().firstOrNull()?.also { scene ->
            if (sceneFlow.value != null) {
                sceneFlow.value = null
            }
            sceneFlow.value = scene
        }
        updateDuration()
        checkCloud()

        projectHelper.loadProjectConfigComplete()

        project.tempMark = tempMark
    }


    /** The address of the speech of [key] (the dub screen's audition). */
    suspend fun getAudition(key: TTSRepository.Key): String = ttSRepository.getAudition(key)
}
