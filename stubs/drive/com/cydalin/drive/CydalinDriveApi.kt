/*
 * Stand-in for the cloud-drive SDK's CydalinDriveApi (the SDK is not served here): the user's
 * drive is a local folder, one file per file id, with a free quota that bought packs grow.
 */
package com.cydalin.drive

import com.cydalin.drive.bean.DriveResult
import com.cydalin.drive.bean.VideoPreviewPlayInfo
import com.cydalin.drive.bean.FileCensor
import com.cydalin.drive.bean.GetDiskInfoResult
import com.cydalin.drive.defined.ErrorCode
import com.cydalin.drive.defined.MigrateStatus
import com.cydalin.drive.defined.VipLevel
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
        return DriveResult(ErrorCode.ERR_OK, GetDiskInfoResult(quota, usedSize(), level, expiredTime))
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

    // ---- Move to the new drive (MigrateDialog): the account's space starts on the old drive ----

    /** The space id on the old drive and, once moved, on the new one. */
    const val OLD_SPACE_ID = 1L
    const val NEW_SPACE_ID = 2L

    /** Where the move stands, a MigrateStatus value. */
    private var migrateStatus = MigrateStatus.NOT_MIGRATED

    /** Status queries left until a started move is done. */
    private var pollsLeft = 0

    fun getSpaceId(): Long = if (migrateStatus == MigrateStatus.MIGRATED) NEW_SPACE_ID else OLD_SPACE_ID

    /** Starts moving the space to the new drive; it is done after a few status queries. */
    fun triggerMigrate(productId: Int): DriveResult<Unit> {
        if (migrateStatus != MigrateStatus.MIGRATED) {
            migrateStatus = MigrateStatus.MIGRATING
            pollsLeft = 3
        }
        return DriveResult(ErrorCode.ERR_OK, Unit)
    }

    fun getMigrateStatus(): Int {
        if (migrateStatus == MigrateStatus.MIGRATING && --pollsLeft <= 0) migrateStatus = MigrateStatus.MIGRATED
        return migrateStatus
    }

    /** The file's play address: the stored file itself, as its one transcoding. */
    fun getVideoPreviewPlayInfo(fileId: String): DriveResult<VideoPreviewPlayInfo> {
        val file = File(root, fileId)
        if (fileId.isEmpty() || !file.isFile) return DriveResult(ErrorCode.ERR_FILE_NOT_EXIST, null)
        return DriveResult(ErrorCode.ERR_OK, VideoPreviewPlayInfo(listOf(VideoPreviewPlayInfo.Transcoding(file.toURI().toString()))))
    }
    // --- talking photo and upload ---

    /** The drive's size in bytes: the free drive unless a test sets another. */
    @Volatile
    var quota: Long = FREE_SIZE

    /** The drive's plan, a VipLevel value: NORMAL (the free drive) unless a bought pack made it paid. */
    @Volatile
    var level: Int = VipLevel.NORMAL

    /** The end of the paid plan in epoch seconds; 0 none. */
    @Volatile
    var expiredTime: Long = 0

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

    /** The files of a folder; the local store keeps no folders, so every stored file is listed. */
    fun getDirList(parentId: String): DriveResult<List<com.cydalin.drive.bean.GetDirListResult>> =
        DriveResult(ErrorCode.ERR_OK, root.listFiles()?.filter { it.isFile }?.map {
            com.cydalin.drive.bean.GetDirListResult(it.name, it.name.substringAfter('_'), it.length())
        }.orEmpty())

    /** Told every download's progress (one listener; the app fans it out). */
    @Volatile
    var progressCallback: com.cydalin.drive.callback.ProgressCallback? = null

    private val downloads = java.util.concurrent.ConcurrentHashMap<String, Thread>()

    /**
     * Starts copying the drive file into the request's folder on a background thread, reporting
     * under [taskId]; ERR_ALREADY_EXIST_TASK while a task with that id runs.
     */
    fun download(taskId: String, info: com.cydalin.drive.bean.DownloadInfo): Int {
        val file = File(root, info.file_id)
        if (info.file_id.isEmpty() || !file.isFile) return ErrorCode.ERR_FILE_NOT_EXIST
        if (downloads.containsKey(taskId)) return ErrorCode.ERR_ALREADY_EXIST_TASK
        val thread = Thread {
            val target = File(info.parent_path, info.file_id)
            val code = runCatching { downloadFile(info.file_id, target) { _, _ -> } }.getOrDefault(ErrorCode.ERR_FILE_NOT_EXIST)
            val canceled = Thread.currentThread().isInterrupted
            downloads.remove(taskId)
            val status = when {
                canceled -> com.cydalin.drive.defined.TransferStatus.CANCELED
                code == ErrorCode.ERR_OK -> com.cydalin.drive.defined.TransferStatus.SUCCESS
                else -> com.cydalin.drive.defined.TransferStatus.FAILED
            }
            progressCallback?.onProgress(taskId, com.cydalin.drive.bean.ProgressInfo(
                com.cydalin.drive.bean.ProgressInfo.Current(info.file_id, target.path),
                com.cydalin.drive.bean.ProgressInfo.All(file.length(), if (code == ErrorCode.ERR_OK) file.length() else 0),
                status, code, ErrorCode.getMessage(code)))
        }
        downloads[taskId] = thread
        thread.start()
        return ErrorCode.ERR_OK
    }

    fun cancelDownload(taskId: String) {
        downloads.remove(taskId)?.interrupt()
    }
}
