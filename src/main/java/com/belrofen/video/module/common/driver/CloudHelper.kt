package com.belrofen.video.module.common.driver

import com.belrofen.video.module.common.file.AppFileProvider
import com.belrofen.video.module.common.file.FolderName
import com.cydalin.drive.CydalinDriveApi
import com.cydalin.drive.defined.ErrorCode
import java.io.File

/** A drive file: its id, the asset id the drive gives it (none here) and its local copy. */
data class CloudInfo(val fileId: String, val assetId: Long? = null, val filePath: String = "")

/**
 * Uploads to and downloads from the user's cloud drive (CydalinDriveApi); failures throw
 * CloudException with the drive's code. Blocking: call off the main thread.
 */
object CloudHelper {
    /** What a file is uploaded for. */
    enum class Type { Upload, ASSET, TALKING_PHOTO, AI_PORTRAIT, COMMON_TEMPLATES }

    /** Uploads [filePath] under [name]; returns the file id. */
    fun upload(filePath: String, type: Type, name: String): String = uploadWithInfo(filePath, type, name).fileId

    fun execute(filePath: String, type: Type, name: String): String = upload(filePath, type, name)

    fun uploadWithInfo(filePath: String, type: Type, name: String): CloudInfo {
        val result = CydalinDriveApi.uploadFile(filePath, name)
        val fileId = result.data
        if (result.code != ErrorCode.ERR_OK || fileId == null) throw CloudException(result.code)
        return CloudInfo(fileId, filePath = filePath)
    }

    /** Downloads the file into the cache (once, or again when not [useCache]); returns its local copy. */
    fun download(fileId: String, useCache: Boolean = true): CloudInfo {
        val target = File(AppFileProvider.get(FolderName.Temp), "cloud_$fileId")
        if (!useCache || !target.isFile) {
            val code = CydalinDriveApi.downloadFile(fileId, target) { _, _ -> }
            if (code != ErrorCode.ERR_OK) throw CloudException(code)
        }
        return CloudInfo(fileId, filePath = target.path)
    }

    // --- editor ---

    /** Uploads [filePath] as [name] for a project (its resource folder [parentId]); returns the file id. */
    fun upload(filePath: String, parentId: String, name: String, type: Type): String = upload(filePath, type, name)

    /** The local copy of a drive file, downloading it when needed; null when the drive has none. */
    fun getCloudFile(fileId: String): String? = runCatching { download(fileId).filePath }.getOrNull()

    // --- speech files: uploads that report their progress (fraction, file, next file) ---

    fun upload(filePath: String, parentId: String, name: String, type: Type, progress: (Float, String, String?) -> Unit): String =
        upload(filePath, type, name, progress)

    fun upload(filePath: String, type: Type, name: String, progress: (Float, String, String?) -> Unit): String {
        progress(0f, filePath, null)
        return upload(filePath, type, name).also { progress(1f, filePath, null) }
    }
}
