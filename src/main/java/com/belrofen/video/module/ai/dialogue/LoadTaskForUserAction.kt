/*
 * Loads one user's stored dialogue tasks and messages from the processor's DAO into the two shared
 * references the caller passed in. It then fills each record's info object from its JSON extra
 * field. Tasks are loaded and parsed first because each message is then linked to its task from
 * that already loaded list, matched by id. Callers read the results back through the same
 * references.
 */
package com.belrofen.video.module.ai.dialogue

import com.belrofen.video.module.ai.dialogue.model.AIDialogueMessage
import com.belrofen.video.module.ai.dialogue.model.AIDialogueTask
import com.belrofen.video.module.ai.dialogue.model.ContentExtra
import com.belrofen.video.module.ai.dialogue.model.TaskExtra
import kotlin.jvm.internal.Ref

internal class LoadTaskForUserAction(
    private val tasks: Ref.ObjectRef<List<AIDialogueTask>>,
    private val processor: AiDialogueTaskProcessor,
    private val messages: Ref.ObjectRef<List<AIDialogueMessage>>
) {
    fun execute() {
        tasks.element = processor.aiDialogueDao.queryTasks(processor.userId)
        messages.element = processor.aiDialogueDao.queryMessages(processor.userId)

        tasks.element.forEach { task ->
            // Unparsable or missing extra JSON falls back to an empty TaskExtra
            val taskExtra = try {
                processor.gson.fromJson(task.taskExtra, TaskExtra::class.java) ?: TaskExtra()
            } catch (e: Exception) {
                TaskExtra()
            }
            val info = task.taskExtraInfo
            info.videoId = taskExtra.videoId
            info.projectNode = taskExtra.projectNode
        }
        messages.element.forEach { message ->
            val messageExtra = try {
                processor.gson.fromJson(message.contentExtra, ContentExtra::class.java) ?: ContentExtra()
            } catch (e: Exception) {
                ContentExtra()
            }
            // Takes the first loaded task with the same id; a message whose task is not in the
            // list gets null.
            message.taskInfo = tasks.element.firstOrNull { it.taskId == message.taskId }
            val info = message.contentInfo
            info.content = messageExtra.content
            info.videoInfo = messageExtra.videoInfo
        }
    }
}
