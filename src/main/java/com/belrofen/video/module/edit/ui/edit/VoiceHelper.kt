package com.belrofen.video.module.edit.ui.edit

import com.belrofen.video.module.common.project.ProjectConfigEntity
import com.belrofen.video.module.common.project.getCommonScenes
import com.belrofen.video.module.common.project.getTextData
import kotlinx.coroutines.CoroutineScope

/**
 * Checks that a project can be spoken: every scene with subtitle text has a voice for it.
 */
class VoiceHelper(private val scope: CoroutineScope) {

    /** Whether a failed check tells the user (the AI dialogue reports it itself). */
    var isShowCheckVoiceTips = true

    class CheckVoiceResult(private val success: Boolean) {
        fun isSuccess() = success

        /** The texts have not been checked for illegal words yet; making the video checks them. */
        fun isCheckedText() = false
    }

    fun checkVoice(project: ProjectConfigEntity, result: (CheckVoiceResult) -> Unit) {
        val matched = project.getCommonScenes().all { it.getTextData().isBlank() || it.voice != null }
        result(CheckVoiceResult(matched))
    }
}
