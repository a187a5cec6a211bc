/*
 * Reads a project json with Gson and gathers the resource ids its scenes and music point to.
 */
package com.belrofen.video.module.common.utils

import com.belrofen.video.module.common.omp.ProjectVo
import com.google.gson.Gson
import java.io.File

object ProjectUtils {
    /** The OMP resources a project json uses: voices, layer resources, fonts and music (no repeats). */
    fun getResourceIDsFromFile(path: String): List<String> {
        val project = Gson().fromJson(File(path).readText(), ProjectVo::class.java) ?: return emptyList()
        // LinkedHashSet drops repeats and keeps the order in which ids first appear.
        val ids = LinkedHashSet<String>()
        project.scenes.orEmpty().forEach { scene ->
            scene.voice?.resourceId?.let(ids::add)
            scene.layers.orEmpty().forEach { layer ->
                layer.resource?.resourceId?.let(ids::add)
                layer.text?.fontResourceId?.let(ids::add)
            }
        }
        project.music?.resource?.resourceId?.let(ids::add)
        // Only ids that parse as positive integers are kept: "12" stays, while "0", "-3" and "abc"
        // are dropped.
        return ids.filter { (it.toIntOrNull() ?: 0) > 0 }
    }
}
