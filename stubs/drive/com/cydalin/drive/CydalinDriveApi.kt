/*
 * Stand-in for the cloud-drive SDK's CydalinDriveApi (the SDK is not served here): the user's
 * drive is a local folder, one file per file id, with a fixed free quota.
 */
package com.cydalin.drive

import com.cydalin.drive.bean.DriveResult
import com.cydalin.drive.bean.VideoPreviewPlayInfo
import com.cydalin.drive.bean.GetDiskInfoResult
import com.cydalin.drive.defined.ErrorCode
import java.io.File

object CydalinDriveApi {
    /** The free drive every account has: 1 GiB. */
    const val FREE_SIZE = 1024L * 1024 * 1024

    /** The folder that holds the drive's files. */
    var root: File = File(System.getProperty("java.io.tmpdir"), "cydalin-drive")

    fun deleteFile(fileId: String): Int {
        val file = File(root, fileId)
        if (fileId.isEmpty() || !file.isFile) return ErrorCode.ERR_FILE_NOT_EXIST
        file.delete()
        return ErrorCode.ERR_OK
    }

    fun getDiskInfo(token: String): DriveResult<GetDiskInfoResult> {
        val used = root.listFiles()?.sumOf { it.length() } ?: 0
        return DriveResult(ErrorCode.ERR_OK, GetDiskInfoResult(FREE_SIZE, used))
    }

    /** Copies the drive file into target, reporting bytes copied and the file's size. */
    fun downloadFile(fileId: String, target: File, onProgress: (Long, Long) -> Unit): Int {
        val file = File(root, fileId)
        if (fileId.isEmpty() || !file.isFile) return ErrorCode.ERR_FILE_NOT_EXIST
        target.parentFile?.mkdirs()
        val total = file.length()
        var current = 0L
        file.inputStream().use { input ->
            target.outputStream().use { output ->
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    output.write(buffer, 0, read)
                    current += read
                    onProgress(current, total)
                }
            }
        }
        return ErrorCode.ERR_OK
    }

    /** The local store has no censorship: no file is punished. */
    fun isBePunished(fileId: String): Boolean = false

    /** The file's play address: the stored file itself, as its one transcoding. */
    fun getVideoPreviewPlayInfo(fileId: String): DriveResult<VideoPreviewPlayInfo> {
        val file = File(root, fileId)
        if (fileId.isEmpty() || !file.isFile) return DriveResult(ErrorCode.ERR_FILE_NOT_EXIST, null)
        return DriveResult(ErrorCode.ERR_OK, VideoPreviewPlayInfo(listOf(VideoPreviewPlayInfo.Transcoding(file.toURI().toString()))))
    }
}
