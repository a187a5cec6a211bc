package com.belrofen.video.module.common.creative

import java.io.Serializable

/**
 * One page of the user's projects (GET v1/bbao/projects).
 */
data class ProjectNodePage(
    val pagination: VideoListPagination? = VideoListPagination(),
    val list: MutableList<ProjectNode>? = ArrayList()
) : Serializable
