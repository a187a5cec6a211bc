/*
 * Extension functions on ProjectViewModel hold the bodies its coroutines run: a save and a delayed
 * save, a batch lookup of voice category info, a readability check on a background file, a delayed
 * save-state update and two toasts. The save and save-state helpers act on the model argument, not
 * on the receiver.
 */
package com.belrofen.video.module.edit.ui.edit

import com.belrofen.video.module.common.omp.BatchElementInfo
import com.belrofen.video.module.common.omp.Omp
import com.belrofen.video.module.common.project.ProjectConfigEntity
import com.belrofen.video.module.edit.ui.edit.data.SaveState
import kotlinx.coroutines.delay
import java.io.File

// The work ProjectViewModel's coroutines run.

internal suspend fun ProjectViewModel.saveSafeWork(
    model: ProjectViewModel, project: ProjectConfigEntity, isDeleteResource: Boolean, isMustSave: Boolean
) = model.projectHelper.save(project, isDeleteResource, isMustSave)

/**
 * Waits delayTime ms and then saves through saveNow. If the caller cancels the job before the
 * delay ends, that save is dropped.
 */
internal suspend fun ProjectViewModel.saveProjectSafeWork(delayTime: Long, model: ProjectViewModel, isDeleteResource: Boolean) {
    delay(delayTime)
    model.saveNow(isDeleteResource)
}

/**
 * The ids are sent as one comma-joined string, e.g. [3, 7, 12] becomes "3,7,12".
 */
internal suspend fun ProjectViewModel.requestVoicesCategoryInfoWork(ids: List<Int>): List<BatchElementInfo>? =
    Omp.api.suspendBatchElement(ids.joinToString(","))

/** The background file must be readable before the layer points at it. */
internal fun ProjectViewModel.uploadBackGroundWork(path: String) {
    // check throws IllegalStateException with this message when the file is missing or unreadable.
    // Nothing is uploaded here.
    check(File(path).canRead()) { "background $path can't be read" }
}

internal suspend fun ProjectViewModel.updateSaveStateWork(delayMs: Long, model: ProjectViewModel, value: SaveState) {
    delay(delayMs)
    // The new state reaches the flow's collectors only after the wait has passed.
    model.saveStateFlow.value = value
}

internal fun ProjectViewModel.notifyProjectNodeIllegal() =
    com.belrofen.video.module.common.extensions.showToast(com.belrofen.video.module.res.R.string.edit_project_not_saved)

internal fun ProjectViewModel.notifyCloudProjectWrong() =
    com.belrofen.video.module.common.extensions.showToast(com.belrofen.video.module.res.R.string.edit_cloud_project_wrong)
