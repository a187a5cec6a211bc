/*
 * Stand-in for the cloud-drive SDK's video play info (the SDK is not served here): the play
 * addresses of a stored video, one per transcoding.
 */
package com.cydalin.drive.bean

class VideoPreviewPlayInfo(val live_transcoding_task_list: List<Transcoding>?, val meta: Meta? = null) {
    class Transcoding(val url: String?)

    /** The video's size; unknown (null) for the stand-in's files. */
    class Meta(val width: Int?, val height: Int?)
}
