package com.belrofen.video.module.common

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/**
 * Where a share or a rating prompt comes from; source is the value tracking and the rating
 * dialog receive.
 */
object CommonShareHelper {
    enum class From(val source: String) {
        Preview("preview"),
        AiVideo("ai_video"),
        Export("export"),
    }

    val FromPreview = From.Preview
    val FromAiVideo = From.AiVideo

    /** Offers the video saved at [path] to the apps that share videos, through the app's file provider. */
    fun shareVideo(context: Context, path: String, videoId: String, from: From) {
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileProvider", File(path))
        val send = Intent(Intent.ACTION_SEND).setType("video/*").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(send, null))
    }
}
