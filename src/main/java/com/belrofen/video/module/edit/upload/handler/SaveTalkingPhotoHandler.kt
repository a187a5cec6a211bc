/*
 * An upload-chain step that saves a non-asset photo as a talking-photo picture, sends it its
 * face-detection results, and briefly tries to fill in a missing gender before passing the context
 * on. It builds a JSON info string from the size, the gender and the "hw" and "self" face results,
 * then saves it to get a task id. It sends the same face results again in a separate update call
 * for that task id. If the item has no gender, it polls through TalkingPhotoGenderHelper under a
 * time limit. The task id is then written to the context for later handlers.
 */
package com.belrofen.video.module.edit.upload.handler

import com.google.gson.Gson
import com.belrofen.video.module.edit.api.EditApi
import com.belrofen.video.module.edit.models.SaveTalkingPhotoPictureInfo
import com.belrofen.video.module.edit.models.TalkingPhotoPictureInfoBody
import com.belrofen.video.module.edit.models.TalkingPhotoPictureInfoExtend
import com.belrofen.video.module.edit.ui.simple.helper.TalkingPhotoGenderHelper
import com.belrofen.video.module.edit.upload.MediaSource
import com.belrofen.video.module.edit.upload.UploadContext
import com.belrofen.video.module.edit.upload.UploadHandler
import com.belrofen.video.module.edit.upload.UploadResult
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 保存口播照片记录
 */
class SaveTalkingPhotoHandler : UploadHandler {
    override suspend fun handle(
        context: UploadContext,
        next: suspend (UploadContext) -> UploadResult
    ): UploadResult {
        if (context.mediaItem.source == MediaSource.ASSET) {
            return next(context)
        }

        val fileId = context.fileId
        // An empty id is rejected as well as a null one, and the message points to the upload step
        // that must run first.
        if (fileId.isNullOrEmpty()) {
            throw RuntimeException("fileId is null, please upload first")
        }

        val coverWidth = context.width
        val coverHeight = context.height
        val hwResult = context.getFaceDetectResult("hw")
        val selfResult = context.getFaceDetectResult("self")
        val gender = context.mediaItem.gender

        // 创建扩展信息
        val extend = TalkingPhotoPictureInfoExtend(
            coverWidth = coverWidth,
            coverHeight = coverHeight,
            gender = gender,
            hw = hwResult,
            self = selfResult
        )

        // 保存基本信息
        val saveBody = SaveTalkingPhotoPictureInfo(
            companyName = context.cloudName ?: "",
            file_id = fileId,
            info = Gson().toJson(extend),
            feature_mode = context.featureMode!!
        )

        val taskId = EditApi.create().saveTalkingPhoto(saveBody)

        // 更新面部检测结果
        val updateBody = TalkingPhotoPictureInfoBody(
            hw = context.getFaceDetectResult("hw"),
            self = context.getFaceDetectResult("self")
        )
        // The update is keyed by the task id returned from the save call, so the save must come
        // first.
        EditApi.create().updateTalkingPhoto(taskId, updateBody)

        // 检查并获取性别（如果需要）
        if (context.mediaItem.gender.isNullOrEmpty()) {
            // If the gender check takes over 2 seconds, it is abandoned and the upload
            // continues without a gender.
            withTimeoutOrNull(2_000) {
                // Uses "jpg" when the context has no extension.
                val fileExt = context.fileExt ?: "jpg"
                TalkingPhotoGenderHelper.onlyLoopCheckGender(taskId, fileId, fileExt)
                // The gender is copied from the helper's shared field only if polling finishes
                // inside the time limit; otherwise it stays empty.
                context.mediaItem.gender = TalkingPhotoGenderHelper.gender
            }
        }

        // Later handlers read this task id from the shared context.
        context.taskId = taskId
        return next(context)
    }
}
