/*
 * Bundles a scene with its list of TTS items and a total duration, and is both Serializable and
 * Parcelable.
 */
package com.belrofen.video.module.edit.ui.preview.vm

import android.os.Parcelable
import com.belrofen.video.module.common.project.SceneEntity
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SceneTTS(
    val sceneEntity: SceneEntity,
    val ttsList: List<TTSLocalInfo>,
    val duration: Long
) : Serializable , Parcelable{
    companion object {
        /**
         * Builds a placeholder with zero duration and an empty, non-null list.
         */
        fun empty(sceneEntity: SceneEntity) =
            SceneTTS(sceneEntity, emptyList(), 0L)
    }
}
