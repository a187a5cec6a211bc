package com.belrofen.video.module.common.services

import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The AI dialogue module's service: forgets the dialogue tasks of a removed project.
 */
interface AiDialogueService : IProvider {
    fun deleteProject(projectId: Long)
}

/** Null when the app carries no AI dialogue module. */
fun aiDialogueService(): AiDialogueService? =
    ARouter.getInstance().build("/module_ai_dialogue/service").navigation() as? AiDialogueService
