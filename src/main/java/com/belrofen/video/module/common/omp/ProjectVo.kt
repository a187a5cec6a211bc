/*
 * Serializable project with optional music and scenes, defaulting to empty values.
 */
package com.belrofen.video.module.common.omp

import java.io.Serializable

data class ProjectVo(
    val music: ProjMusicVo? = ProjMusicVo(),
    val scenes: List<ProjSceneVo>? = arrayListOf(),
) : Serializable
