package com.belrofen.video.module.edit.upload

/**
 * 敏感内容审核拦截异常。
 *
 * [type] 为违规类型（色情 / 暴力 / 政治 / 未知）。
 * [code] 为错误码，可空。
 */
class UploadViolationException(
    val type: ViolationType,
    val code: Int? = null,
    message: String? = null,
) : Exception(message)
