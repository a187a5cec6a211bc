package com.belrofen.video.module.common.omp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.xiaocydx.sample.launchSafely

/**
 * The pages of one category's resources, fetched one after the other (NormalPagesRequestFactory)
 * into [data]; each fetched page is announced on [fetchedMore] as (first position, count).
 */
class ResourcePagesModel(private val catID: Int, private val type: Int) : ViewModel() {
    private val request: PagesRequestFactory = NormalPagesRequestFactory()
    val data = ResourcePagesData()
    val status = ResourcePageFetchStatus()
    private val _fetchedMore = MutableLiveData<Pair<Int, Int>>()
    val fetchedMore: LiveData<Pair<Int, Int>> get() = _fetchedMore
    private var fetching = false

    /** Fetches the next page unless one is on its way or all are in. */
    val fetchMore: () -> Unit = fetch@{
        val loaded = data.pages?.values?.sumOf { it.size } ?: 0
        if (fetching || (data.total in 0..loaded)) return@fetch
        fetching = true
        val pageNo = (data.pages?.size ?: 0) + 1
        viewModelScope.launchSafely {
            val vo = request.request(catID, pageNo)
            val list = vo?.list ?: emptyList()
            list.forEach { OmpResource.putFromResourceNode(it) }
            data.total = vo?.pagination?.total ?: loaded
            data.pages?.put(pageNo, list)
            status.pageNo = pageNo
            status.total = data.total
            _fetchedMore.value = loaded to list.size
        }.invokeOnCompletion { fetching = false }
    }
}
