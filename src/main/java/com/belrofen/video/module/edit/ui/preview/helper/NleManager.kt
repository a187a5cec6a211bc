package com.belrofen.video.module.edit.ui.preview.helper

import com.belrofen.video.module.common.extensions.app
import java.io.File
import kotlin.concurrent.thread

/**
 * The editing engine's set-up.
 */
object NleManager {
    private const val RESOURCE_DIR = "nle"

    /**
     * Copies the engine resources bundled in the app's assets (assets/nle) into the files folder
     * once, on a background thread, since the engine opens them by path.
     */
    fun prepareResource() {
        thread(name = "nle-resource") {
            copyAssets(RESOURCE_DIR, File(app.filesDir, RESOURCE_DIR))
        }
    }

    private fun copyAssets(path: String, target: File) {
        val children = app.assets.list(path).orEmpty()
        if (children.isEmpty()) {
            if (target.exists() || path == RESOURCE_DIR) return
            target.parentFile?.mkdirs()
            app.assets.open(path).use { input -> target.outputStream().use { input.copyTo(it) } }
            return
        }
        children.forEach { copyAssets("$path/$it", File(target, it)) }
    }
}
