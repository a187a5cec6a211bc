/*
 * Keeps at most one fetcher per pack id, starts a fetch when asked, and passes each fetcher's
 * done, failure and progress callbacks on to every registered listener. The manager is itself the
 * listener given to each new fetcher, so a finished or failed id loses its fetcher before
 * listeners hear of it. Bad arguments and packs that are already valid are reported through a
 * main-looper post, so the returned status comes before the callback.
 */
package com.belrofen.video.module.common.omp

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList

object OmpPackMgr : OmpPackFetchListener {
    private val fetchers = HashMap<Int, OmpPackFetch>()

    private val listeners = CopyOnWriteArrayList<OmpPackFetchListener>()

    fun addOmpPackageFetchListener(listener: OmpPackFetchListener) {
        if (listeners.contains(listener)) {
            return
        }
        listeners.add(listener)
    }

    fun cancel(id: Int) {
        // When no fetcher exists for the id, this returns without touching the map.
        fetchers[id]?.cancel() ?: return
        fetchers.remove(id)
    }

    fun cancelAll() {
        // Listeners are cleared as well, so later callbacks reach no one until listeners register
        // again.
        listeners.clear()
        fetchers.iterator().forEach { it.value.cancel() }
        fetchers.clear()
    }

    fun fetch(id: Int, type: Int): FetchStatus {
        if (id <= 0 || type < 0) {
            Handler(Looper.getMainLooper()).post {
                onPackFetchFailure(id, type, "reason: id <= 0 || type < 0")
            }
            return FetchStatus.ERROR
        }
        if (OmpResource.isPackValid(id)) {
            Handler(Looper.getMainLooper()).post { onPackFetchDone(id) }
            return FetchStatus.OK
        }

        // A second request for an id that is already being fetched starts nothing and returns ING.
        if (fetchers.containsKey(id)) {
            return FetchStatus.ING
        }

        val fetcher = OmpPackFetch.newInstance(id, type, this)
        fetchers[id] = fetcher
        fetcher.fetch()
        return FetchStatus.OK
    }

    /**
     * Returns null when no fetcher is active for the id, including after it has finished or
     * failed.
     */
    fun getProgress(resId: Int): Float? {
        return fetchers[resId]?.progress
    }

    fun removeOmpPackFetchListener(listener: OmpPackFetchListener) {
        listeners.remove(listener)
    }

    override fun onPackFetchDone(id: Int) {
        fetchers.remove(id)
        listeners.forEach { it.onPackFetchDone(id) }
    }

    override fun onPackFetchFailure(id: Int, code: Int, msg: String) {
        fetchers.remove(id)
        listeners.forEach { it.onPackFetchFailure(id, code, msg) }
    }

    override fun onPackFetchProgress(id: Int, progress: Float) {
        listeners.forEach { it.onPackFetchProgress(id, progress) }
    }
}
