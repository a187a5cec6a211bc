/*
 * Mutable holder pairing optional text with an optional video node; text defaults to empty.
 */
package com.belrofen.video.module.ai.dialogue.model

import com.belrofen.video.module.common.creative.VideoListNode

data class ContentExtra(
    var content: String? = "",
    var videoInfo: VideoListNode? = null
)
