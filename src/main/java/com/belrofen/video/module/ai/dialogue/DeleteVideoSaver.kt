/*
 * Writes the task passed at construction through the processor's DAO; run is a suspend call, so it
 * needs a coroutine.
 */
package com.belrofen.video.module.ai.dialogue

import com.belrofen.video.module.ai.dialogue.model.AIDialogueTask

internal class DeleteVideoSaver(
    private val processor: AiDialogueTaskProcessor,
    private val targetTask: AIDialogueTask
) {
    suspend fun run() {
        processor.aiDialogueDao.saveAiDialogueTask(
            targetTask
        )
    }
}
