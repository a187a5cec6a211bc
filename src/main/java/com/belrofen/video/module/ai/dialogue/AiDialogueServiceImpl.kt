package com.belrofen.video.module.ai.dialogue

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.belrofen.video.module.common.services.AiDialogueService

/**
 * The AI dialogue module's service: a removed project's reply shows it as deleted.
 */
@Route(path = "/module_ai_dialogue/service")
class AiDialogueServiceImpl : AiDialogueService {

    override fun init(context: Context?) = Unit

    override fun deleteProject(projectId: Long) {
        AIDialogueTaskManager.deleteProject(projectId)
    }
}
