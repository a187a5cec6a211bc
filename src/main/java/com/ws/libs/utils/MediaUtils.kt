/*
 * Reads duration, encoded video size and rotation from local files or http(s) URLs with
 * MediaMetadataRetriever. Each call creates its own retriever, sets its source through
 * setDataSource, reads the metadata and releases the retriever in finally. Failures are printed
 * and turn into 0 values. The rotation read has a suspend form that moves the blocking work to
 * Dispatchers.IO.
 */
package com.ws.libs.utils

import android.media.MediaMetadataRetriever
import android.util.Size
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ***************************************************************************************************
 * 类 名 称：MediaUtils
 *
 * 类 描 述：音视频信息工具类
 *
 * Values are read with MediaMetadataRetriever from a local path, or from an http(s) URL. Any failure
 * (missing file, unsupported format, no such metadata) gives 0 rather than an exception.
 * ***************************************************************************************************
 */
object MediaUtils {

    /**
     * 获取音视频时长
     * @return duration in milliseconds, 0 when unknown
     */
    @JvmStatic
    fun getMediaDuration(path: String?): Long {
        // The metadata comes back as a decimal string; a null or non-numeric value falls back to
        // 0.
        return extract(path, MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
    }

    /**
     * 获取视频宽高（px），为编码尺寸，未按旋转角度交换宽高
     * @return Size(0, 0) when unknown
     */
    @JvmStatic
    fun getVideoSize(path: String?): Size {
        if (path.isNullOrEmpty()) {
            return Size(0, 0)
        }
        val retriever = MediaMetadataRetriever()
        return try {
            setDataSource(retriever, path)
            // Width and height fall back separately, so one missing value can give, e.g.,
            // Size(1920, 0).
            val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0
            val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0
            Size(width, height)
        } catch (e: Exception) {
            e.printStackTrace()
            Size(0, 0)
        } finally {
            // The release runs on success and on failure alike, and release() swallows its own
            // errors.
            release(retriever)
        }
    }

    /**
     * 获取视频旋转角度，在 IO 线程读取
     * @return 0, 90, 180 or 270
     */
    @JvmStatic
    suspend fun getVideoRotation(path: String?): Int = withContext(Dispatchers.IO) {
        getVideoRotationSync(path)
    }

    /**
     * 获取视频旋转角度，在当前线程同步读取
     * @return 0, 90, 180 or 270
     */
    @JvmStatic
    fun getVideoRotationSync(path: String?): Int {
        val rotation = extract(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)?.toIntOrNull() ?: 0
        // Normalizes into 0..359: -90 gives ((-90 % 360) + 360) % 360 = 270, and 450 gives 90.
        return ((rotation % 360) + 360) % 360
    }

    private fun extract(path: String?, key: Int): String? {
        if (path.isNullOrEmpty()) {
            return null
        }
        val retriever = MediaMetadataRetriever()
        return try {
            setDataSource(retriever, path)
            retriever.extractMetadata(key)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            release(retriever)
        }
    }

    private fun setDataSource(retriever: MediaMetadataRetriever, path: String) {
        // The scheme check ignores case. Remote URLs go through the header-map overload, here with
        // no headers, while anything else is treated as a local path.
        if (path.startsWith("http://", true) || path.startsWith("https://", true)) {
            retriever.setDataSource(path, HashMap())
        } else {
            retriever.setDataSource(path)
        }
    }

    private fun release(retriever: MediaMetadataRetriever) {
        try {
            retriever.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
