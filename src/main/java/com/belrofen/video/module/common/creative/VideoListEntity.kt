/*
 * Pairs a page of video list nodes with its pagination; both defaults are non-null.
 */
package com.belrofen.video.module.common.creative

import java.io.Serializable

data class VideoListEntity(
    val pagination: VideoListPagination? = VideoListPagination(),
    val list: MutableList<VideoListNode>? = ArrayList()
) : Serializable
