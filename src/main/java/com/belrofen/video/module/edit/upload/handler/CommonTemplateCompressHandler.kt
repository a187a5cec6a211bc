/*
 * Runs as one step of an upload handler chain. For LOCAL media it reports a COMPRESS state on the
 * main thread, then on the IO dispatcher derives a path from the media file and the template's
 * max_border. It stores that path in uploadFilePath and passes the context to next. All other
 * sources go straight to next.
 */
package com.belrofen.video.module.edit.upload.handler

import com.belrofen.video.module.common.utils.ImageUtils
import com.belrofen.video.module.edit.upload.MediaSource
import com.belrofen.video.module.edit.upload.UploadContext
import com.belrofen.video.module.edit.upload.UploadHandler
import com.belrofen.video.module.edit.upload.UploadPhase
import com.belrofen.video.module.edit.upload.UploadResult
import com.belrofen.video.module.edit.upload.UploadState
import com.belrofen.video.module.edit.upload.data.CommonTemplateUploadData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommonTemplateCompressHandler : UploadHandler {
    override suspend fun handle(
        context: UploadContext,
        next: suspend (UploadContext) -> UploadResult
    ): UploadResult {
        // Only LOCAL media is handled here; any other source is forwarded unchanged, and
        // uploadFilePath keeps whatever value it had.
        if (context.mediaItem.source != MediaSource.LOCAL) {
            return next(context)
        }

        withContext(Dispatchers.Main) {
            context.onState?.invoke(
                UploadState.Uploading(
                    phase = UploadPhase.COMPRESS,
                    filePath = context.workingPath,
                    job = context.job
                )
            )
        }

        val compressedPath = withContext(Dispatchers.IO) {
            val data = context.uploadData as? CommonTemplateUploadData
            // If uploadData is not CommonTemplateUploadData or has no inputs, the block yields
            // null, and uploadFilePath is then set to null.
            val inputs = data?.inputs ?: return@withContext null
            val maxBorder = inputs.max_border
            val result = ImageUtils.getTransformSize(
                context.mediaItem.filePath,
                maxBorder,
                maxBorder
            )
            // max_border is passed as both size limits, and the first component of the returned
            // pair becomes the upload path.
            result?.first
        }

        context.uploadFilePath = compressedPath

        return next(context)
    }
}
