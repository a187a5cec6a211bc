/*
 * Hands back the cover file it was built with, unchanged, on each call.
 */
package com.belrofen.video.module.ai.dialogue

import java.io.File

class ProjectHelperCoverProvider(
    private val coverFile: File
) {
    suspend fun invoke(): File {
        return coverFile
    }
}
