/*
 * The message defaults to the text of the drive code. The companion checks accept any Throwable
 * and return false for anything that is not a CloudException.
 */
package com.belrofen.video.module.common.driver

import com.cydalin.drive.defined.ErrorCode

/**
 * A cloud-drive call that failed with the drive's ErrorCode [code].
 */
class CloudException(val code: Int, message: String? = ErrorCode.getMessage(code)) : Exception(message) {
    companion object {
        fun isSpaceNotEnouch(e: Throwable): Boolean =
            e is CloudException && e.code == ErrorCode.ERR_CLOUD_SPACE_NOT_ENOUGH

        fun isFileNotExist(e: Throwable): Boolean =
            e is CloudException && e.code == ErrorCode.ERR_CLOUD_FILE_NOT_EXIST
    }
}
