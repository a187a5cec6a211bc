package com.belrofen.video.module.edit.ex

import android.net.Uri
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.project.MediaEntity

val OmpResource.platformId: Int
    get() {
        return OmpResource.getPlatformId(this.id)?.toIntOrNull() ?: 0
    }

fun MediaEntity.isCloudUrl():Boolean{
    if(imageUrl.isNullOrEmpty()){
        return false
    }
    val parsedUri = Uri.parse(imageUrl)
    // Cloud URL here means no host, and the path is not local under /data or /content.
    return  parsedUri.host.isNullOrEmpty() && !imageUrl!!.startsWith("/data") && !imageUrl!!.startsWith("/content")
}

/** What the drive tells of a video file: its length and the playable copies it made of it. */
data class VideoPreviewInfo(val meta: VideoMeta, val live_transcoding_task_list: List<VideoTranscoding>)
data class VideoMeta(val duration: Double)
data class VideoTranscoding(val url: String?)

/** The drive video [this] (a file id): its length read from the local copy; no transcodings here. */
fun String.getVideoPreviewInfo(): VideoPreviewInfo {
    val path = com.belrofen.video.module.common.driver.CloudHelper.download(this).filePath
    return VideoPreviewInfo(VideoMeta(com.ws.libs.utils.MediaUtils.getMediaDuration(path) / 1000.0), emptyList())
}
