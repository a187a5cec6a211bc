package com.belrofen.video.module.common.project

import java.io.Serializable

/**
 * A video project as the editor keeps it and saves it (its json): the canvas size, the scenes in
 * play order (a hidden "cover" scene may come first) and the background music.
 */
class ProjectConfigEntity(
    var width: Int = 1080,
    var height: Int = 1920,
    var version: String? = "1.0",
) : Serializable {
    var scenes: MutableList<SceneEntity> = mutableListOf()
    var music: MusicEntity? = null
    var tempMark: Boolean? = null

    /** A project whose canvas has no size can't be edited (the failed builds answer such). */
    fun isInValid() = width <= 0 || height <= 0
}
