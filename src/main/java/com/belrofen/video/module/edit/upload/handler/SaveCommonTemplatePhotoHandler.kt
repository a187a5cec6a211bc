/*
 * An upload-chain step that records a non-asset photo as a common-template photo on the server,
 * then passes the context on. It takes the size, the "self" and "hw" face-detection results, the
 * gender and the animal flag from the UploadContext and turns them into a JSON info string. It
 * posts that string with the file id and function name, then stores the returned task id on the
 * context before calling next. An earlier step must already have set context.fileId.
 */
package com.belrofen.video.module.edit.upload.handler

import com.google.gson.Gson
import com.belrofen.video.module.common.api.CommonTemplateApi
import com.belrofen.video.module.common.entity.CommonTemplatePhotoHistoryItemExtend
import com.belrofen.video.module.common.entity.CommonTemplatePhotoSaveBody
import com.belrofen.video.module.common.entity.CommonTemplatePhotoSaveResp
import com.belrofen.video.module.edit.upload.MediaSource
import com.belrofen.video.module.edit.upload.UploadContext
import com.belrofen.video.module.edit.upload.UploadHandler
import com.belrofen.video.module.edit.upload.UploadResult

/**
 * 保存通用模板照片记录
 */
class SaveCommonTemplatePhotoHandler : UploadHandler {
    override suspend fun handle(
        context: UploadContext,
        next: suspend (UploadContext) -> UploadResult
    ): UploadResult {
        // Asset items are not recorded and go straight to the next handler.
        if (context.mediaItem.source == MediaSource.ASSET) {
            return next(context)
        }

        val coverWidth = context.width
        val coverHeight = context.height
        val selfResult = context.getFaceDetectResult("self")
        val hwResult = context.getFaceDetectResult("hw")
        val gender = context.mediaItem.gender
        val isAnimal = context.mediaItem.isAnimal

        // 创建扩展信息
        val extend = CommonTemplatePhotoHistoryItemExtend(
            coverWidth = coverWidth,
            coverHeight = coverHeight,
            gender = gender,
            hw = hwResult,
            self = selfResult,
            isAnimal = isAnimal
        )
        val extendStr = Gson().toJson(extend)

        // Throws if no earlier step stored a file id.
        val fileId = context.fileId!!
        val functionName = context.functionName
        // A missing or empty faceDetectTypes counts the same as a demo item, so open_face_feature
        // is sent as 0 and not 1.
        val isDemo = context.mediaItem.isDemo || context.faceDetectTypes.isNullOrEmpty()

        val body = CommonTemplatePhotoSaveBody(
            companyName = null,
            file_id = fileId,
            info = extendStr,
            name = functionName,
            open_face_feature = if (isDemo) 0 else 1,
            source = 1,
            null
        )

        val response: CommonTemplatePhotoSaveResp = CommonTemplateApi.create().saveCommonTemplatePhoto(body)

        // Later handlers read this task id from the shared context.
        context.taskId = response.task_id
        return next(context)
    }
}
