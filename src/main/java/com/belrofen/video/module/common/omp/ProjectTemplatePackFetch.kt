/*
 * Downloads a project pack and then the sub-packs listed in its data file, and reports both to one
 * listener as a single task. fetch skips the project download when the project's elements are
 * already valid; otherwise the project batch finishes and then calls fetchSubPack. stepProj marks
 * the running step, and the batch callbacks use it to ignore events from the other batch. The
 * project step fills progress from 0 to 0.2 and the sub-pack step from 0.2 to 1.
 */
package com.belrofen.video.module.common.omp

import com.belrofen.video.module.common.utils.ProjectUtils

class ProjectTemplatePackFetch(
    private val id: Int, type: Int,
    private val listener: OmpPackFetchListener,
    private val trackListener: TrackListener = TrackListener(type)
) : OmpPackFetch, BatchPackDownloadListener {
    
    private val helper by lazy { BatchPackDownloadHelper(listOf(id)) }
    private var subHelper: BatchPackDownloadHelper? = null
    
    private var stepProj: Boolean = true
    override var progress: Float = 0F
        private set
    
    private val subIds = mutableListOf<Int>()
    
    private fun fetchSubPack() {
        subIds.clear()
        // Sub-pack ids are read from the first data file path only.
        val path = OmpResource.getDataFilePaths(id).firstOrNull()
        if (path == null) {
            listener.onPackFetchFailure(
                id, -1, "resource[$id] data file paths is empty"
            )
            return
        }
        val ids = ProjectUtils.getResourceIDsFromFile(path).map { it.toInt() }
        // Only ids whose packs are not yet valid are queued for download.
        ids.forEach { subId ->
            if (!OmpResource.isPackValid(subId)) {
                subIds.add(subId)
            }
        }
        // There is nothing left to download, so the fetch completes here at full progress.
        if (subIds.isEmpty()) {
            progress = 1F
            listener.onPackFetchProgress(id, progress)
            listener.onPackFetchDone(id)
            
            trackListener.onPackFetchDone(id)
            return
        }
        // The step is switched before the download starts, so that callbacks are matched against
        // subIds.
        stepProj = false
        subHelper = BatchPackDownloadHelper(subIds)
        subHelper?.download(this)
    }
    
    override fun cancel() {
        // When no sub-pack batch exists, the project batch is cancelled instead.
        subHelper?.cancel() ?: helper.cancel()
    }
    
    override fun fetch() {
        if (OmpResource.isElementsValid(id)) {
            fetchSubPack()
            return
        }
        stepProj = true // 默认总是从proj开始
        helper.download(this)
    }
    
    
    override fun onBatchPackDownloadDone(ids: List<Int>) {
        if (stepProj) {
            if (ids.isEmpty()) return
            if (ids[0] != id) return
            fetchSubPack()
        } else {
            // Lists are compared by equality, so events count only when their ids equal subIds in
            // the same order.
            if (ids != subIds) return
            progress = 1F
            listener.onPackFetchProgress(id, progress)
            listener.onPackFetchDone(id)
            
            trackListener.onPackFetchDone(id)
        }
    }
    
    override fun onBatchPackDownloadFailure(ids: List<Int>, code: Int, msg: String) {
        if (stepProj) {
            if (ids.isEmpty()) return
            if (ids[0] != id) return
            listener.onPackFetchFailure(
                id, code, "step[${stepProj}]:$msg"
            )
            
            trackListener.onPackFetchFailure(
                id, code, "step[${stepProj}]:$msg"
            )
        } else {
            if (ids != subIds) return
            listener.onPackFetchFailure(
                id, code, "step[${stepProj}]:$msg"
            )
            
            trackListener.onPackFetchFailure(
                id, code, "step[${stepProj}]:$msg"
            )
        }
    }
    
    override fun onBatchPackDownloadProgress(ids: List<Int>, progress: Float) {
        if (stepProj) {
            if (ids.isEmpty()) return
            if (ids[0] != id) return
            // The project step fills only the first fifth, so 0.5 becomes 0.1.
            this.progress = progress * WEIGHT_PROJ
            listener.onPackFetchProgress(id, this.progress)
        } else {
            if (ids != subIds) return
            // For example, a sub-pack progress of 0.5 gives 0.2 + 0.8 * 0.5 = 0.6.
            this.progress = WEIGHT_PROJ + (1 - WEIGHT_PROJ) * progress
            listener.onPackFetchProgress(id, this.progress)
        }
    }
    
    companion object {
        private const val WEIGHT_PROJ = 0.2F
    }
    
}
