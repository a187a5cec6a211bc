/*
 * Persists one dialogue task through the processor's DAO and returns the Long that the DAO's save
 * call yields.
 */
package com.belrofen.video.module.ai.dialogue

import com.belrofen.video.module.ai.dialogue.model.AIDialogueTask

internal class LoadTaskForUserSaveTaskAction(
    private val processor: AiDialogueTaskProcessor,
    private val task: AIDialogueTask
) {
    fun execute(): Long {
        return processor.aiDialogueDao.saveAiDialogueTask(task)
    }
}
