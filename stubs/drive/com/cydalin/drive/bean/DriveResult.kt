/*
 * Stand-in for the cloud-drive SDK's call result (the SDK is not served here): an ErrorCode and,
 * when it is ERR_OK, the answer.
 */
package com.cydalin.drive.bean

class DriveResult<T>(val code: Int, val data: T?)
