/*
 * Turns one user question into a finished video inside an AI dialogue chat, and keeps the chat's
 * tasks and messages in memory and in the database. A request records a task and a user message,
 * then either asks a GPT endpoint for a script or loads a preset question's template. It then
 * builds and exports an editing project and polls the video detail until generation stops. The
 * current task and message, the script, language, avatar, voice and template fields are shared
 * state for one run, so a new request is refused while taskIsDoing reports a loading task. Every
 * change is pushed to the listenTasks/listenMessages callbacks and saved on the IO dispatcher.
 */
package com.belrofen.video.module.ai.dialogue

import android.content.Context
import android.os.SystemClock
import android.widget.Toast
import com.google.gson.Gson
import com.belrofen.video.module.ai.dialogue.api.AiDialogueApi
import com.belrofen.video.module.ai.dialogue.db.AIDialogueModuleRoomAccessor
import com.belrofen.video.module.ai.dialogue.db.dao.AIDialogueDao
import com.belrofen.video.module.ai.dialogue.model.AIDialogueMessage
import com.belrofen.video.module.ai.dialogue.model.AIDialogueTask
import com.belrofen.video.module.ai.dialogue.model.GPTResult
import com.belrofen.video.module.ai.dialogue.model.GPTTaskResult
import com.belrofen.video.module.ai.dialogue.model.GptTaskRequest
import com.belrofen.video.module.ai.dialogue.model.ProjectArgs
import com.belrofen.video.module.ai.dialogue.model.ProjectArgsReq
import com.belrofen.video.module.ai.dialogue.model.QuestInfo
import com.belrofen.video.module.ai.dialogue.model.QuestionVideo
import com.belrofen.video.module.common.accountService
import com.belrofen.video.module.common.account.AccountService
import com.belrofen.video.module.common.base.vm.AppViewModelProvider
import com.belrofen.video.module.common.commercialization.viewmodel.PayViewModel
import com.belrofen.video.module.common.creative.ProjectNode
import com.belrofen.video.module.common.creative.VideoCreateExtend
import com.belrofen.video.module.common.creative.VideoListNode
import com.belrofen.video.module.common.driver.CloudException
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.helper.OmpResourceParser
import com.belrofen.video.module.common.helper.debug.DebugHelper
import com.belrofen.video.module.common.http.CustomHttpException
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.common.omp.ResourceType
import com.belrofen.video.module.common.project.HumanOptionsEntity
import com.belrofen.video.module.common.project.getCommonScenes
import com.belrofen.video.module.common.project.getSubTittleLayer
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.edit.di.ProjectTacker
import com.belrofen.video.module.edit.ex.getOmpResource
import com.belrofen.video.module.edit.ex.setHuman
import com.belrofen.video.module.edit.ex.updateDub
import com.belrofen.video.module.edit.models.CheckLanguageBody
import com.belrofen.video.module.edit.models.CheckLanguageListBody
import com.belrofen.video.module.edit.ui.edit.ExportHelper
import com.belrofen.video.module.edit.ui.edit.ExportParams
import com.belrofen.video.module.edit.ui.edit.ProjectViewModel
import com.belrofen.video.module.edit.ui.edit.VoiceHelper
import com.belrofen.video.module.edit.ui.edit.save.ProjectSaveHelper
import com.belrofen.video.module.edit.ui.scenes.ScenesCoverDrawer
import com.belrofen.video.module.edit.ui.text.setText
import com.belrofen.video.module.export.ExportErrorCode
import com.belrofen.video.module.export.ExportException
import com.belrofen.video.module.res.R
import com.ws.libs.utils.NetworkUtils
import com.ws.libs.utils.ToastUtils
import com.xiaocydx.sample.invokeOnException
import com.xiaocydx.sample.launchSafely
import java.util.UUID
import kotlin.jvm.internal.Ref
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * userId is passed to both listeners on every notification; entrance and sourcePage are only
 * forwarded to ExportHelper.
 */
