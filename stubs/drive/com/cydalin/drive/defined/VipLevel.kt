/*
 * Stand-in for the cloud-drive SDK's storage levels (the SDK is not served here).
 */
package com.cydalin.drive.defined

object VipLevel {
    /** The paid cloud plan has ended. */
    const val EXPIRED = -1

    /** The free space every account has. */
    const val NORMAL = 0

    /** A paid cloud plan (a bought cloud pack). */
    const val VIP = 1
}
