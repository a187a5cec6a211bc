/*
 * Deletes the current user's stored dialogue tasks first, then their messages, both through the
 * processor's DAO and keyed by its user id.
 */
package com.belrofen.video.module.ai.dialogue

class ClearTaskDeleter(
    private val processor: AiDialogueTaskProcessor,
) {
    suspend fun run() {
        processor.aiDialogueDao.deleteAiDialogueTask(processor.userId)

        processor.aiDialogueDao.deleteAiDialogueMessage(processor.userId)
    }
}
