/*
 * Declares how resource packs are fetched: one OmpPackFetch per pack, picked by type in
 * newInstance, and listener interfaces for single-pack, batch and single-file results, each with
 * done, progress and failure calls.
 */
package com.belrofen.video.module.common.omp

/** One resource pack being fetched (its element info, then its files). */
interface OmpPackFetch {
    val progress: Float
    fun fetch()
    fun cancel()

    companion object {
        /** A template pack also fetches the packs its project uses. */
        fun newInstance(id: Int, type: Int, listener: OmpPackFetchListener): OmpPackFetch =
            if (type == ResourceType.TEMPLATE.value) ProjectTemplatePackFetch(id, type, listener)
            else NormalPackFetch(id, type, listener)
    }
}

interface OmpPackFetchListener {
    fun onPackFetchDone(id: Int)
    fun onPackFetchProgress(id: Int, progress: Float)
    fun onPackFetchFailure(id: Int, code: Int, msg: String)
}

enum class FetchStatus { OK, ING, ERROR }

interface BatchPackDownloadListener {
    fun onBatchPackDownloadDone(ids: List<Int>)
    fun onBatchPackDownloadFailure(ids: List<Int>, code: Int, msg: String)
    fun onBatchPackDownloadProgress(ids: List<Int>, progress: Float)
}

interface OmpFileDownloadListener {
    fun onFileDownloadDone(item: OmpDownloadItem)
    fun onFileDownloadFailure(item: OmpDownloadItem, code: Int, msg: String)
    fun onFileDownloadProgress(item: OmpDownloadItem, progress: Float)
}
