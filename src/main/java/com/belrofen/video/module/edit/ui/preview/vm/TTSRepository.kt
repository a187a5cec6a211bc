package com.belrofen.video.module.edit.ui.preview.vm

import com.belrofen.video.module.common.project.SceneEntity
import com.belrofen.video.module.edit.ex.ttsDurationMs

/** Speech of scene scripts. */
class TTSRepository {
    /** How long the scene's script takes to speak with its voice (ms), estimated from its text. */
    fun getTempTTSDuration(scene: SceneEntity): Long = scene.ttsDurationMs
}
