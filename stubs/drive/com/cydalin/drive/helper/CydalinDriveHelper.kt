/*
 * Stand-in for the cloud-drive SDK's CydalinDriveHelper (the SDK is not served here). Only the
 * space id the app reads and writes (MMKVManager.setSpaceId / getSpaceId) is kept, in memory.
 */
package com.cydalin.drive.helper

object CydalinDriveHelper {

    // null until a space id has been set in this process
    private var spaceId: Long? = null

    fun getSpaceId(): Long? = spaceId

    fun setSpaceId(spaceId: Long) {
        this.spaceId = spaceId
    }
}
