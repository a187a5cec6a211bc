package com.belrofen.video.module.common.creative

import android.os.Handler
import android.os.Looper
import com.belrofen.video.module.common.file.AppFileProvider
import com.belrofen.video.module.common.file.FolderName
import com.cydalin.drive.CydalinDriveApi
import com.cydalin.drive.defined.ErrorCode
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/**
 * Downloads made videos from the user's drive. A download lands in a temp file of its own; the
 * caller moves it into exportVideoFileDirPath (getLocalFile) and then drops the temp file with
 * deleteTemp, or keeps it there under its own name (getFileLocalPath).
 * Listener calls arrive on the main thread.
 */
object CloudDownloadMgr {
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun tempFile(fileId: String) = File(AppFileProvider.get(FolderName.Temp), "cloud_$fileId.mp4")

    fun downloadExportVideo(fileId: String, listener: CloudDownloadListener) {
        executor.execute {
            val temp = tempFile(fileId)
            val code = CydalinDriveApi.downloadFile(fileId, temp) { current, total ->
                val progress = if (total > 0) current.toFloat() / total else 0f
                mainHandler.post { listener.onDownloadProgress(fileId, progress) }
            }
            mainHandler.post {
                if (code == ErrorCode.ERR_OK) {
                    listener.onDownloadDone(fileId, temp.absolutePath)
                } else {
                    listener.onDownloadFailure(fileId, code, ErrorCode.getMessage(code))
                }
            }
        }
    }

    /** The folder a downloaded export of this file id is kept in; created when missing. */
    fun exportVideoFileDirPath(fileId: String): String {
        val dir = File(AppFileProvider.get(FolderName.Export), fileId)
        dir.mkdirs()
        return dir.absolutePath
    }

    fun deleteTemp(fileId: String) {
        tempFile(fileId).delete()
    }

    private val listeners = ConcurrentHashMap<String, CloudDownloadListener>()

    /** Downloads the file id's video; its events go to the listener added last for it, until removeListener. */
    fun addListener(fileId: String, listener: CloudDownloadListener) {
        listeners[fileId] = listener
        downloadExportVideo(fileId, object : CloudDownloadListener {
            override fun onDownloadCancel(fileID: String) {
                listeners[fileID]?.onDownloadCancel(fileID)
            }

            override fun onDownloadDone(fileID: String, filePath: String) {
                listeners[fileID]?.onDownloadDone(fileID, filePath)
            }

            override fun onDownloadFailure(fileID: String, code: Int, msg: String) {
                listeners[fileID]?.onDownloadFailure(fileID, code, msg)
            }

            override fun onDownloadProgress(fileID: String, progress: Float) {
                listeners[fileID]?.onDownloadProgress(fileID, progress)
            }
        })
    }

    fun removeListener(fileId: String) {
        listeners.remove(fileId)
    }

    /** The folder a file id's download is kept in (exportVideoFileDirPath). */
    fun getLocalFile(fileId: String): File = File(exportVideoFileDirPath(fileId))

    /** The kept download of the file id (under its download's name in getLocalFile); "" when there is none. */
    fun getFileLocalPath(fileId: String): String =
        File(getLocalFile(fileId), tempFile(fileId).name).takeIf { it.isFile }?.absolutePath.orEmpty()
}
