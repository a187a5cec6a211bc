/*
 * Stand-in for the cloud-drive SDK's error codes (the SDK is not served here): the codes the
 * local file store of CydalinDriveApi answers with.
 */
package com.cydalin.drive.defined

object ErrorCode {
    const val ERR_OK = 0
    const val ERR_FILE_NOT_EXIST = 404
    const val ERR_CLOUD_FILE_NOT_EXIST = ERR_FILE_NOT_EXIST
    const val ERR_CLOUD_SPACE_NOT_ENOUGH = 507
    const val ERR_ALREADY_EXIST_TASK = 409

    fun getMessage(code: Int): String = when (code) {
        ERR_OK -> "ok"
        ERR_FILE_NOT_EXIST -> "file not exist"
        ERR_CLOUD_SPACE_NOT_ENOUGH -> "cloud space not enough"
        else -> "error $code"
    }
}
