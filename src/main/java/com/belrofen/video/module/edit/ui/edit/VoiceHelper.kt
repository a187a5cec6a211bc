package com.belrofen.video.module.edit.ui.edit

import com.belrofen.video.module.common.project.ProjectConfigEntity
import com.belrofen.video.module.common.project.getCommonScenes
import com.belrofen.video.module.common.project.getTextData
import android.app.Activity
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.res.R
import kotlinx.coroutines.CoroutineScope

/**
 * Checks that a project can be spoken: every scene with subtitle text has a voice for it.
 */
class VoiceHelper(private val scope: CoroutineScope) {

    /** On a screen that dubs one text ([projectViewModel] makes its speech). */
    constructor(activity: Activity, scope: CoroutineScope, projectViewModel: ProjectViewModel) : this(scope)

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

    /**
     * Checks that [voice] can speak [text]: a voice without a TTS speaker can't, and then the
     * voice list is offered ([chooseVoice]). [onContinue] takes another voice id to go on with.
     */
    fun checkVoice(
        activity: Activity,
        text: String,
        voice: OmpResource,
        onContinue: (Int) -> Unit,
        chooseVoice: () -> Unit,
        result: (Boolean) -> Unit,
    ) {
        val speakable = text.isNotBlank() && !voice.algorithmID.isNullOrEmpty()
        if (!speakable && isShowCheckVoiceTips) {
            showToast(R.string.dub_not_support_set)
            chooseVoice()
        }
        result(speakable)
    }
}
