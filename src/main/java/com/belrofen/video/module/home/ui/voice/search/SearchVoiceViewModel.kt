/*
 * Keeps the voice search history as a JSON list in its own MMKV store and publishes it when asked.
 * startQuery and loadMore set the keyword and pageNo, then query finds the voice category by its
 * slug and asks SearchApi for that page. Results and failures both go to searchListLiveData, and
 * showLoading is cleared either way. Saving a record does not republish the history;
 * querySearchHistories has to be called again.
 */
package com.belrofen.video.module.home.ui.voice.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrofen.video.module.common.CategoryTreeManager
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.omp.ResourceSearchBody
import com.belrofen.video.module.common.omp.ResourceVo
import com.belrofen.video.module.search.api.SearchApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.xiaocydx.sample.invokeOnException
import com.xiaocydx.sample.launchSafely

/**
 * The voice search: the keywords searched before (newest first, kept in MMKV) and the paged
 * voices of the voice category whose title holds the keyword.
 */
class SearchVoiceViewModel : ViewModel() {

    companion object {
        private const val SLUG_VOICE = "mobile-tts-voice"
        private const val KEY_HISTORY = "history"
        private const val MAX_HISTORY = 10
        private const val PAGE_SIZE = 20
    }

    private val searchApi = RetrofitClient.create(SearchApi::class.java)
    /**
     * The history lives in its own MMKV store, apart from other saved values.
     */
    private val historyStore = MMKV.mmkvWithID("SearchVoiceHistory")

    private val _searchHistoryLiveData = MutableLiveData<List<String>>()
    val searchHistoryLiveData: LiveData<List<String>> get() = _searchHistoryLiveData

    private val _showLoading = MutableLiveData<Boolean>()
    val showLoading: LiveData<Boolean> get() = _showLoading

    /** One page of voices; null when the request failed. */
    private val _searchListLiveData = MutableLiveData<ResourceVo?>()
    val searchListLiveData: LiveData<ResourceVo?> get() = _searchListLiveData

    /** The page of the results shown last; 1 for a new search. */
    var pageNo = 1
        private set
    private var keyword = ""

    /**
     * No stored history gives an empty list.
     */
    private fun histories(): List<String> = historyStore.decodeString(KEY_HISTORY)?.let {
        Gson().fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type)
    }.orEmpty()

    fun querySearchHistories() {
        _searchHistoryLiveData.value = histories()
    }

    /** A blank keyword is not kept; one searched again moves to the front. */
    fun saveSearchRecord(content: String) {
        val keyword = content.trim()
        if (keyword.isEmpty()) return
        // Saving "b" over [a, b, c] gives [b, a, c]. An eleventh distinct keyword drops the
        // oldest.
        val list = (listOf(keyword) + histories().filter { it != keyword }).take(MAX_HISTORY)
        historyStore.encode(KEY_HISTORY, Gson().toJson(list))
    }

    fun clearAllSearchRecord() {
        historyStore.remove(KEY_HISTORY)
        // Clearing publishes the empty list at once, unlike saving.
        _searchHistoryLiveData.value = emptyList()
    }

    fun startQuery(keyword: String) {
        // Stored trimmed, so a keyword of spaces alone becomes blank and query returns an empty
        // page without a request.
        this.keyword = keyword.trim()
        pageNo = 1
        // Only a new search raises showLoading; load-more does not.
        _showLoading.value = true
        query()
    }

    fun loadMore() {
        // pageNo moves before the request, and a failure moves it back.
        pageNo++
        query()
    }

    private fun query() {
        // The page is captured before launching, so the failure handler acts on this request's
        // page.
        val page = pageNo
        viewModelScope.launchSafely {
            // The voice category is the entry with this slug among the top-level categories and
            // their children.
            val categoryId = CategoryTreeManager.instance.getCateTree()?.name
                ?.flatMap { listOf(it) + it.children.orEmpty() }
                ?.find { it.slug == SLUG_VOICE }?.id
            // With no voice category or an empty keyword, the result is an empty page and no
            // request is sent.
            val vo = if (categoryId == null || keyword.isEmpty()) {
                ResourceVo(emptyList())
            } else {
                searchApi.getHomeList(ResourceSearchBody(keyword, categoryId.toString(), page, PAGE_SIZE))
                    ?: ResourceVo(emptyList())
            }
            vo.list?.forEach { OmpResource.putFromResourceNode(it) }
            _showLoading.value = false
            _searchListLiveData.value = vo
        }.invokeOnException {
            // The page is asked again on the next load-more.
            if (page > 1) pageNo--
            _showLoading.value = false
            // Null tells observers that the request failed, as distinct from an empty page.
            _searchListLiveData.value = null
        }
    }
}