class AiDialogueTaskProcessor(
    private val context: Context,
    internal val userId: Long,
    private val entrance: Int? = null,
    private val sourcePage: Int? = null,
    private val listenMessages: (userId: Long, messages: List<AIDialogueMessage>) -> Unit,
    private val listenTasks: (userId: Long, tasks: List<AIDialogueTask>) -> Unit
) {

    companion object {
        private const val TAG = "AiDialogueTaskProcessor"
        /**
         * Placeholder inside a GPT template that is replaced by the user's question; for example,
         * template "Write about [[:USER_INPUT:]]" with question "cats" becomes "Write about cats".
         */
        private const val REPLACE_TEXT = "[[:USER_INPUT:]]"

        /**
         * Result flags passed as the first argument to the TrackCommon generate and topic-send
         * events.
         */
        private const val SUCCESS = 0
        private const val FAILURE = 1
    }

    private val accountService: AccountService by accountService()
    internal val gson by lazy { Gson() }

    /**
     * Because the delegate is lazy, setToken runs only on the first access, using the access token
     * of the user logged in at that moment.
     */
    internal val aiDialogueApi by lazy {
        RetrofitClient.setToken(accountService.getUserInfo().access_token)
        RetrofitClient.create(AiDialogueApi::class.java)
    }

    internal val aiDialogueDao: AIDialogueDao by lazy { AIDialogueModuleRoomAccessor.aiDialogueDao }

    /**
     * NONE skips the lazy lock, so these helpers are first created by whichever coroutine touches
     * them, which here is code running in MainScope.
     */
    private val voiceHelper by lazy(LazyThreadSafetyMode.NONE) {
        VoiceHelper(scope = MainScope())
    }


    private val projectViewModel by lazy(LazyThreadSafetyMode.NONE) {
        AppViewModelProvider.getViewModel(ProjectViewModel::class.java)
    }

    private val exportHelper by lazy(LazyThreadSafetyMode.NONE) {
        ExportHelper(
            scope = MainScope(),
            payViewModel = AppViewModelProvider.getViewModel(PayViewModel::class.java),
            projectViewModel = projectViewModel,
            entrance = entrance,
            sourcePage = sourcePage
        )
    }

    /**
     * Turns a numeric template id into a project; it returns null when parsing fails, and callers
     * map that to PARSE_TEMPLATE_ERROR.
     */
    private val templateParser = OmpResourceParser()

    /**
     * Uptime mark for the tracking durations; it is set when a task starts, moved again after the
     * GPT request succeeds, and reset on restore, so a failure reports time since the latest mark.
     */
    private var startTime = 0L

    /**
     * The task and the reply message that the update helpers mutate; while they are null those
     * helpers return without doing anything.
     */
    private var currentAIDialogueTask: AIDialogueTask? = null
    private var currentAIDialogueMessage: AIDialogueMessage? = null

    /**
     * Values gathered during one run and reported in tracking; reset() clears them after success
     * or failure.
     */
    private var scriptText = ""
    private var languageCode = ""
    private var avatarId = ""
    private var ttsId = ""
    private var templateId = ""

    /**
     * Tasks are appended at the end, while messages are inserted at index 0, so the newest message
     * comes first.
     */
    private val aiDialogueTasks = arrayListOf<AIDialogueTask>()
    private val aiDialogueMessages = arrayListOf<AIDialogueMessage>()

    /**
     * Does nothing while a task is loading; otherwise it empties both lists and notifies the
     * listeners right away, and the database deletion then runs in the background, where errors
     * are only printed.
     */
    fun clearTask() {
        if (taskIsDoing()) return
        aiDialogueTasks.clear()
        listenTasks.invoke(userId, aiDialogueTasks)

        aiDialogueMessages.clear()
        listenMessages.invoke(userId, aiDialogueMessages)

        MainScope().launchSafely {
            withContext(Dispatchers.IO) {
                ClearTaskDeleter(this@AiDialogueTaskProcessor).run()
            }
        }.invokeOnException {
            it.printStackTrace()
        }
    }

    /**
     * A null questInfo sends the question through GPT; a non-null one exports that preset
     * question's template instead. Any completion error other than cancellation is routed to
     * handleExportException, which marks the task failed.
     */
    fun createAiDialogueTask(
        question: String,
        gptTpl: String,
        gender: Int,
        questInfo: QuestInfo? = null,
    ) {
        if (taskIsDoing()) return
        MainScope().launchSafely {
            // Set before the pipeline starts, so a GPT failure is tracked with its duration from
            // this point.
            startTime = SystemClock.uptimeMillis()
            startProcess(question, gptTpl, gender, questInfo)
        }.invokeOnCompletion {
            if (it != null && it !is CancellationException) {
                it.printStackTrace()
                handleExportException(it)
            }
        }
    }

    /**
     * Order matters: the task is stored with status 0, then the user's message is added, then
     * after 500 ms the reply message is added with loading tips. That reply sits at index 0, above
     * the user's message, and later updates rewrite it.
     */
    private suspend fun startProcess(question: String, gptTpl: String, gender: Int, questInfo: QuestInfo?) {
        val taskId = UUID.randomUUID().toString()
        val aiDialogueTask = AIDialogueTask(taskId, question, userId, 0)
        aiDialogueTasks.add(aiDialogueTask)
        currentAIDialogueTask = aiDialogueTask

        // With no arguments this only re-serializes the task's extra info, notifies the listener
        // and persists the new task.
        updateAiDialogueTask()
        sendUserSendMsg(taskId)
        delay(500L)
        val messageId = UUID.randomUUID().toString()
        currentAIDialogueMessage = AIDialogueMessage(messageId, userId, taskId).apply {
            taskInfo = currentAIDialogueTask
            aiDialogueMessages.add(0, this)
        }
        updateAiDialogueMessage(R.string.ai_dialogue_message_loading_tips_1.getStr())
        if (questInfo == null) {
            syncGptResult(question, gptTpl, gender)
        } else {
            exportPresetVideo(gender, questInfo)
        }
    }

    /**
     * A null templateId falls back to "0"; a non-numeric one makes toLong throw, and that error
     * reaches the completion handler in createAiDialogueTask.
     */
    private suspend fun exportPresetVideo(gender: Int, questInfo: QuestInfo) {
        templateId = questInfo.templateId ?: "0"
        val questId = (questInfo.questId ?: "")
        val project = templateParser.parseProject(templateId.toLong())
            ?: throw ExportException(ExportErrorCode.PARSE_TEMPLATE_ERROR, "模板解析失败")
        // The first scene's subtitle text is kept only for tracking; it becomes "" when there is
        // no scene or no text.
        scriptText = project.getCommonScenes().firstOrNull()?.getSubTittleLayer()?.text?.textData ?: ""

        // The cover is drawn from scene 0, so the template needs at least one common scene or the
        // index throws; release() is called before the drawn file is returned.
        val file = ScenesCoverDrawer(context).run {
            val session = project.getCommonScenes()[0]
            val drawScene = drawScene(project, session, false)
            release()
            drawScene
        }
        // Creating the project fills projectNode, and a null projectNode below is turned into
        // CREATE_PROJECT_ERROR.
        val projectSaveHelper = ProjectSaveHelper().apply {
            durationMap = hashMapOf()
            getCover = { file?.let { ExportPresetCoverProvider(it).invoke() } }
            createProject(project)
        }
        val projectNode = projectSaveHelper.projectNode
            ?: throw ExportException(ExportErrorCode.CREATE_PROJECT_ERROR, "生成工程失败")
        projectViewModel.bindProject(project, projectNode)
        // The preset question is loaded on IO for the new project node and gender, and it yields
        // the id of the video being generated.
        val questionVideo: QuestionVideo = withContext(Dispatchers.IO) {
            ExportPresetQuestionLoader(questId, projectNode, gender, this@AiDialogueTaskProcessor).invoke()
        }
        questionVideo.videoId?.toString()?.apply {
            MMKVManager.addExportVideoTaskIds(this)
        }

        // These export events are tagged with source type "3"; the task details event is sent only
        // when a video id is present.
        TrackCommon.videoTranslateExportButtonClick(sourceType = "3")
        questionVideo.videoId?.toString()?.apply {
            MMKVManager.addExportVideoTaskIds(this)
            TrackCommon.videoTranslateExportTaskDetails("3", this, format = "mp4")
        }
        TrackCommon.videoTranslateExportTaskSubmit("0", "3")
        // Status 1 stores the project node and video id in the task, which loadTaskForUser later
        // relies on to resume polling. The reply message then shows the video detail fetched for
        // that id, and polling begins after a 1 s pause.
        updateAiDialogueTask(taskStatus = 1, projectNode, questionVideo.videoId)
        updateAiDialogueMessage(node = downloadVideoThumb(questionVideo.videoId))
        delay(1000)
        syncExportResult()
    }

    /**
     * The ids arrive as strings from the project config and are converted here; non-numeric values
     * throw NumberFormatException. The single script goes into the subtitle list, so only the
     * first scene gets text.
     */
    private suspend fun exportProject(
        templateId: String,
        humanId: String,
        ttsId: String,
        text: String
    ) {
        val scripts = mutableListOf(text)
        // On success the task moves to status 1 with the export's video id and project, then the
        // message shows the thumbnail and polling starts; on failure the task is marked failed.
        createAndExportProject(
            templateId.toLong(),
            humanId.toInt(),
            ttsId.toInt(),
            scripts,
            { taskId, projectNode ->
                updateAiDialogueTask(
                    taskStatus = 1,
                    projectNode,
                    taskId
                )
                updateAiDialogueMessage(
                    node = downloadVideoThumb(taskId)
                )
                syncExportResult()
            },
            {
                it.printStackTrace()
                handleExportException(it)
            }
        )
    }

    /**
     * Parse, project-creation, voice-match and export errors are reported through the failure
     * callback instead of being thrown. Success passes the export's task id and the project node
     * to the success callback.
     */
    private suspend fun createAndExportProject(
        templateId: Long,
        humanId: Int,
        ttsId: Int,
        subtitleList: List<String>,
        success: suspend (taskId: Long, projectNode: ProjectNode) -> Unit,
        failure: (throwable: Throwable) -> Unit
    ) {
        // This local mark shadows the startTime field and is sent as the export start time.
        val startTime = SystemClock.elapsedRealtime()
        val project = templateParser.parseProject(templateId)
        if (project == null) {
            failure.invoke(
                ExportException(
                    ExportErrorCode.PARSE_TEMPLATE_ERROR,
                    "模板解析失败"
                )
            )
            return
        }
        // Every common scene gets the dub voice and the avatar. If the avatar lookup or setHuman
        // throws, the error is printed and the scene keeps the human it had. Text is set by index,
        // so with one script and three scenes only scene 0 changes.
        project.getCommonScenes().forEachIndexed { i, session ->
            session.updateDub(ttsId)
            try {
                val humanResource = getOmpResource(humanId, ResourceType.AVATAR.value)
                session.setHuman(
                    project, humanId.toString(), humanResource.thumbUrl ?: "", humanResource.algorithmID,
                    HumanOptionsEntity.HumanType.DEFAULT
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            subtitleList.getOrNull(i)?.let { session.setText(it, true) }
        }

        // The same cover drawing as the preset path; a null file means no cover provider is
        // attached below.
        val file = ScenesCoverDrawer(context).run {
            val session = project.getCommonScenes()[0]
            val drawScene = drawScene(project, session, false)
            release()
            drawScene
        }
        val projectSaveHelper = ProjectSaveHelper().apply {
            durationMap = hashMapOf()
            getCover = { file?.let { ProjectHelperCoverProvider(it).invoke() } }
            createProject(project)
        }
        val projectNode = projectSaveHelper.projectNode
        // The duration is computed and tracked before the null check, so a failed project creation
        // is still tracked, with a null id.
        val exportDuration = projectSaveHelper.calculateDuration(project)
        ProjectTacker.trackExport(
            projectNode?.id,
            project,
            exportDuration,
            "other",
            null,
            VideoCreateExtend.VideoType.CHAT_VIDEO,
            "default"
        )
        if (projectNode == null) {
            failure.invoke(
                ExportException(
                    ExportErrorCode.CREATE_PROJECT_ERROR,
                    "生成工程失败"
                )
            )
            return
        }
        projectViewModel.bindProject(project, projectNode)
        // Tips are switched off before checking; a failed check becomes MATCH_VOICE_ERROR, and
        // only a passing check starts the export, with its isCheckedText flag.
        voiceHelper.isShowCheckVoiceTips = false
        voiceHelper.checkVoice(project) { result ->
            if (!result.isSuccess()) {
                failure.invoke(
                    ExportException(
                        ExportErrorCode.MATCH_VOICE_ERROR,
                        "配音不匹配"
                    )
                )
                return@checkVoice
            }
            // Export failures reuse the same failure callback; the success callback is wrapped
            // together with projectNode so the caller receives both the task id and the node.
            exportHelper.export(
                ExportParams(
                    projectNode,
                    title = projectSaveHelper.getTitle(project),
                    project = project,
                    projectDuration = exportDuration,
                    isCheckedText = result.isCheckedText(),
                    failCustomShow = { failure(it) },
                    coverInvoke = file?.let { cover -> { ExportParamsCoverProvider(cover).invoke() } },
                    successExport = { ExportParamsSuccessCallback(success, projectNode).invoke(it) },
                    videoType = VideoCreateExtend.VideoType.CHAT_VIDEO,
                    exportStartTime = startTime
                )
            )
        }
    }

    /**
     * Tracking runs before reset() so it still sees this run's fields. use_time is multiplied by
     * 1000, so 12 becomes 12000, and a missing value is sent as 0. The task then gets status 2,
     * the message gets the final video node, and both current references are cleared.
     */
    private fun createVideoTaskSuccess(videoListNode: VideoListNode) {
        TrackCommon.aiVideoGenerate(
            SUCCESS,
            scriptText,
            ((videoListNode.use_time ?: 0) * 1000L),
            languageCode,
            avatarId,
            ttsId,
            templateId
        )
        reset()
        updateAiDialogueTask(
            taskStatus = 2,
        )
        updateAiDialogueMessage(
            node = videoListNode
        )
        currentAIDialogueTask = null
        currentAIDialogueMessage = null
    }

    /**
     * Sets status 3 and puts the reason into the message. Because updateAiDialogueMessage always
     * assigns both fields, the message's video info becomes null here.
     */
    private fun createVideoTaskFailure(failureReason: String) {
        updateAiDialogueTask(
            taskStatus = 3,
        )
        updateAiDialogueMessage(
            content = failureReason
        )
        currentAIDialogueTask = null
        currentAIDialogueMessage = null
    }

    /**
     * Null arguments keep the stored values, for example a status-only update keeps the earlier
     * video id. taskExtra is the JSON copy of taskExtraInfo that gets persisted, so it is rebuilt
     * on every update.
     */
    private fun updateAiDialogueTask(
        taskStatus: Int? = null,
        projectNode: ProjectNode? = null,
        videoId: Long? = null
    ) {
        val task = currentAIDialogueTask ?: return
        task.taskStatus = taskStatus ?: task.taskStatus
        task.taskExtraInfo.apply {
            this.projectNode = projectNode ?: this.projectNode
            this.videoId = videoId ?: this.videoId
        }
        task.taskExtra = (gson.toJson(task.taskExtraInfo))
        listenTasks(userId, aiDialogueTasks)

        MainScope().launchSafely {
            withContext(Dispatchers.IO) {
                UpdateAiDialogueTaskSaveAction(this@AiDialogueTaskProcessor, task).execute()
            }
        }.invokeOnException {
            it.printStackTrace()
        }
    }

    /**
     * Unlike the task update, both content and videoInfo are always overwritten, so passing only a
     * node clears the loading text and passing only content clears the video info.
     */
    private fun updateAiDialogueMessage(
        content: String? = null,
        node: VideoListNode? = null
    ) {
        val message = currentAIDialogueMessage ?: return
        message.contentInfo.apply {
            this.content = content
            videoInfo = node
        }
        message.contentExtra = (gson.toJson(message.contentInfo))
        listenMessages(userId, aiDialogueMessages)

        MainScope().launchSafely {
            withContext(Dispatchers.IO) {
                UpdateAiDialogueMessageSaveAction(this@AiDialogueTaskProcessor, message).execute()
            }
        }.invokeOnException {
            it.printStackTrace()
        }
    }

    /**
     * The user's own message is typed 2, inserted at the top, and shown at once; its database save
     * runs in the background.
     */
    private fun sendUserSendMsg(taskId: String) {
        val aiDialogueMessage =
            AIDialogueMessage(UUID.randomUUID().toString(), userId, taskId).apply {
                taskInfo = currentAIDialogueTask
                messageType = 2
                aiDialogueMessages.add(0, this)
                listenMessages(userId, aiDialogueMessages)
            }
        MainScope().launchSafely {
            withContext(Dispatchers.IO) {
                SendUserSendMsgSaveAction(this@AiDialogueTaskProcessor, aiDialogueMessage).execute()
            }
        }.invokeOnException {
            it.printStackTrace()
        }
    }

    /**
     * A null id returns null without a network call.
     */
    private suspend fun downloadVideoThumb(videoId: Long?): VideoListNode? {
        return videoId?.let {
            return withContext(Dispatchers.IO) {
                aiDialogueApi.videoDetail(it)
            }
        }
    }

    /**
     * Does nothing without a current task; a task with no stored video id is polled with id 0. Any
     * status other than GENERATE_DONE after polling becomes EXPORT_ERROR, and every failure in
     * this block is handled here rather than thrown.
     */
    private suspend fun syncExportResult() {
        val task = currentAIDialogueTask ?: return
        val videoId = task.taskExtraInfo.videoId ?: 0L
        runCatching {
            val videoListNode = withContext(Dispatchers.IO) {
                val videoListNode = loopVideoResult(videoId)
                videoListNode.toString()
                if (videoListNode.status != VideoListNode.GENERATE_DONE) {
                    throw ExportException(ExportErrorCode.EXPORT_ERROR, "视频生成失败")
                }
                videoListNode
            }
            createVideoTaskSuccess(videoListNode)
        }.onFailure {
            it.printStackTrace()
            handleExportException(it)
        }
    }

    /**
     * 根据异常类型确定提示文案与埋点错误类型，并将当前任务置为失败
     */
    private fun handleExportException(throwable: Throwable) {
        // For errors other than ExportException the text depends only on whether the network is
        // available.
        val errorMessageResId = if (throwable is ExportException) {
            when (throwable.code) {
                ExportErrorCode.TEXT_ILLEGAL -> R.string.generate_fail_sensitive
                ExportErrorCode.GPT_TIMES_LIMIT -> R.string.ai_dialogue_message_server_error_and_retry
                ExportErrorCode.MATCH_VOICE_ERROR -> R.string.ai_dialogue_message_match_error
                ExportErrorCode.FREE_USER_NOT_ENOUGH_TIME, ExportErrorCode.FREE_USER_EXCEEDED_EXPORT_TIME,
                ExportErrorCode.VIP_NOT_ENOUGH_TIME -> R.string.pay_time_no_enough
                else -> R.string.ai_dialogue_message_server_error_and_retry
            }
        } else {
            if (NetworkUtils.isNetworkAvailable(context)) {
                R.string.ai_dialogue_message_server_error_and_retry
            } else {
                R.string.ai_dialogue_message_net_error_and_retry
            }
        }
        // A numeric failure type sent to tracking as a string; 5 is the fallback. A CloudException
        // reporting too little space gets 18, the same value as VIP_NOT_ENOUGH_SPACE, and a
        // non-export error with no network gets 2.
        val taskFailureCountdownType = if (throwable is ExportException) {
            when (throwable.code) {
                ExportErrorCode.GPT_TIMES_LIMIT -> 3
                ExportErrorCode.TEXT_ILLEGAL -> 1
                ExportErrorCode.MATCH_VOICE_ERROR -> 4
                ExportErrorCode.LANGUAGE_MATCH_ERROR -> 6
                ExportErrorCode.PARSE_TEMPLATE_ERROR -> 7
                ExportErrorCode.CREATE_PROJECT_ERROR -> 8
                ExportErrorCode.CLOUD_RESOURCE_INVALID -> 9
                ExportErrorCode.IMPORT_AUTH_FAILURE -> 10
                ExportErrorCode.CLOUD_SPACE_ACQUIRE_FAILURE -> 11
                ExportErrorCode.FREE_USER_CONTAIN_VIP_RESOURCE -> 12
                ExportErrorCode.FREE_USER_NOT_ENOUGH_TIME -> 13
                ExportErrorCode.FREE_USER_EXCEEDED_EXPORT_TIME -> 14
                ExportErrorCode.FREE_USER_NOT_ENOUGH_SPACE -> 15
                ExportErrorCode.FREE_USER_EXCEED_TWO_MINUTE -> 16
                ExportErrorCode.VIP_NOT_ENOUGH_TIME -> 17
                ExportErrorCode.VIP_NOT_ENOUGH_SPACE -> 18
                ExportErrorCode.VIP_EXCEED_TWO_MINUTE -> 19
                ExportErrorCode.EXPORT_ERROR -> 20
                else -> 5
            }
        } else if (throwable is CloudException) {
            if (CloudException.isSpaceNotEnouch(throwable)) 18 else 5
        } else {
            if (NetworkUtils.isNetworkAvailable(context)) {
                5
            } else {
                2
            }
        }
        // The raw exception message is shown in a toast and sent to tracking, while the chat
        // message gets the localized text chosen above.
        val errorMessage = throwable.message ?: ""
        showMessage(errorMessage)

        TrackCommon.aiVideoGenerate(
            FAILURE,
            scriptText,
            SystemClock.uptimeMillis() - startTime,
            languageCode,
            avatarId,
            ttsId,
            templateId,
            taskFailureCountdownType.toString(),
            errorMessage
        )

        // reset() runs after tracking, so the event still carries this run's script and ids.
        reset()
        createVideoTaskFailure(errorMessageResId.getStr())
    }

    /**
     * 每5秒轮询查看下视频生成的结果
     */
    private suspend fun loopVideoResult(videoId: Long): VideoListNode {
        // 首次立即查询一次
        var videoListNode = aiDialogueApi.videoDetail(videoId)
        // Any status other than GENERATE_ING ends the loop and is returned; the loop also stops if
        // a call throws.
        while (videoListNode.status == VideoListNode.GENERATE_ING) {
            // 等待5秒后再次查询
            delay(5000)
            videoListNode = aiDialogueApi.videoDetail(videoId)
        }
        return videoListNode
    }

    /**
     * An empty template sends the question unchanged. Request errors are tracked with type "1",
     * then HTTP codes 600078, 600079 and 600080 become TEXT_ILLEGAL and everything else is
     * rethrown unchanged.
     */
    private suspend fun syncGptResult(question: String, gptTpl: String, gender: Int) {
        val text = if (gptTpl.isEmpty()) question else gptTpl.replace(REPLACE_TEXT, question)
        val gptTaskResult: GPTTaskResult = try {
            withContext(Dispatchers.IO) {
                aiDialogueApi.gptTranslate(GptTaskRequest(text))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            TrackCommon.aiVideoTopicSend(
                FAILURE,
                question,
                SystemClock.uptimeMillis() - startTime,
                "1"
            )
            if (e is CustomHttpException) {
                when (e.code) {
                    600078, 600079, 600080 -> throw ExportException(
                        ExportErrorCode.TEXT_ILLEGAL,
                        R.string.generate_fail_sensitive.getStr()
                    )
                }
            }
            throw e
        }

        TrackCommon.aiVideoTopicSend(SUCCESS, question, SystemClock.uptimeMillis() - startTime)

        // The timer restarts here, so later failures report only the time spent after the GPT
        // request.
        startTime = SystemClock.uptimeMillis()

        val gptResult: GPTResult = withContext(Dispatchers.IO) {
            FetchGptResultAction(this@AiDialogueTaskProcessor, gptTaskResult).execute()
        }.apply {
            toString()
        }

        // Checked in this order, so a result flagged both illegal and over the limit reports
        // TEXT_ILLEGAL. A null choices value goes on as "".
        if (gptResult.isIllegalText) throw ExportException(
            ExportErrorCode.TEXT_ILLEGAL,
            R.string.generate_fail_sensitive.getStr()
        )
        if (gptResult.isExceededTimes) throw ExportException(
            ExportErrorCode.GPT_TIMES_LIMIT,
            "次数限制"
        )
        if (!gptResult.isSuccess) throw ExportException(
            ExportErrorCode.GPT_GENERATE_FAILURE,
            "GPT生成结果失败"
        )
        syncProjectConfigInfo(gptResult.choices ?: "", gender)
    }

    /**
     * Language detection may replace scriptText with the text it returns. get(0) throws when a
     * list is present but empty, and so does list[0] on the project args. Any empty template,
     * avatar or voice id stops the run with LANGUAGE_MATCH_ERROR.
     */
    @Throws(ExportException::class)
    private suspend fun syncProjectConfigInfo(text: String, gender: Int) {
        scriptText = text
        val projectConfig = withContext(Dispatchers.IO) {
            // lang stays "" when detection returns no list, and the project args are then
            // requested with an empty language code.
            var lang = ""
            val checkLanguage = aiDialogueApi.checkLanguage(
                CheckLanguageBody(
                    arrayListOf(CheckLanguageListBody("key", text))
                )
            )
            checkLanguage.list?.get(0)?.let {
                lang = it.lang_code ?: ""
                scriptText = it.text ?: scriptText
            }
            languageCode = lang
            aiDialogueApi.getProjectArgs(
                ProjectArgsReq(
                    arrayListOf(ProjectArgs(langCode = lang)),
                    gender = gender
                )
            ).list[0]
        }.apply {
            toString()
        }
        templateId = projectConfig.templateId ?: ""
        avatarId = projectConfig.humanId ?: ""
        ttsId = projectConfig.ttsId ?: ""
        if (templateId.isEmpty() || avatarId.isEmpty() || ttsId.isEmpty()) throw ExportException(
            ExportErrorCode.LANGUAGE_MATCH_ERROR,
            "用户输入的语言不匹配，找不到对应模版"
        )
        exportProject(templateId, avatarId, ttsId, scriptText)
    }

    /**
     * True as soon as one task reports isLoading; an empty list gives false.
     */
    fun taskIsDoing(): Boolean {
        aiDialogueTasks.forEach {
            if (it.isLoading()) return true
        }
        return false
    }

    /**
     * Finds the first message whose task has this video id and sets that task's status to 4; it
     * returns silently when nothing matches. Only the message listener is notified.
     */
    fun deleteVideo(videoId: Long) {
        val task =
            aiDialogueMessages.firstOrNull { it.taskInfo?.taskExtraInfo?.videoId == videoId }
                ?.taskInfo
                ?: return
        task.taskStatus = 4
        listenMessages(userId, aiDialogueMessages)

        MainScope().launchSafely {
            withContext(Dispatchers.IO) {
                DeleteVideoSaver(this@AiDialogueTaskProcessor, task).run()
            }
        }.invokeOnException {
            it.printStackTrace()
        }
    }

    /**
     * Same lookup as deleteVideo but by project node id, setting status 5.
     */
    fun deleteProject(projectId: Long) {
        val task =
            aiDialogueMessages.firstOrNull {
                it.taskInfo?.taskExtraInfo?.projectNode?.id == projectId
            }?.taskInfo
                ?: return
        task.taskStatus = 5
        listenMessages(userId, aiDialogueMessages)

        MainScope().launchSafely {
            withContext(Dispatchers.IO) {
                DeleteProjectSaver(this@AiDialogueTaskProcessor, task).run()
            }
        }.invokeOnException {
            it.printStackTrace()
        }
    }

    /**
     * Marks the message as edited, notifies the listener, and saves in the background.
     */
    fun editTask(messageId: String) {
        val message =
            aiDialogueMessages.firstOrNull { it.messageId == messageId } ?: return
        message.isEdit = true
        listenMessages(userId, aiDialogueMessages)

        MainScope().launchSafely {
            withContext(Dispatchers.IO) {
                EditTaskSaver(this@AiDialogueTaskProcessor, message).run()
            }
        }.invokeOnException {
            it.printStackTrace()
        }
    }

    private fun reset() {
        scriptText = ""
        languageCode = ""
        avatarId = ""
        ttsId = ""
        templateId = ""
    }

    private fun showMessage(errorMessage: String) {
        if (DebugHelper.isReleaseOfficial()) return
        ToastUtils.show(context, errorMessage, Toast.LENGTH_LONG)
    }

    /**
     * Restored tasks and messages are appended to the in-memory lists without clearing them first.
     * A task still at status 0 is marked 3, and its message gets the retry text; both are saved
     * one at a time. The first task at status 1 becomes current and is polled again; if there is
     * none, syncExportResult returns at once.
     */
    suspend fun loadTaskForUser() {
        val allMessages = arrayListOf<AIDialogueMessage>()
        val allTasks = arrayListOf<AIDialogueTask>()
        withContext(Dispatchers.IO) {
            // The load action fills these holders as out-parameters, and their contents are copied
            // into the local lists.
            val tasks = Ref.ObjectRef<List<AIDialogueTask>>()
            val messages = Ref.ObjectRef<List<AIDialogueMessage>>()
            LoadTaskForUserAction(tasks, this@AiDialogueTaskProcessor, messages).execute()
            allMessages.addAll(messages.element)
            allTasks.addAll(tasks.element)
        }
        // Returns the first message with this task id, or null; the "0" fallback below just finds
        // no match when there is no current task.
        fun getMessageByTaskId(taskId: String): AIDialogueMessage? {
            return allMessages.firstOrNull { it.taskId == taskId }
        }
        allTasks.filter { it.taskStatus == 0 }.let {
            if (it.isNotEmpty()) {
                it.forEach { task ->
                    task.taskStatus = 3
                    withContext(Dispatchers.IO) {
                        LoadTaskForUserSaveTaskAction(this@AiDialogueTaskProcessor, task).execute()
                    }
                    getMessageByTaskId(task.taskId)?.let { message ->
                        message.contentInfo
                            .content = R.string.ai_dialogue_message_server_error_and_retry.getStr()
                        message.contentExtra = (gson.toJson(message.contentInfo))
                        withContext(Dispatchers.IO) {
                            LoadTaskForUserSaveMessageAction(this@AiDialogueTaskProcessor, message).execute()
                        }
                    }
                }
            }
        }
        aiDialogueTasks.addAll(allTasks)
        listenTasks(userId, aiDialogueTasks)
        aiDialogueMessages.addAll(allMessages)
        listenMessages(userId, aiDialogueMessages)
        currentAIDialogueTask = allTasks.firstOrNull { it.taskStatus == 1 }
        currentAIDialogueMessage =
            getMessageByTaskId(currentAIDialogueTask?.taskId ?: "0")
        // The timer restarts here, so a failure after restore reports time since the restore
        // rather than since the original request.
        startTime = SystemClock.uptimeMillis()
        syncExportResult()
    }

}
