/*
 * Records an upload history entry for the current user through the AI portrait API for every media
 * source except ASSET. It then stores the returned id on the context as taskId and continues the
 * chain. fileId must already be set on the context when this runs.
 */
package com.belrofen.video.module.edit.upload.handler

import com.google.gson.Gson
import com.belrofen.video.module.common.accountService
import com.belrofen.video.module.common.api.AIPortraitApi
import com.belrofen.video.module.common.entity.UploadExtendInfo
import com.belrofen.video.module.common.entity.UploadHistory
import com.belrofen.video.module.edit.upload.MediaSource
import com.belrofen.video.module.edit.upload.UploadContext
import com.belrofen.video.module.edit.upload.UploadHandler
import com.belrofen.video.module.edit.upload.UploadResult

class SaveAiPortraitPhotoHandler : UploadHandler {
    override suspend fun handle(
        context: UploadContext,
        next: suspend (UploadContext) -> UploadResult
    ): UploadResult {
        if (context.mediaItem.source == MediaSource.ASSET) {
            return next(context)
        }
        val account = accountService().value
        val uid = account.getUserInfo().uid
        var gson = Gson()

        // fileId!! throws NullPointerException when it is missing. extendInfo holds the cloud
        // name, extension, width and height, serialized to JSON by Gson.
        val uploadHistory = UploadHistory(
            fileId = context.fileId!!,
            uid = uid,
            extendInfo = gson.toJson(UploadExtendInfo(
                context.cloudName,
                context.fileExt,
                context.width,
                context.height
            ))
        )

        // An exception from this call propagates, and next is never reached.
        val response  = AIPortraitApi.create().recordUploadHistory(uploadHistory)
        // taskId becomes null when the response carries no id.
        context.taskId = response.id?.toString()
        return next(context)
    }
}
