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
 * Checks the uploaded video for non-compliant content.
 *
 * Calls the video detection API and fails with a porn violation if the video does not pass.
 */
class VideoSensitiveCheckerHandler : UploadHandler {

    override suspend fun handle(
        context: UploadContext,
        next: suspend (UploadContext) -> UploadResult
    ): UploadResult {
        withContext(Dispatchers.Main) {
            context.onState?.invoke(
                UploadState.Uploading(UploadPhase.COMPLIANCE, context.workingPath, context.job)
            )
        }

        // Starts as valid, so with neither a fileId nor an OSS link the check is skipped and the
        // chain continues.
        var isValid = true

        val fileId = context.fileId
        if (fileId.isNullOrEmpty()) {
            // No fileId: fall back to the OSS link
            val ossLink = context.ossLink
            if (!ossLink.isNullOrEmpty()) {
                isValid = NonComplianceDetectHelper().detectVideo(ossLink, "oss")
            }
        } else {
            // An uploaded fileId takes precedence over the OSS link.
            isValid = NonComplianceDetectHelper().detectVideo(fileId, "pds")
        }

        if (!isValid) {
            // Throwing here stops the chain before any later handler runs.
            throw UploadViolationException(ViolationType.PORN)
        }

        return next(context)
    }
}
