/*
 * Uploads a local Talking Photo file to cloud storage as one step of a suspend handler chain, then
 * passes the context to the next handler. Items whose source is an asset skip the upload. After
 * uploading, the returned file and asset ids, the generated cloud name and the extension are
 * written into the shared UploadContext before next is called, and a null or empty file id ends
 * the chain with an UploadException.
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

/**
 * Handles the uploading of Talking Photo source files.
 * Asset items are passed straight to the next handler; other files are uploaded to the cloud.
 * Sets [UploadContext.fileId], [UploadContext.assetId], [UploadContext.cloudName] and [UploadContext.fileExt].
 */
class TalkingPhotoUploaderHandler : UploadHandler {
    override suspend fun handle(
        context: UploadContext,
        next: suspend (UploadContext) -> UploadResult
    ): UploadResult {
        // Asset items leave fileId, assetId, cloudName and fileExt unchanged.
        if (context.mediaItem.source == MediaSource.ASSET) {
            return next(context)
        }

        val startTime = System.currentTimeMillis()
        val activePath = context.workingPath
        val ext = FileUtils.getFileSuffix(activePath) ?: "jpg"
        
        // The cloud name keeps the path's own suffix only when its last dot comes after the last
        // slash, so "/a/b.png" gives "talking_photo_<nanoTime>.png" while "/a.b/c" falls back to
        // ".jpg".
        val fileName = run {
            val lastDot = activePath.lastIndexOf(".")
            if (lastDot > 0 && lastDot > activePath.lastIndexOf('/')) {
                val suffix = activePath.substring(lastDot + 1)
                "talking_photo_${System.nanoTime()}.$suffix"
            } else {
                "talking_photo_${System.nanoTime()}.jpg"
            }
        }

        withContext(Dispatchers.Main) {
            context.onState?.invoke(UploadState.Uploading(UploadPhase.UPLOADING, activePath, context.job))
        }
        val info = try {
            withContext(Dispatchers.IO) {
                CloudHelper.uploadWithInfo(activePath, CloudHelper.Type.TALKING_PHOTO, fileName)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The failure event records the size of the file at the working path, and the original
            // exception is then rethrown unchanged.
            context.eventTracker?.trackUploadFailedEvent(
                File(activePath).length(),
                context.mediaItem.width,
                context.mediaItem.height,
                e.message
            )
            throw e
        }

        context.fileId = info.fileId
        context.assetId = info.assetId
        context.cloudName = fileName
        context.fileExt = ext

        context.eventTracker?.trackCompleteEvent(activePath, System.currentTimeMillis() - startTime)
        if(!info.fileId.isNullOrEmpty()){
            return next(context)
        }else{
            throw UploadException("fileId is empty")
        }
    }
}
