/*
 * Pulls still frames from a local video at times chosen by a pluggable strategy and saves each one
 * as a JPEG in a cache directory. extractFrames reads the video's duration, asks the strategy for
 * time points in milliseconds, grabs the nearest sync frame at each point, and passes it to
 * saveBitmap, which writes the file on the IO dispatcher. The optional callback receives every
 * index with its saved path or null, while only saved paths are returned. Any exception aborts the
 * run with null, and the retriever is released either way.
 */
package com.belrofen.video.module.common.utils

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.io.use
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoFrameExtractor(
    val cacheDir: File,
    val callback: ((Int, String?) -> Unit)? = null
) {

    interface ExtractStrategy {
        fun obtainTimePointsMs(durationMs: Long): List<Long>

        /**
         * A null or empty name makes extractFrames name the file after the video, e.g. clip.mp4 at
         * index 2 gives clip.mp4_frame_2.jpg.
         */
        fun getFramePictureName(index: Int): String? {
            return null
        }
    }

    private suspend fun saveBitmap(
        bitmap: Bitmap?,
        fileName: String,
        quality: Int = 90
    ): String? {

        if (bitmap == null) return null

        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }

        val file = File(cacheDir, fileName)

        return try {
            withContext(Dispatchers.IO) {
                FileOutputStream(file).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
                }
                file.absolutePath
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    suspend fun extractFrames(videoPath: String, strategy: ExtractStrategy): List<String>? {
        val retriever = MediaMetadataRetriever()

        return try {

            val videoFile = File(videoPath)
            if (!videoFile.exists()) return null

            retriever.setDataSource(videoPath)
            // A missing duration throws here, and the whole call returns null.
            val duration =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()

            val timePointsMs = strategy.obtainTimePointsMs(duration)

            val frameList = mutableListOf<String>()

            // Time points are in milliseconds but getFrameAtTime takes microseconds, so 1500
            // becomes 1500000.
            timePointsMs.forEachIndexed { index, it ->
                val frame = retriever.getFrameAtTime(
                    it * 1000,
                    MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                )
                // 保存到本地
                var fileName = strategy.getFramePictureName(index)
                if (fileName.isNullOrEmpty())
                    fileName = "${videoFile.name}_frame_$index.jpg"
                val framePath = saveBitmap(frame, fileName!!)
                callback?.invoke(index, framePath)
                if (null != framePath)
                    frameList.add(framePath)
            }
            frameList
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            retriever.release()
        }

    }
}
