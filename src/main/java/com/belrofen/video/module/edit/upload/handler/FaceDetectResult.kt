package com.belrofen.video.module.edit.upload.handler

/**
 * 人脸检测结果
 * 
 * @property faceDetectType 人脸检测类型
 * @property result 人脸检测结果代码（0 或 2 表示成功，3 表示失败）
 * @property errorCode 错误码（可选）
 * @property reason 检测原因描述（可选）
 * @property reasonId 检测原因 ID（可选）
 */
data class FaceDetectResult(
    val faceDetectType: String? = null,
    val result: Int,
    val errorCode: String? = null,
    val reason: String? = null,
    val reasonId: Int? = null
) {
    /**
     * 检测是否失败
     */
    fun isFailure(): Boolean = result == RESULT_FAILURE

    /**
     * 检测是否成功
     */
    fun isSuccess(): Boolean = result == RESULT_SUCCESS || result == RESULT_SUCCESS_ALT

    /**
     * Codes other than 0, 2 and 3 make both isSuccess() and isFailure() false, so !isSuccess() is
     * not the same test as isFailure().
     */
    companion object {
        /** 成功状态码 */
        private const val RESULT_SUCCESS = 0
        /** 成功状态码（备用） */
        private const val RESULT_SUCCESS_ALT = 2
        /** 失败状态码 */
        private const val RESULT_FAILURE = 3
    }
}
