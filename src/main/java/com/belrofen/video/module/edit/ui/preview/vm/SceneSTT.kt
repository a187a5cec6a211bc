/*
 * Bundles a scene with its subtitle data (a duration, optional subtitle and voice paths, and
 * parsed subtitle entries), and is both Serializable and Parcelable.
 */
package com.belrofen.video.module.edit.ui.preview.vm

import android.os.Parcelable
import com.belrofen.video.module.common.project.SceneEntity
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SceneSTT(
    val sceneEntity: SceneEntity,
    val duration: Long,
    val srtPath: String?,
    val VoicePath:String?,
    val srtEntities: List<SrtEntity>?,
) : Serializable, Parcelable {
    companion object {
        /**
         * Builds a placeholder with zero duration and every nullable field set to null.
         */
        fun empty(sceneEntity: SceneEntity) =
            SceneSTT(sceneEntity, 0L, null, null, null)
    }
}
