/*
 * Runs file uploads as coroutines in a scope the caller supplies and tracks them by token. Each
 * upload sends the file to cloud storage, runs image or video compliance detection, records
 * quality metrics and hands the result to onResult. Video uploads then submit an audio censor
 * request. The in-flight list is changed on the main thread. Tokens of failed uploads go to a
 * separate list that hasUploadTask also counts, so a failed upload stays pending until it is
 * retried or cancelled.
 */
package com.belrofen.video.module.edit.ui.edit.upload

import com.belrofen.video.module.common.driver.CloudException
import com.belrofen.video.module.common.extensions.app
import com.belrofen.video.module.common.track.QualityTrack
import com.belrofen.video.module.common.utils.NonComplianceDetectHelper
import com.ws.libs.utils.runOnMainThread
import com.xiaocydx.sample.launchSafely
import java.io.File
import java.util.LinkedList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import logger.AppLog

class UploadScope<T>(
    val scope: CoroutineScope
) {

    private val uploader = Uploader()

    val taskList: LinkedList<Task<T>> = LinkedList()

    val uploadingSize get() = taskList.size

    private val failTask: LinkedList<T> = LinkedList()

    val hasUploadTask get() = uploadingSize + uploadFailSize > 0

    val uploadFailSize get() = failTask.size

    fun uploadFile(
        data: UploadBean<T>,
        cloudId: suspend () -> String,
        onResult: (UploadData) -> Unit,
        onFail: (Throwable, Long) -> Unit
    ) = uploadImpl(data, cloudId, onResult, onFail)

    fun uploadFile(
        data: UploadBean<T>,
        onResult: (UploadData) -> Unit,
        onFail: (Throwable, Long) -> Unit
    ) = uploadFile(data, { data.cloudId }, onResult, onFail)

    private fun uploadImpl(
        data: UploadBean<T>,
        cloudId: suspend () -> String,
        onResult: (UploadData) -> Unit,
        onFail: (Throwable, Long) -> Unit
    ) {
        // Retrying a token clears its earlier failure mark, so from then on it counts only as
        // in-flight.
        if (failTask.contains(data.token)) {
            failTask.remove(data.token)
        }
        val startTime = System.currentTimeMillis()
        // Quality-tracking upload type: 3 for video, 2 for image
        val type = if (data.isVideo) 3 else 2
        val job = scope.launchSafely {
            val result = uploader.uploadFile(
                data.path,
                cloudId.invoke(),
                data.oldFileId,
                fileName = data.fileName
            )
            if (!data.isVideo) {
                NonComplianceDetectHelper().detectImage(result.id, "pds")
            } else {
                NonComplianceDetectHelper().detectVideo(
                    app, result.id, data.path,
                    File(data.path).length(), "pds"
                )
            }
            val fileSize = File(data.path).length()
            val costTime = System.currentTimeMillis() - startTime
            QualityTrack.uploadCloud(type, fileSize, costTime, true, null)
            onResult.invoke(result)
            if (result.id.isNotEmpty() && data.isVideo) {
                try {
                    commitCensor(
                        result.id,
                        "audio"
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    AppLog.debug("uploadFileTest", "commitCensor failed: ${e.message}")
                }
            }
        }
        runOnMainThread {
            taskList.add(Task(data.token, job))
        }
        // Cancellation, including from cancel and cancelAll, is not treated as a failure. Only
        // other errors mark the token failed, call onFail with the elapsed time and send a failure
        // metric carrying the CloudException code or the message.
        job.invokeOnCompletion {
            val costTime = System.currentTimeMillis() - startTime
            if (it != null && it !is CancellationException) {
                failTask.add(data.token)
                onFail.invoke(it, costTime)
                val fileSize = File(data.path).length()
                QualityTrack.uploadCloud(
                    type, fileSize, costTime, false,
                    if (it is CloudException) it.code.toString() else it.message
                )
            }
            runOnMainThread {
                // Removal here matches by identity, while cancel matches tokens by equality.
                taskList.removeAll { task -> task.token === data.token }
            }
        }
    }

    fun cancel(token: T) {
        AppLog.debug("uploadFileTest", "cancel token = $token")
        // Every in-flight task with an equal token is cancelled and removed, and the token's
        // failure mark is dropped.
        val list = taskList.filter { it.token == token }
        list.forEach {
            AppLog.debug("uploadFileTest", "cancel done")
            it.job?.cancel()
        }
        runOnMainThread {
            taskList.removeAll(list.toSet())
        }
        failTask.remove(token)
    }

    fun cancelAll() {
        runOnMainThread {
            taskList.toList().forEach {
                it.job?.cancel()
            }
            kotlin.runCatching {
                taskList.clear()
            }
        }
        failTask.clear()
    }

    private suspend fun commitCensor(fileId: String, type: String) {
        CloudCensorHelper.commitCensor(fileId, type)
    }

    class Task<T>(
        val token: T,
        val job: Job? = null
    )

}
