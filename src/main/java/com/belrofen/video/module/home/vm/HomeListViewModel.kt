package com.belrofen.video.module.home.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.omp.ResourcePageBody
import com.belrofen.video.module.common.omp.ResourceSearchBody
import com.belrofen.video.module.common.omp.ResourceVo
import com.belrofen.video.module.home.api.HomeApi
import com.xiaocydx.sample.invokeOnException
import com.xiaocydx.sample.launchSafely

/**
 * The template pages behind the details pager: a category's resources or a keyword's, a page of
 * PAGE_SIZE at a time. pageNo is the last page loaded; a caller that starts from a list it already
 * holds sets it, and the next call without refresh loads the page after it.
 */
class HomeListViewModel : ViewModel() {

    companion object {
        private const val PAGE_SIZE = 20
    }

    private val homeApi = RetrofitClient.create(HomeApi::class.java)

    /**
     * One page; an empty list or null (the request failed) ends the paging.
     */
    private val _homeListLiveData = MutableLiveData<ResourceVo?>()
    val homeListLiveData: LiveData<ResourceVo?>
        get() = _homeListLiveData

    var pageNo = 1

    fun getHomeList(refresh: Boolean, categoryId: Int) {
        load(refresh) { page -> ResourcePageBody(categoryId.toString(), page, PAGE_SIZE) }
    }

    fun queryKeyword(refresh: Boolean, keyword: String) {
        load(refresh) { page -> ResourceSearchBody(keyword, page = page, per_page = PAGE_SIZE) }
    }

    private fun load(refresh: Boolean, body: (Int) -> ResourcePageBody) {
        val page = if (refresh) 1 else pageNo + 1
        viewModelScope.launchSafely {
            val vo = homeApi.getHomeList(body(page))
            vo.list?.forEach { OmpResource.putFromResourceNode(it) }
            pageNo = page
            _homeListLiveData.value = vo
        }.invokeOnException {
            _homeListLiveData.value = null
        }
    }
}
