/*
 * Saves the given dialogue task through the processor's DAO, discarding the Long that the DAO's
 * save call returns.
 */
package com.belrofen.video.module.ai.dialogue

import com.belrofen.video.module.ai.dialogue.model.AIDialogueTask

internal class UpdateAiDialogueTaskSaveAction(
    private val processor: AiDialogueTaskProcessor,
    private val task: AIDialogueTask
) {
    fun execute() {
        processor.aiDialogueDao.saveAiDialogueTask(task)
    }
}
