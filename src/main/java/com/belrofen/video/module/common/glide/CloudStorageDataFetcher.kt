/*
 * Glide DataFetcher that downloads a cloud file to a uniquely named local thumbnail path and gives
 * Glide an InputStream over that file. loadData registers a DownloadCallback with CydalinDriveApi,
 * then starts a download under a fresh task id. The callback filters progress events by that task
 * id and by the file id, and reports success or failure back to Glide. taskId, downloadCallback
 * and inputStream are shared between loadData, the callback lambdas and cleanup, which cancels a
 * running download, closes the stream and unregisters the callback.
 */
package com.belrofen.video.module.common.glide

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.belrofen.video.module.common.driver.CloudException
import com.belrofen.video.module.common.driver.addProgressCallback
import com.belrofen.video.module.common.driver.removeProgressCallback
import com.belrofen.video.module.common.file.AppFileProvider
import com.belrofen.video.module.common.file.FolderName
import com.cydalin.drive.CydalinDriveApi
import com.cydalin.drive.bean.DownloadInfo
import com.cydalin.drive.bean.ProgressInfo
import com.cydalin.drive.callback.ProgressCallback
import com.cydalin.drive.defined.CheckNameMode
import com.cydalin.drive.defined.ErrorCode
import com.cydalin.drive.defined.TransferStatus
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.UUID
import logger.AppLog

class CloudStorageDataFetcher(private val cloudStorageUrl: CloudStorageUrl) :
    DataFetcher<InputStream> {

    /**
     * Set on each loadData call and non-null while a download may still be running, so cleanup
     * knows to cancel it.
     */
    private var taskId: String? = null
    private var downloadCallback: ProgressCallback? = null
    /**
     * Kept so cleanup can close the stream handed to Glide.
     */
    private var inputStream: InputStream? = null

    /**
     * Unregisters the progress listener and forgets the task, but leaves inputStream open because
     * Glide may still be reading from it.
     */
    private fun cleanResource() {
        taskId = null
        downloadCallback?.let {
            CydalinDriveApi.removeProgressCallback(it)
        }
        downloadCallback = null
    }

    override fun cancel() {
        AppLog.debug(TAG, "CloudStorageDataFetcher: $${hashCode()} cancel, fileId: ${cloudStorageUrl.fieldId}")
    }

    override fun cleanup() {
        AppLog.debug(TAG, "CloudStorageDataFetcher: $${hashCode()} cleanup, fileId: ${cloudStorageUrl.fieldId}")
        taskId?.let {
            CydalinDriveApi.cancelDownload(it)
        }
        // runCatching stops a close failure from aborting the rest of the cleanup.
        runCatching { inputStream?.close() }
        inputStream = null
        cleanResource()
    }

    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    override fun getDataSource(): DataSource {
        return DataSource.REMOTE
    }

    override fun loadData(
        priority: Priority,
        callback: DataFetcher.DataCallback<in InputStream>
    ) {
        AppLog.debug(
            TAG,
            "CloudStorageDataFetcher: ${hashCode()} start load, fileId: ${cloudStorageUrl.fieldId}"
        )
        // Drops a listener left over from an earlier load on this instance, so that it cannot
        // deliver results a second time.
        downloadCallback?.let {
            CydalinDriveApi.removeProgressCallback(it)
        }
        val fileId = cloudStorageUrl.fieldId
        if (fileId.isNullOrEmpty()) {
            callback.onLoadFailed(IllegalArgumentException("fieldId is null or empty"))
            return
        }

        try {
            // UUID plus nanoTime keeps task ids distinct across fetchers that download the same
            // file.
            taskId = "${UUID.randomUUID()}_${System.nanoTime()}"
            downloadCallback =
                DownloadCallback(taskId!!, fileId, success = {
                    AppLog.debug(
                        TAG,
                        "CloudStorageDataFetcher: $${hashCode()} load success, fileId: ${cloudStorageUrl.fieldId}, path: $it"
                    )
                    cleanResource()
                    val stream = FileInputStream(File(it))
                    inputStream = stream
                    callback.onDataReady(stream)
                }, fail = {
                    AppLog.debug(
                        TAG,
                        "CloudStorageDataFetcher: $${hashCode()} load failure, fileId: ${cloudStorageUrl.fieldId}"
                    )
                    cleanResource()
                    callback.onLoadFailed(it)
                })
            // Registered before the download starts so that no early progress event is missed.
            CydalinDriveApi.addProgressCallback(downloadCallback!!)
            val code = CydalinDriveApi.download(taskId!!, getDownloadInfo(fileId))
            // ERR_ALREADY_EXIST_TASK is treated as a started download; any other non-OK code goes
            // to the catch below and fails the load.
            if (code != ErrorCode.ERR_OK && code != ErrorCode.ERR_ALREADY_EXIST_TASK) {
                throw CloudException(code, "download fail : $code")
            }
        } catch (e: Exception) {
            AppLog.debug(
                TAG,
                "CloudStorageDataFetcher: $${hashCode()} load failure, fileId: ${cloudStorageUrl.fieldId}"
            )
            callback.onLoadFailed(e)
            cleanResource()
        }
    }

    /**
     * The random suffix gives each download its own path, for example fileId "abc" becomes
     * ".../thumbnail/abc_<uuid>", so repeated loads of one file do not collide.
     * CheckNameMode.IGNORE is passed straight to the download API.
     */
    private fun getDownloadInfo(fileId: String): DownloadInfo {
        val parentPath = AppFileProvider.get(FolderName.CloudStorage) + File.separator +
                "thumbnail" + File.separator + "$fileId" + "_${UUID.randomUUID()}"
        return DownloadInfo(0, parentPath, fileId, CheckNameMode.IGNORE)
    }

    /**
     * Turns progress events into a single success or failure call; events carrying another task id
     * are ignored.
     */
    class DownloadCallback(
        private val taskId: String,
        private val fileId: String,
        private val success: ((String) -> Unit),
        private val fail: ((Exception) -> Unit)
    ) : ProgressCallback {

        override fun onProgress(customId: String, progressInfo: ProgressInfo) {
            if (taskId != customId) {
                return
            }

            // Only handle progress for this file, or progress that carries no file id
            if (fileId == progressInfo.current.file_id || progressInfo.current.file_id.isEmpty()) {
                // Any of these statuses, PAUSE included, counts as a failure.
                if (progressInfo.status == TransferStatus.FAILED || progressInfo.status == TransferStatus.CANCELED || progressInfo.status == TransferStatus.PAUSE || progressInfo.status == TransferStatus.UNKNOWN) {
                    AppLog.debug(TAG, "download fail $progressInfo")
                    fail.invoke(CloudException(progressInfo.code, progressInfo.msg))
                    return
                }
                if (progressInfo.code != ErrorCode.ERR_OK) {
                    AppLog.debug(TAG, "download fail $progressInfo")
                    fail.invoke(CloudException(progressInfo.code, progressInfo.msg))
                    return
                }
                val allTask = progressInfo.all
                // Success needs both a full byte count and SUCCESS status; a full count with any
                // other status waits for a later event.
                if (allTask.total_size == allTask.transferred_size) {
                    if (progressInfo.status != TransferStatus.SUCCESS) {
                        return
                    }
                    // current.path is the local file that loadData opens as a FileInputStream.
                    success.invoke(progressInfo.current.path)
                }
            }
        }
    }

    companion object {
        private const val TAG = "CloudStorageDataFetcher"
    }
}
