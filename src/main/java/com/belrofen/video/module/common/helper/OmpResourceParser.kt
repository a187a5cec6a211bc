package com.belrofen.video.module.common.helper

import com.google.gson.Gson
import com.belrofen.video.module.common.http.CustomHttpException
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.omp.ResourceType
import com.belrofen.video.module.common.project.ProjectConfigEntity
import com.belrofen.video.module.edit.ex.getOmpResourcePath
import java.io.File

/**
 * Reads the project config of a template from the files of its pack, fetching the pack (and the
 * packs its project uses) first when it is not on the device.
 */
class OmpResourceParser {
    private val gson = Gson()

    /** Null when the template's pack can't be had or holds no project json. */
    suspend fun parseProject(resourceId: Long): ProjectConfigEntity? {
        val paths = try {
            getOmpResourcePath(resourceId.toInt(), ResourceType.TEMPLATE.value)
        } catch (e: CustomHttpException) {
            e.printStackTrace()
            null
        } ?: OmpResource.getDataFilePaths(resourceId.toInt())
        val json = paths.firstOrNull { it.endsWith(".json") } ?: return null
        return runCatching { gson.fromJson(File(json).readText(), ProjectConfigEntity::class.java) }
            .getOrNull()
    }
}
