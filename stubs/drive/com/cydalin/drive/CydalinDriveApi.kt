/*
 * Stand-in for the cloud-drive SDK's CydalinDriveApi (the SDK is not served here): the user's
 * drive is a local folder, one file per file id, with a fixed free quota.
 */
package com.cydalin.drive

import com.cydalin.drive.bean.DriveResult
import com.cydalin.drive.bean.FileCensor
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
        return DriveResult(ErrorCode.ERR_OK, GetDiskInfoResult(quota, usedSize()))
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

    // --- talking photo and upload ---

    /** The drive's size in bytes: the free drive unless a test sets another. */
    @Volatile
    var quota: Long = FREE_SIZE

    /** File ids whose censorship the drive found non-compliant (a test marks them). */
    private val punished = java.util.concurrent.ConcurrentHashMap.newKeySet<String>()

    /** Censorship commits: file id to the type it was committed for. */
    private val censors = java.util.concurrent.ConcurrentHashMap<String, String>()

    private fun usedSize(): Long = root.listFiles()?.sumOf { it.length() } ?: 0

    /**
     * Stores a copy of the local file under a new file id; ERR_CLOUD_SPACE_NOT_ENOUGH when it does
     * not fit in the quota.
     */
    fun uploadFile(localPath: String, name: String): DriveResult<String> {
        val file = File(localPath)
        if (!file.isFile) return DriveResult(ErrorCode.ERR_FILE_NOT_EXIST, null)
        if (usedSize() + file.length() > quota) return DriveResult(ErrorCode.ERR_CLOUD_SPACE_NOT_ENOUGH, null)
        root.mkdirs()
        val fileId = java.util.UUID.randomUUID().toString().replace("-", "") + "_" + name
        file.copyTo(File(root, fileId))
        return DriveResult(ErrorCode.ERR_OK, fileId)
    }

    /** Whether the file was found non-compliant. */
    fun isBePunished(fileId: String): Boolean = fileId in punished

    /** Marks a stored file as found non-compliant by the drive's censorship. */
    fun punish(fileId: String) {
        punished.add(fileId)
    }

    /** Commits files for censorship; answers ERR_FILE_NOT_EXIST when one is not stored. */
    fun commitFileCensor(censor: FileCensor): Int {
        censor.fileIds.forEach { if (!File(root, it).isFile) return ErrorCode.ERR_FILE_NOT_EXIST }
        censor.fileIds.forEach { censors[it] = censor.type }
        return ErrorCode.ERR_OK
    }

    /** Whether the file was committed for censorship. */
    fun isCensorCommitted(fileId: String): Boolean = censors.containsKey(fileId)
}
