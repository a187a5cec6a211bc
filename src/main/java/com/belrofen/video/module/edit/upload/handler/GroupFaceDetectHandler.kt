/*
 * Checks a photo's size, converts it to an upload file and, when detection is needed, uploads it
 * and polls a remote group face detection service for per-type results. doDetect reads the image
 * bounds, converts the image on the IO dispatcher and stores its size, extension and path on the
 * UploadContext. Demo items and empty type lists get fixed results; otherwise the file goes to
 * OSS, a detection task is created and its id is handed to checkDetectResult. checkDetectResult
 * polls once per second, with the "self" and "hw" checks sharing one 60-second budget.
 */
package com.belrofen.video.module.edit.upload.handler

import android.util.Log
import android.util.Size
import com.belrofen.video.module.common.api.FaceDetectApi
import com.belrofen.video.module.common.entity.GroupFaceDetectionFileInfo
import com.belrofen.video.module.common.entity.GroupFaceDetectionReq
import com.belrofen.video.module.common.extensions.hasNetwork
import com.belrofen.video.module.common.oss.uploadFileByOss
import com.belrofen.video.module.edit.ui.edit.upload.UploadUnit
import com.belrofen.video.module.edit.ui.simple.TalkingPhotoProject
import com.belrofen.video.module.edit.upload.UploadContext
import com.belrofen.video.module.edit.upload.UploadPhase
import com.belrofen.video.module.edit.upload.UploadState
import com.belrofen.video.module.res.R
import com.ws.libs.utils.BitmapUtils
import com.ws.libs.utils.Md5Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import logger.AppLog
import java.io.File
import java.util.concurrent.CancellationException

open class GroupFaceDetectHandler : BaseFaceDetectHandler() {
    /**
     * Created once per handler instance and used by both the task creation and the polling calls.
     */
    private val faceDetectApi = FaceDetectApi.create()

    override suspend fun doDetect(context: UploadContext): List<FaceDetectResult> {
        val path = context.workingPath
        val detectTypes = context.faceDetectTypes ?: emptyList()
        // Skipping detection still runs the size check and conversion below, so the context fields
        // are filled either way.
        val needDetect =
            !context.mediaItem.isDemo && detectTypes.isNotEmpty()
        val result = mutableListOf<FaceDetectResult>()
        val opt = withContext(Dispatchers.IO) {
            BitmapUtils.getBitmapOption(path)
        }
        // Unreadable images, or images under 200 px on either side, are rejected before any
        // conversion or upload; for example 199x1000 throws.
        if (opt == null || opt.outWidth < 200 || opt.outHeight < 200) {
            throw RuntimeException("no support")
        }
        // These are lateinit because they are assigned inside the IO lambda; they are read only
        // after that block has completed.
        lateinit var uploadPath: String
        lateinit var size: Size
        lateinit var md5: String
        var fileLen = 0L
        lateinit var fileName: String
        var ext = "jpg"
        withContext(Dispatchers.IO) {
            // A null conversion result becomes an IllegalStateException, so no later step runs
            // without an upload file.
            val uploadPhoto = TalkingPhotoProject.getUploadPhoto(UploadUnit.toPngOrJpg(path))
                ?: throw IllegalStateException(
                    "transform image file error"
                )
            uploadPath = uploadPhoto.first
            size = uploadPhoto.second
            val file = File(uploadPath)
            // The hash and length come from the converted file, not the original path; both feed
            // the task request and failure tracking.
            md5 = Md5Utils.md5(file)
            fileLen = file.length()
            fileName = file.name
            ext = BitmapUtils.getSuffix(fileName) ?: "jpg"
            //复用该环境变量
            context.width = size.width
            context.height = size.height
            context.fileExt = ext
            context.uploadFilePath = uploadPath
        }

        if (!needDetect) {
            // Fixed entries for both types are added whatever detectTypes holds.
            result.add(FaceDetectResult("self", 2))
            result.add(FaceDetectResult("hw", 2))
        } else {
            // The state callback is invoked on the main dispatcher.
            withContext(Dispatchers.Main) {
                context.onState?.invoke(
                    UploadState.Uploading(UploadPhase.FACE_DETECTING, path, context.job)
                )
            }
            val fileUrl = withContext(Dispatchers.IO) {
                uploadFileByOss(uploadPath, fileName)
            }
            // A failed upload yields one entry with a null type and result 3 rather than an
            // exception; the message depends on hasNetwork().
            if (fileUrl.isNullOrEmpty()) {
                result.add(
                    FaceDetectResult(
                        null,
                        3,
                        null,
                        null,
                        if (hasNetwork()) R.string.upload_fail else R.string.net_error
                    )
                )
            } else {
                // ossLink is set only after a non-empty upload URL is returned.
                context.ossLink = fileUrl
                val taskId = try {
                    val checkResult = faceDetectApi.groupFaceDetectionTask(
                        GroupFaceDetectionReq(
                            fileUrl,
                            GroupFaceDetectionFileInfo(fileLen, md5, 0, ext)
                        )
                    )
                    checkResult.taskId
                } catch (e: Exception) {
                    // Cancellation is rethrown before logging, so a cancelled coroutine is not
                    // tracked as an upload failure.
                    if (e is CancellationException) {
                        throw e
                    }
                    val stackTrace = Log.getStackTraceString(e)
                    AppLog.debug("TalkingPhotoMainActivity", "人脸检测接口异常：" + stackTrace)
                    context.eventTracker?.trackUploadFailedEvent(
                        fileLen,
                        size.width,
                        size.height,
                        e.message ?: "",
                        stackTrace
                    )
                    // Other failures are logged and tracked, then rethrown to the caller.
                    throw e
                }
                // A null task id is passed on as an empty string.
                result.addAll(checkDetectResult(taskId ?: "", detectTypes))
                context.eventTracker?.trackDetectResultEvent(
                    0,
                    context.functionName,
                    result
                )
            }
        }
        return result
    }

