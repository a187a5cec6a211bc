/*
 * Stand-in for the cloud-drive SDK's transfer progress (the SDK is not served here): the file
 * being moved, the whole task's sizes, a TransferStatus and an ErrorCode.
 */
package com.cydalin.drive.bean

data class ProgressInfo(
    val current: Current = Current(),
    val all: All = All(),
    val status: Int = 0,
    val code: Int = 0,
    val msg: String = "",
) {
    /** The file being moved: its drive id and local path. */
    data class Current(val file_id: String = "", val path: String = "")

    /** Bytes of the whole task. */
    data class All(val total_size: Long = 0, val transferred_size: Long = 0)
}
