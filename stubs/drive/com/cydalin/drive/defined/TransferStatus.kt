/*
 * Stand-in for the cloud-drive SDK's transfer states and name-clash modes (the SDK is not served
 * here).
 */
package com.cydalin.drive.defined

object TransferStatus {
    const val UNKNOWN = 0
    const val RUNNING = 1
    const val PAUSE = 2
    const val SUCCESS = 3
    const val FAILED = 4
    const val CANCELED = 5
}

object CheckNameMode {
    /** Keep the name; an existing local file is overwritten. */
    const val IGNORE = "ignore"
}
