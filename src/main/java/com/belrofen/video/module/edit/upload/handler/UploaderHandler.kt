/*
 * Unless the media item comes from an asset source, uploads the context's working file to cloud
 * storage, stores the returned ids, generated cloud name and extension in the shared context, then
 * hands control to the next handler. An uploading state is reported on the main thread before the
 * upload runs on the IO dispatcher. Errors other than cancellation are tracked and rethrown, so
 * this path reaches the next handler only with a non-empty fileId.
 */
package com.belrofen.video.module.edit.upload.handler

import com.belrofen.video.module.common.driver.CloudHelper
import com.belrofen.video.module.common.driver.CloudInfo
import com.belrofen.video.module.edit.upload.EventTracker
import com.belrofen.video.module.edit.upload.MediaSource
import com.belrofen.video.module.edit.upload.UploadContext
import com.belrofen.video.module.edit.upload.UploadException
import com.belrofen.video.module.edit.upload.UploadHandler
import com.belrofen.video.module.edit.upload.UploadPhase
import com.belrofen.video.module.edit.upload.UploadResult
import com.belrofen.video.module.edit.upload.UploadState
import com.ws.libs.utils.FileUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Uploads the working file to cloud storage to obtain assetId/fileId.
 *
 * Media from asset sources skip the upload.
 */
class UploaderHandler : UploadHandler {

    override suspend fun handle(
        context: UploadContext,
        next: suspend (UploadContext) -> UploadResult
    ): UploadResult {
        // Skip upload for asset sources
        if (context.mediaItem.source == MediaSource.ASSET) {
            return next(context)
        }

        val startUploadTime = System.currentTimeMillis()
        val path = context.workingPath
        val fileExt = FileUtils.getFileSuffix(path) ?: "jpg"
        // The name comes from the nanosecond clock plus the extension, which falls back to jpg
        // when no suffix is found.
        val cloudFileName = "upload_${System.nanoTime()}.${fileExt}"

        withContext(Dispatchers.Main) {
            context.onState?.invoke(
                UploadState.Uploading(UploadPhase.UPLOADING, path, context.job)
            )
        }

        val cloudInfo = try {
            withContext(Dispatchers.IO) {
                CloudHelper.uploadWithInfo(path, CloudHelper.Type.ASSET, cloudFileName)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the general catch, so a cancelled job is not tracked
            // as an upload failure.
            throw e
        } catch (e: Exception) {
            context.eventTracker?.trackUploadFailedEvent(
                File(path).length(),
                context.mediaItem.width,
                context.mediaItem.height,
                e.message
            )
            throw e
        }

        // Update context with upload results
        context.fileId = cloudInfo.fileId
        context.assetId = cloudInfo.assetId
        context.cloudName = cloudFileName
        context.fileExt = fileExt

        // Completion is tracked and the context filled before the fileId check, so an empty fileId
        // still counts as complete and leaves these fields set.
        context.eventTracker?.trackCompleteEvent(path, System.currentTimeMillis() - startUploadTime)

        // An upload that returns without throwing but with an empty fileId still stops the chain
        // here.
        if (cloudInfo.fileId.isEmpty()) {
            throw UploadException("fileId is empty")
        }

        return next(context)
    }
}
