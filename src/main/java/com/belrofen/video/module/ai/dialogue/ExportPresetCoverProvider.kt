/*
 * Returns the same cover file passed at construction on each call.
 */
package com.belrofen.video.module.ai.dialogue

import java.io.File

class ExportPresetCoverProvider(
    private val coverFile: File
) {
    suspend fun invoke(): File {
        return coverFile
    }
}
