/*
 * Checks a local media item against the upload config before the rest of the chain runs. It
 * reports a validation state, then compares the item's size and format with the configured limits.
 * On failure it tracks an event and throws instead of calling next.
 */
package com.belrofen.video.module.edit.upload.handler

import com.belrofen.video.module.edit.upload.MediaSource
import com.belrofen.video.module.edit.upload.UploadContext
import com.belrofen.video.module.edit.upload.UploadException
import com.belrofen.video.module.edit.upload.UploadHandler
import com.belrofen.video.module.edit.upload.UploadPhase
import com.belrofen.video.module.edit.upload.UploadResult
import com.belrofen.video.module.edit.upload.UploadState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocalValidatorHandler : UploadHandler {
    override suspend fun handle(
        context: UploadContext,
        next: suspend (UploadContext) -> UploadResult
    ): UploadResult {
        val config = context.config
        // Without a config, or for media that is not local, no check applies and the context goes
        // on unchanged.
        if (config == null || context.mediaItem.source != MediaSource.LOCAL) {
            return next(context)
        }
        // The state callback runs on the main dispatcher, and a null onState reports nothing.
        withContext(Dispatchers.Main) {
            context.onState?.invoke(
                UploadState.Uploading(UploadPhase.VALIDATION, context.workingPath, context.job)
            )
        }
        // The limit is inclusive: with maxFileSize 100, a size of 100 passes and 101 fails.
        val fileSizeFlag = context.mediaItem.size <= config.maxFileSize
        // No configured formats means every format is accepted
        val typeFlag = config.formats?.map { it.lowercase() }
            ?.contains(context.mediaItem.format?.lowercase()) ?: true
        // Formats are compared in lower case, so MP4 matches mp4. A null item format fails
        // whenever a format list is configured.
        if (!fileSizeFlag || !typeFlag) {
            // When both checks fail, the size reason is the one reported.
            val failReason = if (!fileSizeFlag) "文件过大" else "不支持的文件格式"
            context.eventTracker?.trackUploadFailedEvent(
                fileSize = context.mediaItem.size,
                width = context.mediaItem.width,
                height = context.mediaItem.height,
                failReason = failReason
            )
            throw UploadException(failReason)
        }
        return next(context)
    }
}
