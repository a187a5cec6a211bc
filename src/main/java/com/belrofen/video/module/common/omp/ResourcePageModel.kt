/*
 * Loads a category's resources page by page and publishes each outcome through LiveData.
 * requestPage starts one coroutine that fetches the current page and retries on failure. On
 * success it moves pageNo and total from the server pagination and stores every node in
 * OmpResource. It then posts a done or failure event. pageDataRequest must be assigned before the
 * first requestPage call, which the factory does. requestReset restarts paging from page one.
 */
package com.belrofen.video.module.common.omp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.ceil

class ResourcePageModel(
    var catID: Int,
    var type: Int,
) : ViewModel() {
    internal lateinit var pageDataRequest: PageDataRequest
    private var requestJob: Job? = null
    private var requesting: Boolean = false
    private val _requestDone: MutableLiveData<ResourcePageDone> = MutableLiveData()
    private val _requestNoNextPage: MutableLiveData<Unit> = MutableLiveData()
    private val _requestFailure: MutableLiveData<ResourcePageFailure> = MutableLiveData()

    var total: Int = -1
    var pageNo: Int = 1

    companion object {
        /**
         * Shared by all instances, so each type is tracked only once, by whichever outcome, done
         * or failure, arrives first.
         */
        var trackedTypes = arrayListOf<Int>()

        /**
         * Assumes 50 items per page; for example, a total of 120 gives ceil(2.4) = 3 pages.
         */
        private fun maxPageNo(total: Int): Int {
            return ceil(total * 1.0F / 50).toInt()
        }

        /**
         * A total of zero or below means the total is not yet known, so it never counts as the
         * last page. With total 120 and pageNo 4, this returns true.
         */
        fun isLastPage(pageNo: Int, total: Int): Boolean {
            return total > 0 && pageNo > maxPageNo(total)
        }

        /**
         * retry wait duration
         */
        private const val retryInterval: Long = 500

        /**
         * max retry count
         */
        private const val retryMaxCnt: Int = 1
    }

    private fun categoryLoadDoneTrack(duration: Long) {
        if (trackedTypes.contains(type).not()) {
            OmpTrack.assetsLoadDoneTrack(type, duration)
            trackedTypes.add(type)
        }
    }

    private fun categoryLoadFailureTrack(code: Int, msg: String, duration: Long) {
        if (trackedTypes.contains(type).not()) {
            OmpTrack.assetsLoadFailureTrack(type, code, msg, duration)
            trackedTypes.add(type)
        }
    }

    /**
     * Passes this model's catID to the configured request source. Reading the lateinit
     * pageDataRequest before it is assigned throws.
     */
    private suspend fun requestPageData(pageNo: Int, pageSize: Int): ResourcePageData {
        return pageDataRequest.let { pageDataRequest ->
            pageDataRequest.request.requestPageData(catID, pageNo, pageSize)
        }
    }

    val requestDone: LiveData<ResourcePageDone> get() = _requestDone

    val requestFailure: LiveData<ResourcePageFailure> get() = _requestFailure

    val requestNoNextPage: LiveData<Unit> get() = _requestNoNextPage

    /**
     * Calls made while a fetch is running are ignored. Once past the last page, observers get
     * requestNoNextPage instead of a fetch.
     */
    fun requestPage(pageSize: Int = 50) {
        if (requesting) {
            Omp.Log.d("page no:${pageNo} requesting")
            return
        }
        if (isLastPage(pageNo, this.total)) {
            Omp.Log.d("page no:${pageNo} out of range")
            _requestNoNextPage.value = Unit
            return
        }
        requestJob?.cancel()
        // Runs on the main dispatcher, so requesting, pageNo and total change on the main thread
        // only.
        requestJob = viewModelScope.launch(Dispatchers.Main) {
            val requestStartTime = System.currentTimeMillis()
            requesting = true
            var pageData = requestPageData(pageNo, pageSize)
            var timeCnt = 0
            // With retryMaxCnt 1, the loop runs while timeCnt is 0 and then 1. That allows up to
            // three attempts, 500 ms apart.
            while (timeCnt <= retryMaxCnt && !pageData.done) {
                delay(retryInterval)
                pageData = requestPageData(pageNo, pageSize)
                timeCnt++
            }
            requesting = false
            if (!pageData.done) {
                categoryLoadFailureTrack(
                    pageData.err.code ?: -1,
                    pageData.err.msg ?: "",
                    System.currentTimeMillis() - requestStartTime
                )
                // requestPageData failure
                _requestFailure.postValue(ResourcePageFailure(pageNo, pageData.err))
                return@launch
            }
            // The next page is the server's current_page plus 1. Without pagination, total becomes
            // 0, which turns off the last-page check, and pageNo becomes 1.
            pageData.vo.pagination.apply {
                total = this?.total ?: 0
                pageNo = (this?.current_page ?: 0) + 1
            }
            pageData.vo.list?.forEach {
                OmpResource.putFromResourceNode(it)
            }
            categoryLoadDoneTrack(System.currentTimeMillis() - requestStartTime)
            // requestPageData done
            _requestDone.postValue(
                ResourcePageDone(
                    pageData.vo.pagination?.current_page ?: 0,
                    pageData.vo.pagination?.total ?: 0,
                    pageData.vo.list ?: emptyList(),
                )
            )
        }.also { job ->
            job.invokeOnCompletion {
                // The identity check stops the completion of a cancelled older job from clearing
                // the state of the job that replaced it.
                if (requestJob === job) {
                    requesting = false
                    requestJob = null
                }
            }
        }
    }

    /**
     * Clearing requesting gets past the in-flight guard, and requestPage then cancels the running
     * job. Page 1 never exceeds the page count of a positive total, so this fetch always starts.
     */
    fun requestReset() {
        requesting = false
        pageNo = 1
        requestPage()
    }
}
