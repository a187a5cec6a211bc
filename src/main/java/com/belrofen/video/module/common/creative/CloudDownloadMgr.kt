package com.belrofen.video.module.common.creative

import android.os.Handler
import android.os.Looper
import com.belrofen.video.module.common.file.AppFileProvider
import com.belrofen.video.module.common.file.FolderName
import com.cydalin.drive.CydalinDriveApi
import com.cydalin.drive.defined.ErrorCode
import java.io.File
import java.util.concurrent.Executors

/**
 * Downloads made videos from the user's drive. A download lands in a temp file of its own; the
 * caller moves it into exportVideoFileDirPath and then drops the temp file with deleteTemp.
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
}
