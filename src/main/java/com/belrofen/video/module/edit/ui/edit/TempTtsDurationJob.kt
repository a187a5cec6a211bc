/*
 * Sets tempTtsDuration on each scene returned by getCommonScenes, querying the TTS repository one
 * scene at a time.
 */
package com.belrofen.video.module.edit.ui.edit

import com.belrofen.video.module.common.project.ProjectConfigEntity
import com.belrofen.video.module.common.project.getCommonScenes
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.tempTtsDurationJob(
    project: ProjectConfigEntity,
    model: ProjectViewModel
) {
    project.getCommonScenes().forEach { scene ->
        scene.tempTtsDuration = model.ttSRepository.getTempTTSDuration(scene)
    }
}
