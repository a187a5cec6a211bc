package com.belrofen.video.module.edit.upload

import com.belrofen.video.module.edit.upload.handler.FaceDetectResult

/**
 * 埋点接口
 */
interface EventTracker {
    /**
     * 上传失败事件（默认不做处理）
     */
    fun trackUploadFailedEvent(
        fileSize: Long,
        width: Int,
        height: Int,
        failReason: String? = null,
        traceInfo: String? = null,
    ) {}

    /**
     * 检测结果事件
     * @param index 序号
     * @param functionType 功能类型
     * @param results 检测结果列表
     */
    fun trackDetectResultEvent(
        index: Int,
        functionType: String?,
        results: List<FaceDetectResult>? = null,
    )


    /**
     * 上传完成事件
     */
    fun trackCompleteEvent(
        path: String,
        uploadTime: Long,
        error: Throwable? = null,
    )
}
