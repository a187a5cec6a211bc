package com.belrofen.video.module.edit.ui.preview.vm

import com.belrofen.video.module.common.project.SceneEntity
import java.io.Serializable

/**
 * Serializable (it was Parcelable too, through the parcelize plugin, which is not served here).
 */
data class SceneSTT(
    val sceneEntity: SceneEntity,
    val duration: Long,
    val srtPath: String?,
    val VoicePath:String?,
    val srtEntities: List<SrtEntity>?,
) : Serializable {
    companion object {
        /**
         * Zero duration, with the subtitle path, voice path and entries all null.
         */
        fun empty(sceneEntity: SceneEntity) =
            SceneSTT(sceneEntity, 0L, null, null, null)
    }
}
