/*
 * Stand-in for the cloud-drive SDK's disk info (the SDK is not served here): sizes in bytes.
 */
package com.cydalin.drive.bean

data class GetDiskInfoResult(
    val total_size: Long = 0,
    val used_size: Long = 0,
)
