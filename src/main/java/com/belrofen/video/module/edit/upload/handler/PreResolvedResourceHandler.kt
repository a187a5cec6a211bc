/*
 * Short-circuits the upload chain for media that is not local by returning a success result from
 * the item's own fields, and passes local media on to next.
 */
package com.belrofen.video.module.edit.upload.handler

import com.belrofen.video.module.edit.upload.MediaSource
import com.belrofen.video.module.edit.upload.UploadContext
import com.belrofen.video.module.edit.upload.UploadHandler
import com.belrofen.video.module.edit.upload.UploadResult

/**
 * 预解析资源短路：
 * - 非 LOCAL 资源：直接构造 UploadResult.Success 并 return。
 * - LOCAL 资源：直接 next(context)
 */
class PreResolvedResourceHandler : UploadHandler {
    override suspend fun handle(
        context: UploadContext,
        next: suspend (UploadContext) -> UploadResult
    ): UploadResult {
        val item = context.mediaItem
        // 非本地素材：填充结果，短路返回
        if (item.source != MediaSource.LOCAL) {
            // cloudName and tag come from the context rather than the item, and jobId is the fixed
            // value "-1".
            return UploadResult.Success(
                fileId    = item.fileId,
                assetId   = item.assetId,
                uploadFilePath = item.filePath,
                fileName  = item.fileName,
                cloudName = context.cloudName,
                width     = item.width,
                height    = item.height,
                tag       = context.tag,
                jobId     = "-1"
            )
        }

        // 本地素材正常走上传链路
        return next(context)
    }
}
