package com.belrofen.video.module.ai.dialogue

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belrofen.video.module.ai.dialogue.model.AIDialogueMessage
import com.belrofen.video.module.ai.dialogue.model.AIDialogueTask
import com.belrofen.video.module.ai.dialogue.model.QuestInfo
import com.belrofen.video.module.common.accountService
import com.belrofen.video.module.common.account.AccountService
import com.belrofen.video.module.common.creative.ProjectNode
import com.belrofen.video.module.common.forwardEditActivity
import com.ws.libs.app.base.BaseApplication
import com.xiaocydx.sample.launchSafely
import kotlinx.coroutines.MainScope

/**
 * The AI dialogue of the signed-in user: one AiDialogueTaskProcessor per user, loaded from the
 * database on first use, whose messages and tasks are published per user id.
 */
object AIDialogueTaskManager {

    private val accountService: AccountService by accountService()

    val userId: Long
        get() = accountService.getUserInfo().uid

    private val _listenMessages = MutableLiveData<Map<Long, List<AIDialogueMessage>>>(emptyMap())
    val listenMessages: LiveData<Map<Long, List<AIDialogueMessage>>> = _listenMessages

    private val _listenTasks = MutableLiveData<Map<Long, List<AIDialogueTask>>>(emptyMap())
    val listenTasks: LiveData<Map<Long, List<AIDialogueTask>>> = _listenTasks

    private val processors = mutableMapOf<Long, AiDialogueTaskProcessor>()

    /** The gpt template and gender of the last question, which a retry sends again. */
    private var gptTpl = ""
    private var gender = 2

    private fun <T> MutableLiveData<Map<Long, List<T>>>.publish(userId: Long, list: List<T>) {
        val map = (value ?: emptyMap()) + (userId to list.toList())
        if (Looper.myLooper() == Looper.getMainLooper()) value = map else postValue(map)
    }

    private fun processor(): AiDialogueTaskProcessor {
        val userId = userId
        return processors.getOrPut(userId) {
            AiDialogueTaskProcessor(
                BaseApplication.getAppContext(),
                userId,
                listenMessages = { id, messages -> _listenMessages.publish(id, messages) },
                listenTasks = { id, tasks -> _listenTasks.publish(id, tasks) }
            ).also { MainScope().launchSafely { it.loadTaskForUser() } }
        }
    }

    fun taskIsDoing(): Boolean = processor().taskIsDoing()

    fun createAiDialogueTask(question: String, gptTpl: String, gender: Int, questInfo: QuestInfo? = null) {
        this.gptTpl = gptTpl
        this.gender = gender
        processor().createAiDialogueTask(question, gptTpl, gender, questInfo)
    }

    /** Asks the failed message's question again. */
    fun resendTask(item: AIDialogueMessage) {
        val task = item.taskInfo ?: return
        processor().createAiDialogueTask(task.taskName, gptTpl, gender)
    }

    /** Asks the message's question again with the gender picked now. */
    fun clickQuest(genderStr: String, item: AIDialogueMessage) {
        val task = item.taskInfo ?: return
        createAiDialogueTask(task.taskName, gptTpl, if (genderStr == "male") 1 else 2)
    }

    /** The reply's project is taken on to be edited: the reply is marked edited and the editor opens it. */
    suspend fun createAiVideo(projectNode: ProjectNode?, messageId: String) {
        projectNode ?: return
        processor().editTask(messageId)
        projectNode.forwardEditActivity("ai_dialogue")
    }

    fun clearTask() = processor().clearTask()

    fun deleteVideo(videoId: Long) = processor().deleteVideo(videoId)

    fun deleteProject(projectId: Long) = processor().deleteProject(projectId)
}
