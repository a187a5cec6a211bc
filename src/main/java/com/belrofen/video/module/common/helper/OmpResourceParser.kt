package com.belrofen.video.module.common.helper

import com.google.gson.Gson
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.project.ProjectConfigEntity
import java.io.File

/**
 * Reads the project config of a template from the files of its downloaded pack.
 */
class OmpResourceParser {
    private val gson = Gson()

    /** Null while the template's pack holds no project json (for example, not downloaded yet). */
    fun parseProject(resourceId: Long): ProjectConfigEntity? {
        val json = OmpResource.getDataFilePaths(resourceId.toInt())
            .firstOrNull { it.endsWith(".json") } ?: return null
        return runCatching { gson.fromJson(File(json).readText(), ProjectConfigEntity::class.java) }
            .getOrNull()
    }
}
