/*
 * Saves the message held in useSendMsg through the processor's DAO each time execute is called,
 * with no other work.
 */
package com.belrofen.video.module.ai.dialogue

import com.belrofen.video.module.ai.dialogue.model.AIDialogueMessage

internal class SendUserSendMsgSaveAction(
    private val processor: AiDialogueTaskProcessor,
    private val useSendMsg: AIDialogueMessage
) {
    fun execute() {
        processor.aiDialogueDao.saveAiDialogueMessage(useSendMsg)
    }
}
