/*
 * Stand-in for the cloud-drive SDK's folder listing entry (the SDK is not served here): a stored
 * file's id, name and size in bytes.
 */
package com.cydalin.drive.bean

data class GetDirListResult(
    val file_id: String = "",
    val name: String = "",
    val size: Long = 0,
)
