/*
 * Prepares an image for face detection and then runs detection. The working file is copied to a
 * temp path, converted, and scaled to fit within 1920x1080. Its size, extension, cloud name and
 * path are then written into the UploadContext. Demo items and contexts with no detection types
 * stop there with two state-2 results. Otherwise the handler reports the FACE_DETECTING phase on
 * the main dispatcher, Base64-encodes and uploads the prepared image, submits a detection task,
 * and polls it every second for up to 30 seconds. The outcome becomes one "hw" result that is
 * tracked and returned.
 */
package com.belrofen.video.module.edit.upload.handler

import android.util.Size
import com.belrofen.video.module.common.api.FaceDetectApi
import com.belrofen.video.module.common.driver.CloudHelper
import com.belrofen.video.module.common.entity.FaceDetectionReq
import com.belrofen.video.module.common.file.AppFileProvider
import com.belrofen.video.module.common.file.FolderName
import com.belrofen.video.module.common.utils.ImageUtils
import com.belrofen.video.module.edit.ui.edit.upload.UploadUnit
import com.belrofen.video.module.edit.upload.UploadContext
import com.belrofen.video.module.edit.upload.UploadPhase
import com.belrofen.video.module.edit.upload.UploadState
import com.ws.libs.utils.Base64Utils
import com.ws.libs.utils.BitmapUtils
import com.ws.libs.utils.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import logger.AppLog
import java.io.File
import java.util.UUID

class SimpleFaceDetectHandler : BaseFaceDetectHandler() {
    private val faceDetectApi = FaceDetectApi.create()

    override suspend fun doDetect(context: UploadContext): List<FaceDetectResult> {
        val originFile = context.workingPath
        val faceDetectTypes = context.faceDetectTypes

        // A file without a suffix still gets a copy path, ending in a bare dot.
        val suffix = FileUtils.getFileSuffix(originFile) ?: ""
        val originCopyPath =
            "${AppFileProvider.get(FolderName.Temp)}/${UUID.randomUUID()}.${suffix}"
        // Detection needs both a non-demo item and at least one requested type; if either check
        // fails, the upload and task calls are skipped.
        val doFaceDetect = !context.mediaItem.isDemo
                && !faceDetectTypes.isNullOrEmpty()
        val resultList = mutableListOf<FaceDetectResult>()

        // 先对素材进行处理
        var uploadFilePath = ""
        var size: Size? = null
        var fileSize = 0L
        var fileName = ""
        var fileExt = "jpg"
        var cloudName = ""
        var imgBase64 = ""
        var fileId: String? = null
        withContext(Dispatchers.IO) {
            FileUtils.copyFile(originFile, originCopyPath)
            // Conversion and scaling start from the copy, not the working file; a null result
            // aborts the handler before any context field is set.
            val outPathAndSize = ImageUtils.getTransformSize(
                originFile = UploadUnit.toPngOrJpg(originCopyPath),//tran to png or jpg
                maxWidth = 1920, maxHeight = 1080
            ) ?: throw IllegalStateException("transform image file error")
            uploadFilePath = outPathAndSize.first
            size = outPathAndSize.second
            val file = File(uploadFilePath)
            fileSize = file.length()
            fileName = file.name
            // The extension falls back to jpg when BitmapUtils finds none.
            fileExt = BitmapUtils.getSuffix(fileName) ?: "jpg"
            // The nanoTime value keeps successive cloud names apart, e.g.
            // "ai_portrait_123456789.png".
            cloudName = "ai_portrait_${System.nanoTime()}.$fileExt"
            context.width = size!!.width
            context.height = size!!.height
            context.fileExt = fileExt
            context.cloudName = cloudName
            context.uploadFilePath = uploadFilePath
        }
        // 根据是否需要人脸检测做处理
        if (!doFaceDetect) {
            // On the skip path, both "self" and "hw" get state 2, and nothing is uploaded, so
            // context.fileId stays unset.
            resultList.add(FaceDetectResult("self", 2))
            resultList.add(FaceDetectResult("hw", 2))
            return resultList
        }

        withContext(Dispatchers.Main) {
            context.onState?.invoke(
                UploadState.Uploading(
                    UploadPhase.FACE_DETECTING,
                    originFile,
                    context.job
                )
            )
        }
        // 做处理人脸检测对应的接口和上传素材

        withContext(Dispatchers.IO) {
            // A failed encode sends an empty string to the detection request instead of throwing.
            imgBase64 = Base64Utils.encodeImage2Base64(uploadFilePath) ?: ""
            // context.cloudName was assigned in the preparation block, so the !! holds on this
            // path.
            fileId = CloudHelper.upload(
                filePath = uploadFilePath,
                type = CloudHelper.Type.AI_PORTRAIT,
                name = context.cloudName!!
            )
            context.fileId = fileId
        }
        val task = faceDetectApi.faceDetectionTask(FaceDetectionReq(imgBase64))
        // A missing taskId becomes an empty string and polling still runs with it.
        val taskId = task.taskId ?: ""
        // 根据taskid查询结果
        val startTime = System.currentTimeMillis()
        val maxWaitTime = 30 * 1000L
        var faceDetectionResult =
            faceDetectApi.faceDetectionResult(taskId)
        // Elapsed time is checked before each wait, measured from before the first poll. For
        // example, once 30000 ms have passed, the current result is marked failed and the loop
        // exits.
        while (faceDetectionResult.isDetecting) {
            if(System.currentTimeMillis() - startTime < maxWaitTime) {
                delay(1_000)
                faceDetectionResult =
                    faceDetectApi.faceDetectionResult(taskId)
            } else {
                AppLog.debug("TalkingPhotoMainActivity", "轮询的时间大于规定的最大值")
                faceDetectionResult.setFailure()
                break
            }
        }
        // Both branches pass on the result's error code, reason and resource id; only the state
        // differs, 3 for failure and 2 otherwise.
        if (faceDetectionResult.isFailure) {
            resultList.add(
                FaceDetectResult(
                    "hw",
                    3,
                    faceDetectionResult.errorCode,
                    faceDetectionResult.errorReason,
                    faceDetectionResult.errorResId
                )
            )
        } else {
            resultList.add(
                FaceDetectResult(
                    "hw",
                    2,
                    faceDetectionResult.errorCode,
                    faceDetectionResult.errorReason,
                    faceDetectionResult.errorResId
                )
            )
        }
        context.eventTracker?.trackDetectResultEvent(
            index = 0,
            functionType = context.functionName,
            results = resultList
        )
        context.fileId = fileId
        return resultList
    }
}
