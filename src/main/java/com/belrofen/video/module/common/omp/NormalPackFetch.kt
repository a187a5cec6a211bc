/*
 * Fetches a single pack by id through a batch download helper and passes on the outcome. fetch
 * registers this object as the helper's listener. Each batch callback acts only when the first
 * reported id equals this id, then forwards to the listener. Done and failure results also go to
 * the track listener.
 */
package com.belrofen.video.module.common.omp

class NormalPackFetch(
    private val id: Int,
    val type: Int,
    private val listener: OmpPackFetchListener,
    private val trackListener: TrackListener = TrackListener(type),
) : OmpPackFetch, BatchPackDownloadListener {

    override var progress: Float = 0f
        private set

    /**
     * Built on first use, for a list holding only this id.
     */
    private val helper: BatchPackDownloadHelper by lazy { BatchPackDownloadHelper(listOf(id)) }

    override fun cancel() {
        helper.cancel()
    }

    override fun fetch() {
        helper.download(this)
    }

    override fun onBatchPackDownloadDone(ids: List<Int>) {
        if (ids.isNotEmpty() && ids[0] == id) {
            listener.onPackFetchDone(id)
            trackListener.onPackFetchDone(id)
        }
    }

    override fun onBatchPackDownloadFailure(ids: List<Int>, code: Int, msg: String) {
        if (ids.isNotEmpty() && ids[0] == id) {
            listener.onPackFetchFailure(id, code, msg)
            trackListener.onPackFetchFailure(id, code, msg)
        }
    }

    override fun onBatchPackDownloadProgress(ids: List<Int>, progress: Float) {
        if (ids.isNotEmpty() && ids[0] == id) {
            this.progress = progress
            listener.onPackFetchProgress(id, progress)
        }
    }
}
