package com.belrofen.video.module.search.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrofen.video.module.common.CategoryTreeManager
import com.belrofen.video.module.common.omp.HotSearchEntity
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.omp.OmpSlug
import com.belrofen.video.module.common.omp.ResourceNode
import com.belrofen.video.module.common.omp.ResourcePageBody
import com.belrofen.video.module.common.omp.ResourceSearchBody
import com.belrofen.video.module.common.omp.ResourceVo
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.search.api.SearchApi
import com.belrofen.video.module.search.db.SearchModuleRoomAccessor
import com.belrofen.video.module.search.entity.HistorySearchEntity
import com.xiaocydx.sample.invokeOnException
import com.xiaocydx.sample.launchSafely
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The template search: the history kept in the search database, the server's hot keywords, the
 * recommended templates of the search-recommend category, and the paged keyword results.
 */
class SearchViewModel : ViewModel() {

    companion object {
        private const val MAX_HISTORY = 10
        private const val PAGE_SIZE = 20
    }

    private val searchApi = RetrofitClient.create(SearchApi::class.java)

    private val _searchHistoryLiveData = MutableLiveData<List<String>>()
    val searchHistoryLiveData: LiveData<List<String>>
        get() = _searchHistoryLiveData

    private val _hotKeywordLiveData = MutableLiveData<List<HotSearchEntity>>()
    val hotKeywordLiveData: LiveData<List<HotSearchEntity>>
        get() = _hotKeywordLiveData

    private val _recommendLiveData = MutableLiveData<List<ResourceNode>>()
    val recommendLiveData: LiveData<List<ResourceNode>>
        get() = _recommendLiveData

    /**
     * One page of results; null when the request failed.
     */
    private val _searchListLiveData = MutableLiveData<ResourceVo?>()
    val searchListLiveData: LiveData<ResourceVo?>
        get() = _searchListLiveData

    private val _showLoading = MutableLiveData<Boolean>()
    val showLoading: LiveData<Boolean>
        get() = _showLoading

    /** The keyword of the results shown. */
    var keyword: String = ""
        private set

    /** True while the page shown is the first of its keyword. */
    var isRefresh = true
        private set

    private var pageNo = 1

    fun queryHisSearchList() {
        viewModelScope.launchSafely {
            val list = withContext(Dispatchers.IO) {
                SearchModuleRoomAccessor.getHistorySearchDao().queryAll()
            }
            _searchHistoryLiveData.value = list.map { it.content }
        }
    }

    /**
     * A blank keyword is not kept. A keyword searched again moves to the front, and only the
     * newest MAX_HISTORY are kept.
     */
    fun doSaveDb(content: String) {
        val keyword = content.trim()
        if (keyword.isEmpty()) return
        viewModelScope.launchSafely {
            withContext(Dispatchers.IO) {
                val dao = SearchModuleRoomAccessor.getHistorySearchDao()
                dao.deleteByContent(keyword)
                dao.insert(HistorySearchEntity(content = keyword))
                dao.queryAll().drop(MAX_HISTORY).forEach { dao.deleteByContent(it.content) }
            }
        }
    }

    fun clearAllSearchRecord() {
        viewModelScope.launchSafely {
            withContext(Dispatchers.IO) {
                SearchModuleRoomAccessor.getHistorySearchDao().deleteAll()
            }
            _searchHistoryLiveData.value = emptyList()
        }
    }

    /**
     * The server's hot keywords; a failed request leaves the section empty.
     */
    fun quertSearchKeyword() {
        viewModelScope.launchSafely {
            _hotKeywordLiveData.value =
                searchApi.getKeywords().orEmpty().filter { !it.keyword.isNullOrBlank() }
        }.invokeOnException {
            _hotKeywordLiveData.value = emptyList()
        }
    }

    /**
     * The templates of the search-recommend category, found in the category tree.
     */
    fun quertRecommend() {
        viewModelScope.launchSafely {
            val node = CategoryTreeManager.instance.getCateTree()?.name
                ?.flatMap { listOf(it) + it.children.orEmpty() }
                ?.find { OmpSlug.slugSearchRecommend == it.slug }
            val categoryId = node?.id
            if (categoryId == null) {
                _recommendLiveData.value = emptyList()
                return@launchSafely
            }
            val list = searchApi.getHomeList(ResourcePageBody(categoryId.toString(), 1, PAGE_SIZE))?.list.orEmpty()
            list.forEach { OmpResource.putFromResourceNode(it) }
            _recommendLiveData.value = list
        }.invokeOnException {
            _recommendLiveData.value = emptyList()
        }
    }

    /**
     * Starts the results of keyword at page 1.
     */
    fun startQuery(keyword: String) {
        this.keyword = keyword
        pageNo = 1
        isRefresh = true
        _showLoading.value = true
        query()
    }

    fun loadMore() {
        pageNo++
        isRefresh = false
        query()
    }

    /**
     * A blank keyword finds nothing, without asking the server.
     */
    private fun query() {
        val keyword = keyword.trim()
        val page = pageNo
        viewModelScope.launchSafely {
            // The home templates' category: not the avatars, voices or the editor's templates.
            val categoryId = CategoryTreeManager.instance.getCateTree()?.name?.find { OmpSlug.slugMaiTemplate == it.slug }?.id
            val vo = if (keyword.isEmpty()) {
                ResourceVo(emptyList())
            } else {
                searchApi.getHomeList(ResourceSearchBody(keyword, categoryId?.toString().orEmpty(), page, PAGE_SIZE))
                    ?: ResourceVo(emptyList())
            }
            vo.list?.forEach { OmpResource.putFromResourceNode(it) }
            _showLoading.value = false
            _searchListLiveData.value = vo
        }.invokeOnException {
            // The page is asked again on the next load-more.
            if (!isRefresh) pageNo--
            _showLoading.value = false
            _searchListLiveData.value = null
        }
    }
}
