/*
 * Stand-in for the cloud-drive SDK's video play info (the SDK is not served here): the play
 * addresses of a stored video, one per transcoding.
 */
package com.cydalin.drive.bean

class VideoPreviewPlayInfo(val live_transcoding_task_list: List<Transcoding>?) {
    class Transcoding(val url: String?)
}
