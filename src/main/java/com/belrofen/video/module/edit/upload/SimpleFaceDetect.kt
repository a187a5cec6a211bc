/*
 * Copies an image to a temporary file, scales it to fit 1920 by 1080, Base64-encodes it, and then
 * either polls a remote face-detection task or reports a passing result at once. executeFaceDetect
 * is one step in a chain of detectors. The passing path hands the same inputs to the detector at
 * index + 1, while the task path returns without calling it. Only the task path stores its result
 * in detectResult, which getFaceDetectResult searches by type.
 */
package com.belrofen.video.module.edit.upload

import android.util.Size
import com.belrofen.video.module.common.api.FaceDetectApi
import com.belrofen.video.module.common.entity.FaceDetectionReq
import com.belrofen.video.module.common.file.AppFileProvider
import com.belrofen.video.module.common.file.FolderName
import com.belrofen.video.module.common.utils.ImageUtils
import com.belrofen.video.module.edit.ui.edit.upload.UploadUnit
import com.ws.libs.utils.Base64Utils
import com.ws.libs.utils.BitmapUtils
import com.ws.libs.utils.FileUtils
import logger.AppLog
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SimpleFaceDetect : FaceDetector {

    private val faceDetectApi: FaceDetectApi = FaceDetectApi.create()

    /**
     * Only the task branch of executeFaceDetect sets this, so it stays null until a task run
     * finishes.
     */
    private var detectResult: FaceDetector.ResultWrapper? = null

    override suspend fun executeFaceDetect(
        faceDetectType: String?,
        path: String,
        index: Int,
        detectors: List<FaceDetector>,
        useTask: Boolean,
        userRoleList: List<String?>?,
        reportType: String?,
        tracker: UploadEventTracker?,
        errorCallback: ((errorUnit: Exception) -> Unit)?,
        progressCallback: (suspend (index: Int, isFinish: Boolean, result: FaceDetector.ResultWrapper) -> Unit)?
    ) {
        // A path without a suffix gives an empty suffix, so the temporary name ends in a bare dot.
        val suffix = FileUtils.getFileSuffix(path) ?: ""
        val uuid = UUID.randomUUID().toString()
        val targetPath = AppFileProvider.get(FolderName.Temp) + "/$uuid.$suffix"
        // Later steps work on this uniquely named copy, and the original path is only passed on
        // inside the result wrapper.
        withContext(Dispatchers.IO) { FileUtils.copyFile(path, targetPath) }
        var uploadPath: String = ""
        var uploadSize: Size = Size(0, 0)
        var uploadFileSize: Long = 0
        var uploadFileName: String = ""
        var suffixName: String = "jpg"
        var imgBase64: String = ""
        // transform first
        withContext(Dispatchers.IO) {
            // A null transform result throws IllegalStateException, which ends the whole chain;
            // errorCallback is not called here.
            val retWrapper =
                ImageUtils.getTransformSize(
                    UploadUnit.toPngOrJpg(targetPath),
                    1920,
                    1080
                ) ?: throw IllegalStateException("transform image file error")
            uploadPath = retWrapper.first
            uploadSize = retWrapper.second
            val uploadFile = File(uploadPath)
            uploadFileSize = uploadFile.length()
            uploadFileName = uploadFile.name
            suffixName = BitmapUtils.getSuffix(uploadFileName) ?: "jpg"
            // If encoding returns null, an empty Base64 string is sent in the task request.
            imgBase64 = Base64Utils.encodeImage2Base64(retWrapper.first) ?: ""
        }

        // If useTask is false or the role list is null or empty, control moves to the passing
        // branch, which only runs when progressCallback is set.
        if (useTask && (!userRoleList.isNullOrEmpty())) {
            // if this one need user role and user role list is not empty, will enter detect task logic
            val taskId = this.faceDetectApi.faceDetectionTask(FaceDetectionReq(imgBase64)).taskId ?: ""
            val startTime = System.currentTimeMillis()
            val maxTimeBound = 30000L
            var detection = this.faceDetectApi.faceDetectionResult(taskId)
            // Polls once a second until detection stops, or until 30 seconds have passed since the
            // first poll, when it is marked failed. For example, a task still detecting after
            // about 30 polls fails. The time is checked before each wait, so the last poll can
            // start just under 30 seconds.
            while (true) {
                if (!detection.isDetecting)
                    break
                if (System.currentTimeMillis() - startTime < maxTimeBound) {
                    // wait for one second
                    delay(1000)
                    detection = this.faceDetectApi.faceDetectionResult(taskId)
                } else {
                    AppLog.debug("TalkingPhotoMainActivity", "轮询的时间大于规定的最大值")
                    detection.setFailure()
                    break
                }
            }
            // a failed detection is reported with status 3, any other with status 2
            val detectStatus = if (detection.isFailure) 3 else 2
            this.detectResult = FaceDetector.ResultWrapper(
                listOf(
                    FaceDetector.Result("hw", detectStatus, detection.errorCode, detection.errorReason, detection.errorResId)
                ),
                path,
                uploadPath,
                uploadFileName,
                uploadSize.width,
                uploadSize.height,
                fileSize = uploadFileSize,
                fileExt = suffixName
            )
            // Tracking runs before the progress callback, and the callback always gets isFinish
            // false.
            this.detectResult?.let {
                tracker?.trackDetectResultEvent(index, reportType, it)
            }
            this.detectResult?.let {
                progressCallback?.invoke(index, false, it)
            }
            // Returning here means later detectors in the list never run on the task path.
            return
        } else if (progressCallback != null) {
            // No remote call is made, so both "self" and "hw" are reported with status 2.
            val passedResults = arrayListOf(
                FaceDetector.Result("self", 2),
                FaceDetector.Result("hw", 2)
            )
            val resultWrapper = FaceDetector.ResultWrapper(
                passedResults,
                path,
                uploadPath,
                uploadFileName,
                uploadSize.width,
                uploadSize.height,
                fileSize = uploadFileSize,
                fileExt = suffixName
            )
            progressCallback(index, false, resultWrapper)
        }

        // If no detector exists at index + 1, the chain stops. Otherwise the next detector gets
        // the same arguments with index + 1.
        val nextFaceDetector = detectors.getOrNull(index + 1) ?: return
        nextFaceDetector.executeFaceDetect(
            faceDetectType, path, index + 1,
            detectors, useTask, userRoleList,
            reportType = reportType,
            tracker = tracker,
            errorCallback = errorCallback,
            progressCallback = progressCallback
        )
    }

    override fun getFaceDetectResult(faceDetectType: String): FaceDetector.Result? {
        // Returns the first stored result of the matching type, or null if none was stored.
        return this.detectResult?.results?.find {
            it.faceDetectType == faceDetectType
        }
    }
}
