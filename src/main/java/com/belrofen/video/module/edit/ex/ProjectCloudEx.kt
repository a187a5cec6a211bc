package com.belrofen.video.module.edit.ex

import com.belrofen.video.module.common.project.ProjectConfigEntity

/** The drive files the project uses: its layers', its user voices' and its music's (no repeats). */
fun ProjectConfigEntity.getCloudFileIds(): List<String> {
    val ids = LinkedHashSet<String>()
    scenes.forEach { scene ->
        scene.userVoice?.resource?.fileId?.let(ids::add)
        scene.layers.forEach { layer -> layer.resource?.fileId?.let(ids::add) }
    }
    music?.resource?.fileId?.let(ids::add)
    return ids.filter { it.isNotEmpty() }
}
