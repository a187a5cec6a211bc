/*
 * Uploads every non-ASSET media item to cloud storage as one step of the handler chain. It reports
 * an UPLOADING state on the main thread, then uploads workingPath on the IO dispatcher under a
 * generated name. It records the returned ids and the name details in the context and tracks
 * completion before calling next. Upload errors are tracked and rethrown, and an empty fileId
 * stops the chain with UploadException.
 */
package com.belrofen.video.module.edit.upload.handler

import com.belrofen.video.module.common.driver.CloudHelper
import com.belrofen.video.module.edit.upload.MediaSource
import com.belrofen.video.module.edit.upload.UploadContext
import com.belrofen.video.module.edit.upload.UploadException
import com.belrofen.video.module.edit.upload.UploadHandler
import com.belrofen.video.module.edit.upload.UploadPhase
import com.belrofen.video.module.edit.upload.UploadResult
import com.belrofen.video.module.edit.upload.UploadState
import com.ws.libs.utils.FileUtils
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommonTemplateUploaderHandler : UploadHandler {
    override suspend fun handle(
        context: UploadContext,
        next: suspend (UploadContext) -> UploadResult
    ): UploadResult {
        if (context.mediaItem.source == MediaSource.ASSET) {
            return next(context)
        }

        val startTime = System.currentTimeMillis()
        val filePath = context.workingPath
        // When no suffix can be read, the extension falls back to jpg, so with nanoTime 123 the
        // name is common_template_123.jpg.
        val suffix = FileUtils.getFileSuffix(filePath) ?: "jpg"
        val cloudName = "common_template_${System.nanoTime()}.${suffix}"

        withContext(Dispatchers.Main) {
            context.onState?.invoke(
                UploadState.Uploading(
                    phase = UploadPhase.UPLOADING,
                    filePath = filePath,
                    job = context.job
                )
            )
        }

        val uploadInfo = try {
            withContext(Dispatchers.IO) {
                CloudHelper.uploadWithInfo(filePath, CloudHelper.Type.COMMON_TEMPLATES, cloudName)
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            context.eventTracker?.trackUploadFailedEvent(
                fileSize = File(filePath).length(),
                width = context.mediaItem.width,
                height = context.mediaItem.height,
                failReason = error.message
            )
            throw error
        }

        // The ids, name and suffix are written and completion is tracked before the fileId check
        // below, so an empty fileId still leaves these fields set.
        context.fileId = uploadInfo.fileId
        context.assetId = uploadInfo.assetId
        context.cloudName = cloudName
        context.fileExt = suffix

        context.eventTracker?.trackCompleteEvent(
            path = filePath,
            uploadTime = System.currentTimeMillis() - startTime
        )

        if (uploadInfo.fileId.isEmpty()) {
            throw UploadException("fileId is empty")
        }

        return next(context)
    }
}
