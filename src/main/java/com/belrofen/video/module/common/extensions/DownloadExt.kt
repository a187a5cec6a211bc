/*
 * Decides which file id to download for a generated photo or video. When the result carries both
 * an original and a watermarked id, VIP accounts are shown GenerateResultDownloadDialog to choose
 * one, and other accounts get the watermarked id directly. Without that pair, the code falls back
 * to the plain result id. The chosen id goes to onStartDownload, which does the actual download.
 */
package com.belrofen.video.module.common.extensions

import android.content.Context
import com.belrofen.video.module.common.getAccount
import com.belrofen.video.module.common.creative.VideoListNode
import com.belrofen.video.module.common.entity.PhotoResultEntity
import com.belrofen.video.module.common.widget.GenerateResultDownloadDialog

fun tryDownloadGeneratePhoto(
    context: Context,
    index: Int,
    isDownload: Boolean,
    photoResultEntity: PhotoResultEntity?,
    onStartDownload: (String) -> Unit,
) {
    // index selects the same position in watermark_infos and, on fallback, in pds_ids; an index
    // out of range makes both lookups null, so no download starts.
    val watermarkInfo = photoResultEntity?.getWatermarkInfo()?.watermark_infos?.getOrNull(index)
    val originFileId = watermarkInfo?.origin_file_id
    val watermarkFileId = watermarkInfo?.watermark_file_id

    if (originFileId != null && watermarkFileId != null) {
        if (getAccount().isVIP()) {
            GenerateResultDownloadDialog(
                context = context,
                isDownload = isDownload,
                onDownloadOriginal = {
                    onStartDownload(originFileId)
                },
                onDownloadWatermark = {
                    onStartDownload(watermarkFileId)
                }
            ).show()
        } else {
            onStartDownload(watermarkFileId)
        }
    } else {
        photoResultEntity?.results?.pds_ids?.getOrNull(index)?.let {
            onStartDownload(it)
        }
    }
}

fun tryDownloadGenerateVideo(
    context: Context,
    videoListNode: VideoListNode?,
    isDownload: Boolean,
    onStartDownload: (String) -> Unit,
) {
    // Only the first watermark entry is used; with none, video_file_id is downloaded, and if that
    // is null as well, onStartDownload is never called.
    val watermarkInfo = videoListNode?.getWatermarkInfo()?.watermark_infos?.firstOrNull()
    val originFileId = watermarkInfo?.origin_file_id
    val watermarkFileId = watermarkInfo?.watermark_file_id

    if (originFileId != null && watermarkFileId != null) {
        if (getAccount().isVIP()) {
            GenerateResultDownloadDialog(
                context = context,
                isDownload = isDownload,
                onDownloadOriginal = {
                    onStartDownload(originFileId)
                },
                onDownloadWatermark = {
                    onStartDownload(watermarkFileId)
                }
            ).show()
        } else {
            onStartDownload(watermarkFileId)
        }
    } else {
        videoListNode?.video_file_id?.let {
            onStartDownload(it)
        }
    }
}
