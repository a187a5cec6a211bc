/*
 * Returns the cover file given at construction, unchanged, on every call.
 */
package com.belrofen.video.module.ai.dialogue

import java.io.File

class ExportParamsCoverProvider(
    private val coverFile: File
) {

    suspend fun invoke(): File {
        return coverFile
    }
}
