package com.belrofen.video.module.common.file

import com.belrofen.video.module.common.extensions.app
import java.io.File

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
}
