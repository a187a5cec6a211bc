package com.belrofen.video.module.edit.ui.edit.upload

import com.belrofen.video.module.common.driver.CloudHelper
import com.ws.libs.utils.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Uploads a layer's local picture or video to the user's drive, into the project's folder
 * [cloudId], and tells what was stored (file id, name, size, kind).
 */
class Uploader {

    suspend fun uploadFile(
        path: String,
        cloudId: String,
        oldFileId: String?,
        fileName: String? = null,
    ): UploadData = withContext(Dispatchers.IO) {
        val startTime = System.currentTimeMillis()
        val name = fileName ?: File(path).name
        val size = UploadUnit.getSize(path)
        val id = CloudHelper.upload(path, cloudId, name, CloudHelper.Type.Upload)
        UploadData(
            id, name, path, size.width, size.height,
            if (FileUtils.isVideo(path)) UploadData.TYPE_VIDEO else UploadData.TYPE_IMAGE,
            oldFileId = oldFileId,
            taskDuration = System.currentTimeMillis() - startTime,
        )
    }
}
