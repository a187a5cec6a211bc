/*
 * Serializable pairing of a video list node with its position in a list.
 */
package com.belrofen.video.module.project.entity

import com.belrofen.video.module.common.creative.VideoListNode

import java.io.Serializable

data class VideoPreviewInfo(val video: VideoListNode, val position:Int): Serializable
