/*
 * Uploads a local file to OSS when its CommonTemplateUploadData asks for the oss image type, and
 * ends the chain with a success result built from the context. Every other case goes to next
 * unchanged.
 */
package com.belrofen.video.module.edit.upload.handler

import com.belrofen.video.module.common.oss.uploadFileByOss
import com.belrofen.video.module.edit.upload.MediaSource
import com.belrofen.video.module.edit.upload.UploadContext
import com.belrofen.video.module.edit.upload.UploadHandler
import com.belrofen.video.module.edit.upload.UploadPhase
import com.belrofen.video.module.edit.upload.UploadResult
import com.belrofen.video.module.edit.upload.UploadState
import com.belrofen.video.module.edit.upload.data.CommonTemplateUploadData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.File

class OssUploaderHandler : UploadHandler {
    override suspend fun handle(
        context: UploadContext,
        next: suspend (UploadContext) -> UploadResult
    ): UploadResult {
        if (context.mediaItem.source != MediaSource.LOCAL) return next(context)
        // Only CommonTemplateUploadData carries imageType, so other upload data, or none, skips
        // this handler.
        val uploadData = (context.uploadData as? CommonTemplateUploadData) ?: return next(context)
        if (uploadData.imageType != "oss") return next(context)

        withContext(Dispatchers.Main) {
            context.onState?.invoke(
                UploadState.Uploading(UploadPhase.UPLOADING, context.workingPath, context.job)
            )
        }
        // An ossLink already on the context is reused, so the upload runs only when it is null or
        // empty.
        if (context.ossLink.isNullOrEmpty()) {
            // Without a fileName, the name is the last path part of workingPath; for example,
            // /a/b/clip.mp4 gives clip.mp4.
            context.ossLink = uploadFileByOss(
                fileLocalPath = context.workingPath,
                fileName = context.fileName ?: File(context.workingPath).name,
            )
        }
        // A null or empty link after the upload counts as failure and ends the chain with an
        // exception.
        if (context.ossLink.isNullOrEmpty()) throw RuntimeException("上传失败")
        // This result ends the chain because next is not called. assetId stays null, and jobId is
        // the current time in milliseconds as text.
        return UploadResult.Success(
            ossLink = context.ossLink,
            assetId = null,
            uploadFilePath = context.workingPath,
            fileName  = context.fileName,
            cloudName = context.fileName,
            width = context.width,
            height = context.height,
            gender = context.mediaItem.gender,
            tag = context.tag,
            jobId = System.currentTimeMillis().toString()
        )
    }
}
