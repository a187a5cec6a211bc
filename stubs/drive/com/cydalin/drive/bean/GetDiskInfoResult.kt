/*
 * Stand-in for the cloud-drive SDK's disk info (the SDK is not served here): the user's cloud
 * space as the plan server reports it (AccountApi.cloudSpace).
 */
package com.cydalin.drive.bean

/** Sizes in bytes; level a VipLevel value; expired_time the cloud plan's end in epoch seconds (0 none). */
data class GetDiskInfoResult(
    val total_size: Long = 0,
    val used_size: Long = 0,
    val level: Int = 0,
    val expired_time: Long = 0
)
