/*
 * Stand-in for the cloud-drive SDK's migration states (the SDK is not served here): where the move
 * of an account's space to the new drive stands.
 */
package com.cydalin.drive.defined

object MigrateStatus {
    const val NOT_MIGRATED = 0
    const val MIGRATING = 1
    const val MIGRATED = 2
    const val MIGRATION_FAILED = 3
}
