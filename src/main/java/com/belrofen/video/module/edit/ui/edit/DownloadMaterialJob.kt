/*
 * Goes through each scene of the project and downloads its user voice and layer resources from
 * cloud storage. Along the way it fills the view model's durationMap and coverMap. A voice's
 * duration is measured from the downloaded file. Video, cloud sticker and background layers take
 * their duration and cover from preview info instead. Each downloaded layer's path is pointed at
 * the local file. Missing cloud files are collected in failFileIds.
 */
package com.belrofen.video.module.edit.ui.edit

import com.belrofen.video.module.common.driver.CloudException
import com.belrofen.video.module.common.driver.CloudHelper
import com.belrofen.video.module.common.project.ProjectConfigEntity
import com.belrofen.video.module.common.project.isBackground
import com.belrofen.video.module.common.project.isSticker
import com.belrofen.video.module.common.project.isVideo
import com.belrofen.video.module.edit.ex.getVideoPreviewInfo
import com.belrofen.video.module.edit.ex.isCloud
import com.ws.libs.utils.MediaUtils
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.downloadMaterialJob(
    project: ProjectConfigEntity,
    model: ProjectViewModel
) {
    project.scenes.forEach { scene ->
        scene.userVoice?.resource?.fileId?.let { fileId ->
            try {
                // If the download or the measurement fails, the voice gets no duration entry.
                val download = CloudHelper.download(fileId)
                val duration = MediaUtils.getMediaDuration(download.filePath)
                model.durationMap[fileId] = duration
            } catch (e: Throwable) {
                // ignored
            }
        }
        scene.layers.forEach { layer ->
            val fileId = layer.resource?.fileId?.ifEmpty { null } ?: return@forEach

            // Layers with an empty or absent file id were already skipped above.
            if (layer.isVideo() || (layer.isSticker() && layer.isCloud()) || layer.isBackground()) {
                // 获取视频 url & 时长
                val info = runCatching { fileId.getVideoPreviewInfo() }.getOrNull()
                info?.let {
                    // The preview duration is multiplied by 1000 and truncated, so 2.5 becomes
                    // 2500.
                    model.durationMap[fileId] = (it.meta.duration * 1000).toLong()
                    model.coverMap[fileId] =
                        it.live_transcoding_task_list.firstOrNull()?.url.orEmpty()
                }
            }

            try {
                val download = CloudHelper.download(fileId)
                layer.resource?.path = download.filePath
            } catch (e: Exception) {
                // Only file-not-exist cloud errors are recorded. Any other failure leaves the
                // layer's path unchanged.
                if (e is CloudException && CloudException.isFileNotExist(e)) {
                    model.failFileIds += fileId
                }
            }
        }
    }
}
