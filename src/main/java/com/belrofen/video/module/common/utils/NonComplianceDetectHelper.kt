/*
 * Runs content-compliance checks on images, videos and text through a lazily built detection API.
 * A non-compliant verdict becomes a thrown NonComplianceException, so each public method returns
 * true only when the content passes. Local files are first uploaded with uploadFileByOss and then
 * checked by the returned reference under the "oss" source. A video is either submitted whole as
 * an asynchronous task that is polled until it finishes, or, above 300 MiB, sampled into three
 * frames that go through the image check. The path-based video method uploads the file and hands
 * the result to the fileId-based overload, which may call the task overload.
 */
package com.belrofen.video.module.common.utils

import android.content.Context
import com.belrofen.video.module.common.api.NonComplianceDetectApi
import com.belrofen.video.module.common.entity.DetectImageBody
import com.belrofen.video.module.common.entity.DetectTextBody
import com.belrofen.video.module.common.entity.DetectVideoBody
import com.belrofen.video.module.common.extensions.NonComplianceException
import com.belrofen.video.module.common.http.CustomHttpException
import com.belrofen.video.module.common.oss.uploadFileByOss
import com.cydalin.drive.CydalinDriveApi
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class NonComplianceDetectHelper {
    /**
     * The API client is built on first use with no synchronization, so nothing guards against
     * first access from several threads at once.
     */
    private val detectApi by lazy(LazyThreadSafetyMode.NONE) { NonComplianceDetectApi.create() }

    // 检测图片；不合规时按需删除云盘("pds")中的源文件
    suspend fun detectImage(
        recordId: String,
        taskSource: String,
        deleteIfNonCompliance: Boolean = true
    ): Boolean {
        // The catch below also receives the NonComplianceException thrown here; it is not a
        // CustomHttpException, so it is rethrown unchanged and the method never returns false.
        try {
            val result = detectApi.detectImage(DetectImageBody(recordId, taskSource))
            if (result.isNonCompliance) throw NonComplianceException()
            return true
        } catch (ex: Exception) {
            if (deleteIfNonCompliance && ex is CustomHttpException) {
                // The drive file is removed only for these three server codes, with deletion
                // enabled and a "pds" source; every other failure is rethrown untouched.
                if ((ex.code == 600078 ||
                            ex.code == 600079 ||
                            ex.code == 600080)
                ) {
                    if (taskSource == "pds") {
                        CydalinDriveApi.deleteFile(recordId)
                    }
                }
            }
            throw ex
        }
    }

    suspend fun detectImage(filePath: String): Boolean {
        val imageUrl = withContext(Dispatchers.IO) {
            val fileName = File(filePath).name
            return@withContext uploadFileByOss(fileLocalPath = filePath, fileName = fileName)
        }!!
        return detectImage(imageUrl, "oss")
    }

    // 异步任务检测视频
    suspend fun detectVideo(
        fileId: String,
        taskSource: String
    ): Boolean {
        val detectTask = detectApi.detectVideo(DetectVideoBody(fileId, taskSource))
        // The task is polled once a second with no upper bound. The loop ends only when the result
        // stops reporting isDetecting, or when the coroutine is cancelled, since delay is
        // cancellable.
        var videoResult = detectApi.detectResult(detectTask.taskId)
        while (videoResult.isDetecting) {
            delay(1000)
            videoResult = detectApi.detectResult(detectTask.taskId)
        }
        if (videoResult.isNonCompliance) throw NonComplianceException()
        return true
    }

    // 视频大于300M，走多帧检测
    suspend fun detectVideo(
        context: Context,
        fileId: String,
        videoPath: String,
        videoSize: Long,
        taskSource: String
    ): Boolean {
        // The threshold is 314,572,800 bytes; a size exactly equal to it still takes the
        // whole-video task path.
        if (videoSize <= 30 * 10 * 1024 * 1024) {
            detectVideo(fileId, taskSource)
        } else {
            val cacheDir = context.cacheDir
            val videoFrameExtractor = VideoFrameExtractor(cacheDir)
            val frameImages =
                videoFrameExtractor.extractFrames(videoPath, object : VideoFrameExtractor.ExtractStrategy {
                    override fun obtainTimePointsMs(durationMs: Long): List<Long> {
                        // For a 10,000 ms video the sampled points are 0, 5,000 and 10,000 ms.
                        return listOf(
                            0L,
                            durationMs / 2,
                            durationMs
                        )
                    }
                })!!
            val frameUrls = mutableListOf<String>().apply {
                frameImages.forEach { frameImage ->
                    val frameName = File(frameImage).name
                    val imageUrl = withContext(Dispatchers.IO) {
                        uploadFileByOss(fileLocalPath = frameImage, fileName = frameName)
                    }
                    // Frames whose upload returns null are skipped, so fewer than three frames may
                    // be checked.
                    imageUrl?.let {
                        add(it)
                    }
                }
            }
            // Frames are checked in upload order, and the first non-compliant one stops the loop
            // by throwing.
            for (frameUrl in frameUrls) {
                val result = detectApi.detectImage(DetectImageBody(frameUrl, "oss"))
                if (result.isNonCompliance) throw NonComplianceException()
            }
        }
        return true
    }

    // 检测文本
    suspend fun detectText(text: String): Boolean {
        // The text goes out as-is in a single request, with no polling.
        val result = detectApi.detectText(DetectTextBody(text))
        if (result.isNonCompliance) throw NonComplianceException()
        return true
    }

    suspend fun detectVideo(
        context: Context,
        videoPath: String,
        videoName: String? = null,
        videoSize: Long
    ): Boolean {
        // 30 * 10 * 1024 * 1024 = 314,572,800 bytes (300 MiB). Only videos at or below this size are uploaded whole.
        // Larger ones go straight to frame sampling.
        if (videoSize <= 30 * 10 * 1024 * 1024) {
            val videoFile = File(videoPath)
            val fileName =
                if (videoName.isNullOrEmpty()) videoFile.name else videoName
            // Starts as the on-disk length and is overwritten by each progress callback's third
            // value. The overload below therefore re-tests the size threshold against the last
            // reported progress size, not the videoSize passed in.
            var fileSize = videoFile.length()
            val fileId = withContext(Dispatchers.IO) {
                uploadFileByOss(
                    fileLocalPath = videoPath,
                    fileName = fileName,
                ) { _, _, progressSize ->
                    fileSize = progressSize
                }
            }!!
            // The uploaded reference becomes the fileId, and the overload repeats the threshold
            // check before choosing task or frame detection.
            return detectVideo(context, fileId, videoPath, fileSize, "oss")
        } else {
            val cacheDir = context.cacheDir
            val videoFrameExtractor = VideoFrameExtractor(cacheDir)
            // This branch repeats the frame sampling of the fileId-based overload without
            // uploading the whole video first.
            val frameImages =
                videoFrameExtractor.extractFrames(videoPath, object : VideoFrameExtractor.ExtractStrategy {
                    override fun obtainTimePointsMs(durationMs: Long): List<Long> {
                        return listOf(
                            0L,
                            durationMs / 2,
                            durationMs
                        )
                    }
                })!!
            val frameUrls = mutableListOf<String>().apply {
                frameImages.forEach { frameImage ->
                    val frameName = File(frameImage).name
                    val imageUrl = withContext(Dispatchers.IO) {
                        uploadFileByOss(
                            fileLocalPath = frameImage,
                            fileName = frameName
                        )
                    }
                    imageUrl?.let {
                        add(it)
                    }
                }
            }
            for (frameUrl in frameUrls) {
                val result = detectApi.detectImage(DetectImageBody(frameUrl, "oss"))
                if (result.isNonCompliance) throw NonComplianceException()
            }
        }
        return true
    }
}
