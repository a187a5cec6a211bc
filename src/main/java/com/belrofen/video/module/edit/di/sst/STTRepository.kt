/*
 * Turns a local audio, video or recording file, or an existing cloud file or URL, into a
 * speech-to-text subtitle result. For a local file, getSrt builds a cloud name from the source
 * type and uploads the file, and the submit is tracked. If a language is given, it then builds an
 * STTBody, submits a task and polls the result endpoint until a terminal state, tracking
 * completion. Progress reaches callers through three nullable callbacks invoked on the main
 * thread, and STT progress is animated by progressTimeJob, which setSSTProgress, setSSTProgressEnd
 * and getSSTResult share. extractAudio is a separate step that writes a temporary mp3 whose path
 * can then be passed to getSrt.
 */
package com.belrofen.video.module.edit.di.sst

import com.belrofen.video.module.common.driver.CloudException
import com.belrofen.video.module.common.driver.CloudHelper
import com.belrofen.video.module.common.driver.CloudNameHelper
import com.belrofen.video.module.common.driver.PREFIX
import com.belrofen.video.module.common.entity.FileInfo
import com.belrofen.video.module.common.entity.STTBody
import com.belrofen.video.module.common.entity.STTResultEntity
import com.belrofen.video.module.common.extensions.NonComplianceException
import com.belrofen.video.module.common.file.AppFileProvider
import com.belrofen.video.module.common.file.FolderName
import com.belrofen.video.module.common.http.CustomHttpException
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.common.voice.AudioExtract
import com.belrofen.video.module.edit.api.EditApi
import com.ws.libs.utils.FileUtils
import com.ws.libs.utils.MediaUtils
import com.ws.libs.utils.runOnMainThread
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class STTRepository {

    companion object {
        private const val TAG = "STTRepository"
    }

    private val editApi: EditApi = RetrofitClient.create(EditApi::class.java)

    /**
     * Negated into the fromMusic flag for every tracking event sent by this class.
     */
    var isFromEditActivity = false
    var onSttProgress: ((Int) -> Unit)? = null
    var onUploadProgress: ((Int) -> Unit)? = null
    var onExtarctProgress: ((Int) -> Unit)? = null
    /**
     * Holds the running fake STT progress animation, so that each new animation, the completion
     * and every exit from polling can cancel it.
     */
    private var progressTimeJob: Job? = null

    /**
     * Picks the cloud name prefix, the extensions stripped from the name and which tracking calls
     * fire.
     */
    sealed class Source {
        object Video : Source()
        object Audio : Source()
        object Record : Source()
    }

    /**
     * Uploads, tracks the submit with its cost time, then runs STT only when lang is non-empty.
     */
    private suspend fun getSoundText(
        filePath: String,
        lang: String?,
        cloudFileName: String,
        source: Source,
        getResourceDirFileID: suspend () -> String
    ): STTResultEntity {
        val beginTime = System.currentTimeMillis()
        val result = try {
            getTTSCloudFile(
                filePath,
                cloudFileName,
                getResourceDirFileID
            )
        } catch (e: Throwable) {
            // Tracking needs an Exception, so other Throwables are wrapped for it, but the
            // original is rethrown to the caller.
            trackSubmit(source, filePath, e as? Exception ?: Exception(e), System.currentTimeMillis() - beginTime, lang)
            throw e
        }
        trackSubmit(source, filePath, null, System.currentTimeMillis() - beginTime, lang)

        val (audioSize, cloudFile) = result
        // With no language the call is upload-only, and the result carries the cloud path and name
        // without a subtitle list.
        if (lang.isNullOrEmpty()) return STTResultEntity(
            cloudFileName = cloudFileName, path = cloudFile
        )

        val sttRequest = getSTTRequest(cloudFile, audioSize, lang)
        return getSSTResultAndTrack(sttRequest, cloudFileName, source, filePath, lang)
    }

    /**
     * Example: "clip.MP4" from Source.Video matches ".mp4" case-insensitively, becomes "clip.mp3",
     * and then gets the AUDIO_EXTRACT prefix. If no file name can be taken, the whole path is
     * returned with no prefix.
     */
    private fun getAudioCloudName(originPath: String, source: Source): String {
        val result = FileUtils.getFileName(originPath) ?: return originPath
        val prefix = when (source) {
            is Source.Audio -> PREFIX.AUDIO_UPLOAD
            is Source.Record -> PREFIX.AUDIO_RECORD
            is Source.Video -> PREFIX.AUDIO_EXTRACT
        }
        val extensions = (when (source) {
            is Source.Video -> listOf(".mp4", ".avi", ".flv", ".mkv", ".avi")
            else -> listOf(".wav", ".mp3", ".m4a", ".acc")
        }).find { extension ->
            result.endsWith(extension, true)
        }
        // A name with an unlisted extension, such as "a.ogg", keeps its extension and only gets
        // the prefix.
        val finalResult = if (extensions != null) {
            result.dropLast(extensions.length) + ".mp3"
        } else {
            result
        }
        return CloudNameHelper.addPrefix(finalResult, prefix)
    }

    /**
     * 获取字幕文件
     */
    private suspend fun getSSTResultAndTrack(
        request: STTBody,
        cloudFIleName: String,
        source: Source,
        originPath: String,
        lang: String?
    ): STTResultEntity {
        val beginTime = System.currentTimeMillis()
        var srtText = ""
        var error: Exception? = null
        // On success error stays null and srtText holds the joined text; on failure srtText stays
        // "" and the exception is rethrown after the finally block tracks it.
        return try {
            val sttResult = getSSTResult(request, cloudFIleName)
            srtText = getSrtText(sttResult)
            sttResult
        } catch (e: Exception) {
            error = e
            throw e
        } finally {
            // cancelled requests are not tracked
            if (error !is CancellationException) {
                trackDone(source, originPath, error, System.currentTimeMillis() - beginTime, srtText, lang)
            }
        }
    }

    /**
     * Joins group texts with no separator; a null list yields "".
     */
    private fun getSrtText(sttResult: STTResultEntity): String {
        val text = StringBuilder()
        sttResult.list?.forEach { sttTextGroup ->
            text.append(sttTextGroup.text)
        }
        return text.toString()
    }

    /**
     * 轮询获取字符结果
     *
     * @param request STTBody
     * @param cloudFIleName String
     * @return STTResultEntity
     */
    private suspend fun getSSTResult(
        request: STTBody,
        cloudFIleName: String
    ): STTResultEntity {
        try {
            val submitRequest = editApi.postSTTTask(request)

            // wait_time is in seconds, so 2.5 becomes 2500 ms; 0 falls back to 3000 ms.
            var waitTime =
                if (submitRequest.wait_time == 0f) 3000L else (submitRequest.wait_time * 1000).toLong()
            val taskId = submitRequest.task_id
            if (taskId.isEmpty()) {
                throw CustomHttpException(-1, "taskId must no be null")
            }
            var isSetProgress = true
            while (true) {
                // Only the first round animates up to 90 over roughly waitTime; later rounds hold
                // at 99 until a terminal state arrives.
                if (isSetProgress && waitTime > 0) {
                    setSSTProgress(waitTime)
                } else {
                    setSSTProgress99()
                }
                // delay is cancellable, so cancelling the caller ends polling with a
                // CancellationException, which getSSTResultAndTrack does not track.
                delay(waitTime)
                val result = editApi.getSTTResult(taskId)
                isSetProgress = false
                // Success with subtitles stamps the request link and cloud name onto the result
                // and reports 100 on the main thread.
                if (result.isConvertSuccess && !result.list.isNullOrEmpty()) {
                    result.file_link = request.file_link
                    result.cloudFileName = cloudFIleName
                    withContext(Dispatchers.Main) {
                        setSSTProgressEnd()
                    }
                    return result
                } else if (result.isConvertSuccess && result.list.isNullOrEmpty()) {
                    result.file_link = request.file_link
                    result.cloudFileName = cloudFIleName
                    return result
                } else if (result.isConvertFailure && result.is_sensitive) {
                    throw NonComplianceException()
                } else if (result.isConvertFailure) {
                    result.file_link = request.file_link
                    result.cloudFileName = cloudFIleName
                    return result
                } else {
                    // Still pending: the next wait comes from the server, with the same 3000 ms
                    // default.
                    waitTime = if (result.wait_time == 0f) {
                        3000L
                    } else {
                        (result.wait_time * 1000).toLong()
                    }
                }
                progressTimeJob?.cancel()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            // Stops the animation on every exit, including thrown exceptions.
            progressTimeJob?.cancel()
        }
    }

    /**
     * 获取云端上对象路径
     *
     * @return Pair<Long, String> First:AudioSize,Second:CloudFile
     */
    private suspend fun getTTSCloudFile(
        filePath: String, cloudFIleName: String, getResourceDirFileID: suspend () -> String
    ): Pair<Long, String> {
        // Size in KiB by integer division, so a 1500-byte file gives 1, and a missing file gives
        // 0.
        val audioSize = File(filePath).length() / 1024L
        // Upload reports a fraction, and 0.42 becomes 42; it is posted to the main thread.
        val progress = { progress: Float, _: String, _: String? ->
            runOnMainThread {
                onUploadProgress?.invoke((progress * 100).toInt())
            }
        }

        // The initial 0 and the folder-id lambda both run on the main thread.
        val fileId = withContext(Dispatchers.Main) {
            onUploadProgress?.invoke(0)
            getResourceDirFileID()
        }
        // An empty folder id selects the upload overload that takes no folder id.
        val cloudFile = if (fileId.isNotEmpty()) {
            CloudHelper.upload(
                filePath, fileId, cloudFIleName, CloudHelper.Type.Upload
            ) { percent, current, next -> progress(percent, current, next) }
        } else {
            CloudHelper.upload(
                filePath, CloudHelper.Type.Upload, cloudFIleName
            ) { percent, current, next -> progress(percent, current, next) }
        }
        return Pair(audioSize, cloudFile)
    }

    /**
     * 获取音频解析请求
     */
    private fun getSTTRequest(
        cloudFile: String, audioSize: Long, lang: String, source: Int = 4
    ): STTBody {
        // The file info always uses the fixed value 10; source defaults to 4, and getSrtByUrl
        // passes 3.
        val fileInfo = FileInfo(audioSize, 10, cloudFile)
        return STTBody(cloudFile, lang, fileInfo, sourceType = source)
    }

    private fun setSSTProgressEnd() {
        progressTimeJob?.cancel()
        onSttProgress?.invoke(100)
    }

    private suspend fun setSSTProgress99() {
        withContext(Dispatchers.Main) {
            onSttProgress?.invoke(99)
        }
    }

    /**
     * Cancels any previous animation and starts one step per delayTime on the main thread.
     * Example: waitCostTime 3000 gives 30 ms steps, so 90 steps reach 90 after about 2700 ms.
     */
    private suspend fun setSSTProgress(waitCostTime: Long, maxProgress: Int = 90) {
        progressTimeJob?.cancel()
        val delayTime = waitCostTime / 100
        progressTimeJob = GlobalScope.async(Dispatchers.Main) {
            // step the progress up to maxProgress while waiting for the result
            for (progress in 1..maxProgress) {
                delay(delayTime)
                onSttProgress?.invoke(progress)
            }
        }
    }

    /**
     * A CloudException is reported by its code and any other error by its message; Audio and Video
     * share the upload-submit event.
     */
    private suspend fun trackSubmit(
        source: Source,
        filePath: String,
        e: Exception?,
        costTime: Long,
        lang: String?,
    ) {
        val fileSize = File(filePath).length() / 1024L
        // Duration is sent in seconds.
        val duration = MediaUtils.getMediaDuration(filePath) / 1000
        val isSuccess = e == null
        val errorMessage = when (e) {
            is CloudException -> e.code.toString()
            else -> e?.message
        }
        val fromMusic = !isFromEditActivity
        when (source) {
            is Source.Audio, is Source.Video -> TrackCommon.uploadAudioTaskSubmit(
                fromMusic, duration, fileSize, costTime, isSuccess, errorMessage, lang
            )

            is Source.Record -> TrackCommon.recordingTaskSubmit(
                fromMusic, duration, fileSize, costTime, isSuccess, errorMessage, lang
            )
        }
    }

    /**
     * The Video branch narrows the duration to Int and sends no subtitle text, while the Audio and
     * Record branches include srtText.
     */
    private suspend fun trackDone(
        source: Source,
        filePath: String,
        e: Exception?,
        costTime: Long,
        srtText: String?,
        lang: String?
    ) {
        val fileSize = File(filePath).length() / 1024L
        val duration = MediaUtils.getMediaDuration(filePath) / 1000
        val isSuccess = e == null
        val errorMessage = when (e) {
            is CloudException -> e.code.toString()
            else -> e?.message
        }
        val fromMusic = !isFromEditActivity
        when (source) {
            is Source.Video -> TrackCommon.videoExtractionAudioTaskDone(
                fromMusic, duration.toInt(), fileSize, costTime, isSuccess, errorMessage, lang
            )

            is Source.Audio -> TrackCommon.uploadAudioTaskDone(
                fromMusic, duration, fileSize, srtText, costTime, isSuccess, errorMessage, lang
            )

            is Source.Record -> TrackCommon.recordingTaskDone(
                fromMusic, duration, fileSize, costTime, srtText, isSuccess, errorMessage, lang
            )
        }
    }

    /**
     * Extracts audio into a timestamped mp3 in the temp folder. Progress is forwarded without
     * maxProgress, so callers get the raw progress value. After extraction, the duration and size
     * in KiB are tracked as an extraction submit, and the path is returned.
     */
    suspend fun extractAudio(originPath: String, langCode: String?): String {
        val audioPath = "${AppFileProvider.get(FolderName.Temp)}/${System.currentTimeMillis()}.mp3"
        AudioExtract(audioPath).apply {
            setOnProgress(object : AudioExtract.OnProgressListener {
                override fun onProgress(progress: Int, maxProgress: Int) {
                    runOnMainThread { onExtarctProgress?.invoke(progress) }
                }
            })
            extract(originPath)
        }
        val duration = MediaUtils.getMediaDuration(audioPath) / 1000
        val fileSize = File(audioPath).length() / 1024
        TrackCommon.videoExtractionTaskSubmit(
            !isFromEditActivity, duration, fileSize, langCode
        )
        return audioPath
    }

    /**
     * Entry point for local files: the cloud name depends on the source, then the full
     * upload-and-transcribe flow runs.
     */
    suspend fun getSrt(
        path: String, langCode: String?, source: Source, getResourceDirFileID: suspend () -> String
    ): STTResultEntity {
        val cloudFileName = getAudioCloudName(path, source)
        return getSoundText(path, langCode, cloudFileName, source, getResourceDirFileID)
    }

    /**
     * Uses a file that is already in the cloud, so there is no upload and no tracking. The request
     * always sends 10 as the audio size, and without a language only the path and name come back.
     */
    suspend fun getSrtByCloud(
        cloudId: String, cloudName: String, langCode: String?
    ): STTResultEntity {
        return if (langCode.isNullOrEmpty()) {
            STTResultEntity(path = cloudId, cloudFileName = cloudName)
        } else {
            val sttRequest = getSTTRequest(cloudId, 10, langCode)
            getSSTResult(sttRequest, cloudName)
        }
    }


    /**
     * Same as getSrtByCloud, but the request uses source type 3 and the cloud name defaults to
     * empty.
     */
    suspend fun getSrtByUrl(
        url: String, langCode: String?, cloudName: String = ""
    ): STTResultEntity {
        return if (langCode.isNullOrEmpty()) {
            STTResultEntity(path = url, cloudFileName = cloudName)
        } else {
            val sttRequest = getSTTRequest(url, 10, langCode, 3)
            getSSTResult(sttRequest, cloudName)
        }
    }
}
