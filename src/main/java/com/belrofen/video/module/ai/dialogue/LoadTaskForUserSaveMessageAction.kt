/*
 * Persists a single dialogue message through the processor's DAO, with execute making only that
 * one save call.
 */
package com.belrofen.video.module.ai.dialogue

import com.belrofen.video.module.ai.dialogue.model.AIDialogueMessage

internal class LoadTaskForUserSaveMessageAction(
    private val processor: AiDialogueTaskProcessor,
    private val message: AIDialogueMessage
) {
    fun execute() {
        processor.aiDialogueDao.saveAiDialogueMessage(message)
    }
}
