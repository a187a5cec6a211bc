package com.belrofen.video.module.common.file

import com.belrofen.video.module.common.extensions.app
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale

/**
 * The app's own folders.
 */
object AppFileProvider {
    private val videoCacheDir: File
        get() = File(app.cacheDir, "video")

    /** The folder's path under the app's cache, made if missing. */
    fun get(folder: FolderName): String {
        val dir = File(app.cacheDir, folder.dirName)
        dir.mkdirs()
        return dir.path
    }

    /** Deletes the cached video files; the folder is made again when next used. */
    fun clearVideoCache() {
        videoCacheDir.deleteRecursively()
    }

    /** The app's cache folders: the internal one (the video cache is inside) and the external one. */
    private val cacheDirs: List<File>
        get() = listOfNotNull(app.cacheDir, app.externalCacheDir)

    /** Deletes everything the cache folders hold; the folders themselves stay. */
    suspend fun clearCache() = withContext(Dispatchers.IO) {
        cacheDirs.forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    /** What the cache folders hold, e.g. "0B", "12.50KB", "3.20MB". */
    suspend fun getTotalCacheSize(): String = withContext(Dispatchers.IO) {
        formatSize(cacheDirs.sumOf { dir -> dir.walkBottomUp().filter { it.isFile }.sumOf { it.length() } })
    }

    private fun formatSize(size: Long): String {
        val kb = size / 1024.0
        return when {
            kb < 1 -> "${size}B"
            kb < 1024 -> String.format(Locale.US, "%.2fKB", kb)
            kb < 1024 * 1024 -> String.format(Locale.US, "%.2fMB", kb / 1024)
            else -> String.format(Locale.US, "%.2fGB", kb / 1024 / 1024)
        }
    }
}
