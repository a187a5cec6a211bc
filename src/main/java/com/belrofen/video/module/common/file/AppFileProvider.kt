package com.belrofen.video.module.common.file

import com.belrofen.video.module.common.extensions.app
import java.io.File

/**
 * The app's own folders.
 */
object AppFileProvider {
    private val videoCacheDir: File
        get() = File(app.cacheDir, "video")

    /** Deletes the cached video files; the folder is made again when next used. */
    fun clearVideoCache() {
        videoCacheDir.deleteRecursively()
    }
}
