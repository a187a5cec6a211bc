package com.belrofen.video.module.ai.dialogue.adapter

import com.belrofen.video.module.common.creative.ProjectNode
import com.belrofen.video.module.common.creative.VideoListNode

/**
 * The actions on a made video in the dialogue.
 */
interface OnMsgItemClickListener {
    fun onSaveClick(videoInfo: VideoListNode)
    fun onShareClick(videoInfo: VideoListNode)
    fun onEditClick(projectNode: ProjectNode, messageId: String)
    fun onSuccessItemClick(videoInfo: VideoListNode)
}
