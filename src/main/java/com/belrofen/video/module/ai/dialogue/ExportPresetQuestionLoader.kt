/*
 * Fetches the question video for one question from the processor's API. The request is built from
 * the question id, the project node's id and the gender value. The call suspends, and any API
 * failure reaches the caller because nothing here catches it.
 */
package com.belrofen.video.module.ai.dialogue

import com.belrofen.video.module.ai.dialogue.model.QuestionVideo
import com.belrofen.video.module.ai.dialogue.model.ReqQuestionVideo
import com.belrofen.video.module.common.creative.ProjectNode

class ExportPresetQuestionLoader(
    private val questId: String,
    private val projectNode: ProjectNode,
    private val gender: Int,
    private val processor: AiDialogueTaskProcessor,
) {
    suspend fun invoke(): QuestionVideo {
        return processor.aiDialogueApi.getQuestionVideo(
            ReqQuestionVideo(
                questId,
                projectNode.id,
                gender
            )
        )
    }
}
