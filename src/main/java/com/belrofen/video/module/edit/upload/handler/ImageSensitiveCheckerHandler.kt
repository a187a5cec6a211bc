/*
 * Reports the COMPLIANCE phase on the main dispatcher, then runs an image check using fileId with
 * "pds" if present, otherwise ossLink with "oss", passing the item's deleteIfViolation flag. A
 * failed check ends the chain with an UploadViolationException of type PORN. If neither identifier
 * is set, the check is skipped and the chain continues, so this handler must come after whichever
 * step fills fileId or ossLink.
 */
package com.belrofen.video.module.edit.upload.handler

import com.belrofen.video.module.common.utils.NonComplianceDetectHelper
import com.belrofen.video.module.edit.upload.UploadContext
import com.belrofen.video.module.edit.upload.UploadHandler
import com.belrofen.video.module.edit.upload.UploadPhase
import com.belrofen.video.module.edit.upload.UploadResult
import com.belrofen.video.module.edit.upload.UploadState
import com.belrofen.video.module.edit.upload.UploadViolationException
import com.belrofen.video.module.edit.upload.ViolationType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 图片敏感内容检测处理器
 * 
 * 功能：
 * - 对已上传的图片进行敏感内容检测（涉黄检测）
 * - 如果检测到违规内容，抛出 UploadViolationException
 * 
 * 检测优先级：PDS > OSS
 * 
 * 该 Handler 会执行实际的检测请求。检测通过后才进入后续步骤。
 */
class ImageSensitiveCheckerHandler : UploadHandler {

    override suspend fun handle(
        context: UploadContext,
        next: suspend (UploadContext) -> UploadResult
    ): UploadResult {
        withContext(Dispatchers.Main) {
            context.onState?.invoke(
                UploadState.Uploading(UploadPhase.COMPLIANCE, context.workingPath, context.job)
            )
        }

        // 优先使用 PDS 检测，没有则使用 OSS
        val detectSuccess = if (!context.fileId.isNullOrEmpty()) {
            val detectHelper = NonComplianceDetectHelper()
            // fileId wins whenever it is non-empty; ossLink is only consulted when fileId is null
            // or empty.
            detectHelper.detectImage(context.fileId!!, "pds", context.mediaItem.deleteIfViolation)
        } else if (!context.ossLink.isNullOrEmpty()) {
            val detectHelper = NonComplianceDetectHelper()
            detectHelper.detectImage(context.ossLink!!, "oss", context.mediaItem.deleteIfViolation)
        } else {
            // 两者都没有，跳过检测
            true
        }

        if (!detectSuccess) {
            // Throwing here means next is never called, so no later handler runs for this item.
            throw UploadViolationException(ViolationType.PORN)
        }

        return next(context)
    }
}
