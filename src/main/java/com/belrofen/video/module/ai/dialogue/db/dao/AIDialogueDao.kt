package com.belrofen.video.module.ai.dialogue.db.dao

import com.belrofen.video.module.ai.dialogue.model.AIDialogueMessage
import com.belrofen.video.module.ai.dialogue.model.AIDialogueTask
import com.belrofen.video.module.common.creative.ProjectNode

/**
 * The AI dialogue tables: a user's tasks (one a conversation turn) and their messages. Saving a
 * row with an existing id replaces it. Calls block on the database, so they belong off the main
 * thread.
 */
interface AIDialogueDao {

    fun saveAiDialogueTask(task: AIDialogueTask): Long

    fun saveAiDialogueMessage(message: AIDialogueMessage): Long

    fun queryTasks(userId: Long): List<AIDialogueTask>

    /** Newest first. */
    fun queryMessages(userId: Long): List<AIDialogueMessage>

    fun deleteAiDialogueTask(userId: Long)

    fun deleteAiDialogueMessage(userId: Long)

    /** The project made for the task the message answers; null when it has none. */
    fun getPreviewVideo(messageId: String): ProjectNode?
}