    private suspend fun checkDetectResult(
        photoToken: String, detectTypes: List<String>
    ): List<FaceDetectResult> {
        val result = mutableListOf<FaceDetectResult>()
        // One start time covers both loops, so if "self" polling takes 45 s, "hw" has only 15 s
        // left.
        val start = System.currentTimeMillis()
        // This first request is made even if detectTypes contains neither type.
        var checkResult = faceDetectApi.groupFaceDetectionResult(photoToken)
        val maxLoopTime = 60 * 1000L
        if (detectTypes.contains("self")) {
            var selfFace = checkResult.selfFaceResult
            // Polling continues only while an entry exists and is still detecting; a missing entry
            // ends the loop and falls back to result 3.
            while (selfFace != null && selfFace.isDetecting) {
                if ((System.currentTimeMillis() - start) >= maxLoopTime) {
                    AppLog.debug("TalkingPhotoMainActivity", "轮询的时间大于规定的最大值")
                    // On timeout the entry is marked with setFailure before the loop exits, and
                    // its fields are then read below.
                    selfFace.setFailure()
                    break
                }
                delay(1000)
                checkResult = faceDetectApi.groupFaceDetectionResult(photoToken)
                selfFace = checkResult.selfFaceResult
            }
            // When the entry is missing, the result defaults to 3 and all error fields are null.
            val selfFaceResult = selfFace?.result ?: 3
            val selfFaceErrorCode = selfFace?.errorCode
            val selfFaceErrorReason = selfFace?.errorReason
            val selfFaceErrorResId = selfFace?.errorResId
            result.add(
                FaceDetectResult(
                    "self",
                    selfFaceResult,
                    selfFaceErrorCode,
                    selfFaceErrorReason,
                    selfFaceErrorResId
                )
            )
        }
        if (detectTypes.contains("hw")) {
            // This starts from the latest response, which the "self" loop may already have
            // refreshed.
            var hwFaceResult = checkResult.hwFaceResult
            while (hwFaceResult != null && hwFaceResult.isDetecting) {
                if ((System.currentTimeMillis() - start) >= maxLoopTime) {
                    AppLog.debug("TalkingPhotoMainActivity", "轮询的时间大于规定的最大值")
                    hwFaceResult.setFailure()
                    break
                }
                delay(1000)
                checkResult = faceDetectApi.groupFaceDetectionResult(photoToken)
                hwFaceResult = checkResult.hwFaceResult
            }
            val hwFaceResultStatus = hwFaceResult?.result ?: 3
            val hwFaceResultErrorCode = hwFaceResult?.errorCode
            val hwFaceErrorReason = hwFaceResult?.errorReason
            val hwFaceErrorResId = hwFaceResult?.errorResId
            result.add(
                FaceDetectResult(
                    "hw",
                    hwFaceResultStatus,
                    hwFaceResultErrorCode,
                    hwFaceErrorReason,
                    hwFaceErrorResId
                )
            )
        }
        // Entries come in "self" then "hw" order, and a type not listed in detectTypes has no
        // entry.
        return result
    }
}
