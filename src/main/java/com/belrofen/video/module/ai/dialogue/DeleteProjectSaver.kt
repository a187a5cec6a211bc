/*
 * Saves the task given at construction back through the processor's DAO; run suspends, so it must
 * be called from a coroutine.
 */
package com.belrofen.video.module.ai.dialogue

import com.belrofen.video.module.ai.dialogue.model.AIDialogueTask

internal class DeleteProjectSaver(
    private val processor: AiDialogueTaskProcessor,
    private val targetTask: AIDialogueTask) {
    suspend fun run() {
        processor.aiDialogueDao.saveAiDialogueTask(
            targetTask
        )
    }
}
