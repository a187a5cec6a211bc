/*
 * Saves the dialogue message given at construction through the processor's DAO; the processor
 * supplies the DAO and this class only holds the message.
 */
package com.belrofen.video.module.ai.dialogue

import com.belrofen.video.module.ai.dialogue.model.AIDialogueMessage

internal class EditTaskSaver(
    private val processor: AiDialogueTaskProcessor,
    private val targetMessage: AIDialogueMessage
) {
    suspend fun run() {
        processor.aiDialogueDao.saveAiDialogueMessage(
            targetMessage
        )
    }
}
