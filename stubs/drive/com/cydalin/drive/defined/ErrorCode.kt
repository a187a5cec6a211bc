/*
 * Stand-in for the cloud-drive SDK's error codes (the SDK is not served here): the codes the
 * local file store of CydalinDriveApi answers with.
 */
package com.cydalin.drive.defined

object ErrorCode {
    const val ERR_OK = 0
    const val ERR_FILE_NOT_EXIST = 404
}
