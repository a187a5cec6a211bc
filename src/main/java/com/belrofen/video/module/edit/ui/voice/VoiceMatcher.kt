/*
 * Sets each scene's dub to the voice that matches an avatar, skipping scenes the user opted out
 * of, or every scene once the whole project is opted out. The voice id is looked up when setVoice
 * is called, but the scenes are filtered and updated inside a coroutine launched on the scope. So
 * opt-outs made before it runs still apply. A newer call cancels the pending one, and onChanged
 * runs after the updates.
 */
package com.belrofen.video.module.edit.ui.voice

import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.project.ProjectConfigEntity
import com.belrofen.video.module.common.project.SceneEntity
import com.belrofen.video.module.common.project.getCommonScenes
import com.belrofen.video.module.edit.ex.getAvatarMatchVoiceID
import com.belrofen.video.module.edit.ex.updateDub
import com.xiaocydx.sample.launchSafely
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Gives scenes the voice that matches their avatar, except scenes (or a whole project) whose voice
 * the user chose.
 */
class VoiceMatcher(private val scope: CoroutineScope, private val onChanged: () -> Unit = {}) {
    private val unMatched = mutableListOf<SceneEntity>()
    private var projectUnMatched = false
    private var job: Job? = null

    // Compared by identity (===), so an equal but distinct scene object is not treated as opted
    // out.
    fun isUnMatchScene(scene: SceneEntity) = projectUnMatched || unMatched.any { it === scene }

    fun unMatchScene(scene: SceneEntity) {
        if (!isUnMatchScene(scene)) unMatched.add(scene)
    }

    fun unMatchProject() {
        projectUnMatched = true
    }

    fun cancelSetAvatarVoice() {
        job?.cancel()
    }

    fun setHumanVoice(project: ProjectConfigEntity, avatarID: Int) = setVoice(project.getCommonScenes(), avatarID)

    fun setHumanVoice(scene: SceneEntity, avatarID: Int) = setVoice(listOf(scene), avatarID)

    private fun setVoice(scenes: List<SceneEntity>, avatarID: Int) {
        val voiceId = OmpResource.get(avatarID).getAvatarMatchVoiceID()
        // A voice id of 0 or less means the avatar has no matching voice: the call returns without
        // cancelling an earlier pending job.
        if (voiceId <= 0) return
        job?.cancel()
        job = scope.launchSafely {
            scenes.filterNot { isUnMatchScene(it) }.forEach { it.updateDub(voiceId) }
            onChanged()
        }
    }
}
