package com.belrofen.video.module.common.widget

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.belrofen.video.module.res.R

/**
 * A member picks which file of a result to take: the original or the watermarked one. isDownload
 * titles it as a download, otherwise as a share.
 */
class GenerateResultDownloadDialog(
    context: Context,
    isDownload: Boolean,
    onDownloadOriginal: () -> Unit,
    onDownloadWatermark: () -> Unit,
) : AlertDialog(context) {

    init {
        setTitle(if (isDownload) R.string.generate_result_download_title else R.string.generate_result_share_title)
        setButton(BUTTON_POSITIVE, context.getString(R.string.generate_result_original)) { _, _ -> onDownloadOriginal() }
        setButton(BUTTON_NEGATIVE, context.getString(R.string.generate_result_watermark)) { _, _ -> onDownloadWatermark() }
    }
}
