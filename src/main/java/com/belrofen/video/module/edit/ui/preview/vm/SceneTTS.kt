package com.belrofen.video.module.edit.ui.preview.vm

import com.belrofen.video.module.common.project.SceneEntity
import java.io.Serializable

data class SceneTTS(
    val sceneEntity: SceneEntity,
    val ttsList: List<TTSLocalInfo>,
    val duration: Long
) : Serializable {
    companion object {
        /**
         * Zero duration with an empty, non-null TTS list, unlike SceneSTT's null entries.
         */
        fun empty(sceneEntity: SceneEntity) =
            SceneTTS(sceneEntity, emptyList(), 0L)
    }
}
