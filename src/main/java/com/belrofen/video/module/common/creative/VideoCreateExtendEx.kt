package com.belrofen.video.module.common.creative

/**
 * True when the node's extend says the video is a talking photo. A missing or unreadable extend
 * gives false.
 */
fun isTalkingPhoto(node: VideoListNode): Boolean {
    return node.getVideoCreateExtend()?.getVideoType() == VideoCreateExtend.VideoType.TALKING_PHOTO
}

/**
 * True when the video was made from a template (its extend has a template id) and is not a talking
 * photo.
 */
fun isCommonTemplate(node: VideoListNode): Boolean {
    return !node.getTemplateId().isNullOrBlank() && !isTalkingPhoto(node)
}

/**
 * True for a video the user's own local file was made into (isLocal), e.g. a translated video.
 */
fun isLocalVideoType(node: VideoListNode): Boolean {
    return node.isLocal == true
}
