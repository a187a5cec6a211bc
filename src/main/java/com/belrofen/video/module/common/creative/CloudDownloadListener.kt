package com.belrofen.video.module.common.creative

/**
 * Events of one drive download, keyed by the drive file id.
 */
interface CloudDownloadListener {
    fun onDownloadCancel(fileID: String)

    fun onDownloadDone(fileID: String, filePath: String)

    fun onDownloadFailure(fileID: String, code: Int, msg: String)

    fun onDownloadProgress(fileID: String, progress: Float)
}
