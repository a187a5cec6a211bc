/*
 * Stand-in for the cloud-drive SDK's download request (the SDK is not served here): the drive file
 * [file_id] goes into the local folder [parent_path].
 */
package com.cydalin.drive.bean

data class DownloadInfo(
    val space_id: Long,
    val parent_path: String,
    val file_id: String,
    /** A CheckNameMode value: what to do when the local name is taken. */
    val check_name_mode: String,
)
