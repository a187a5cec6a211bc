/*
 * Mutable pair of an optional ProjectNode and video id, both starting as null.
 */
package com.belrofen.video.module.ai.dialogue.model

import com.belrofen.video.module.common.creative.ProjectNode

data class TaskExtra(
    var projectNode: ProjectNode? = null,
    var videoId: Long? = null,
)
