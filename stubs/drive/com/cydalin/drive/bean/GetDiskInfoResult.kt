/*
 * Stand-in for the cloud-drive SDK's disk info (the SDK is not served here): sizes in bytes.
 */
package com.cydalin.drive.bean

data class GetDiskInfoResult(
    val total_size: Long = 0,
    val used_size: Long = 0,
    /** A VipLevel value: the free drive is NORMAL. */
    val level: Int = 0,
    /** The end of a paid drive plan in epoch seconds; 0 none. */
    val expired_time: Long = 0,
)
