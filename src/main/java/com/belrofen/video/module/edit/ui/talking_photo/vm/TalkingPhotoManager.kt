/*
 * Pages through talking-photo resources for one category and publishes each page on a shared flow.
 * getList resolves the category id once, from the cached category tree or else the remote tree
 * API. It then requests a page of 20, records each node in OmpResource and dataList, emits the
 * page and advances pageNo. A null emission means that no category was found or that the job
 * failed with an error other than cancellation. clear resets all paging state and cancels the
 * scope, which the next getList recreates lazily.
 */
package com.belrofen.video.module.edit.ui.talking_photo.vm

import android.util.Log
import com.belrofen.video.module.common.CategoryTreeManager
import com.belrofen.video.module.common.extensions.tryCatch
import com.belrofen.video.module.common.lang.LanguageInstance
import com.belrofen.video.module.common.omp.CategoryNode
import com.belrofen.video.module.common.omp.CategoryTreeModel
import com.belrofen.video.module.common.omp.Omp
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.omp.ResourceNode
import com.belrofen.video.module.common.omp.ResourcePageBody
import com.belrofen.video.module.common.omp.ResourceVo
import com.xiaocydx.sample.launchSafely
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow

object TalkingPhotoManager {

    private var scope: CoroutineScope? = null
    var categoryId: Int? = null
    var pageNo = 1
        private set
    /**
     * No replay or buffer is configured, so a page emitted while nothing collects is dropped.
     */
    val listSharedFlow = MutableSharedFlow<ResourceVo?>()
    var dataList: MutableList<ResourceNode> = mutableListOf()

    private val pageSize = 20

    var selectPosition = 0
    var isLastPage = false

    /**
     * The cached tree is searched first, and the remote tree is fetched only when the cache is
     * null; action runs only when the slug matches a category.
     */
    private suspend fun initCategoryTreeModel(slug: String, action: (category: CategoryNode) -> Unit) {
        val categoryTree = CategoryTreeManager.instance.getTree()
        if (categoryTree != null) {
            val category = categoryTree.name?.let { CategoryTreeModel.findCategoryBySlug(it, slug) }
            if (category != null) {
                action(category)
            }
            Log.d("initCategoryTreeModel", "status tree  size = ${categoryTree.name?.size}")
        } else {
            val categoryTreeModel = Omp.api.categoryTree(LanguageInstance.ompLang())
            categoryTreeModel?.name?.let { CategoryTreeModel.findCategoryBySlug(it, slug) }?.let {
                action(it)
            }
        }
    }

    fun getList(refresh: Boolean) {
        if (scope == null) {
            scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        }
        // A refresh restarts at page 1 and empties dataList before launching, so the reloaded page
        // is not appended to stale nodes.
        if (refresh) {
            pageNo = 1
            synchronized(dataList) { dataList.clear() }
        }
        scope?.launchSafely {
            if (categoryId == null) {
                initCategoryTreeModel(CategoryTreeModel.SLUG_RECOMMEND_TALKING_PHOTO) {
                    categoryId = it.id
                }
            }
            // The id is still null here when the slug was not found; emitting null lets collectors
            // stop waiting.
            if (categoryId == null) {
                listSharedFlow.emit(null)
                return@launchSafely
            }
            val resourcePageBody = ResourcePageBody(
                category_id = "$categoryId",
                page = pageNo,
                per_page = pageSize
            )

            val res = Omp.api.resourcePage(resourcePageBody)
            res?.list?.forEach {
                OmpResource.putFromResourceNode(it)
                // Locked because this runs on Dispatchers.Default while clear or a refresh may
                // clear the list from another thread.
                synchronized(dataList) { dataList.add(it) }
            }

            listSharedFlow.emit(res)

            // For example, two loads after a refresh leave pageNo at 3, ready for the third page.
            pageNo += 1

        }?.invokeOnCompletion {
            if (it != null && it !is CancellationException) {
                it.printStackTrace()
                scope?.launchSafely {
                    listSharedFlow.emit(null)
                }
            }
        }
    }

    fun clear() {
        tryCatch {
            synchronized(dataList) { dataList.clear() }
            selectPosition = 0
            isLastPage = false
            categoryId = null
            pageNo = 1
            // Cancelled jobs finish with CancellationException, so the completion handler emits
            // nothing for them.
            scope?.cancel()
            scope = null
        }
    }

}
