/*
 * Loads the category tree into main template categories exposed through LiveData, and fetches
 * blank project templates per category. getCategory must finish before getHorizontalTemplates,
 * getVerticalTemplates and slug2Id return anything useful. Those methods read _categoryLiveData,
 * hybridCategoryNode and defaultMainTemplates, which only getCategory sets.
 * getBlankProjectTemplate answers from projectTemplateCache when it can. Otherwise it queries
 * homeApi, registers the returned resources with OmpResource, parses the first one and caches the
 * result.
 */
package com.belrofen.video.module.home.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belrofen.video.module.common.CategoryTreeManager
import com.belrofen.video.module.common.helper.OmpResourceParser
import com.belrofen.video.module.common.http.CustomHttpException
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.omp.CategoryNode
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.omp.OmpSlug
import com.belrofen.video.module.common.omp.ResourcePageBody
import com.belrofen.video.module.common.project.ProjectConfigEntity
import com.belrofen.video.module.home.api.HomeApi
import com.xiaocydx.sample.launchSafely

import java.util.concurrent.CancellationException

class MainHomeViewModel : ViewModel() {
    /**
     * Children of the default main template node, set as a side effect of getCategory; slug2Id
     * returns null while this is null.
     */
    private var defaultMainTemplates: List<CategoryNode>? = null
    /**
     * Root-level hybrid node from the last getCategory run; it becomes null when the tree is
     * missing or has no hybrid slug.
     */
    private var hybridCategoryNode: CategoryNode? = null

    internal val homeApi = RetrofitClient.create(HomeApi::class.java)

    private val _categoryLiveData = MutableLiveData<List<CategoryNode>?>()
    val categoryLiveData: LiveData<List<CategoryNode>?>
        get() = _categoryLiveData

    // In-memory cache of blank project templates, keyed by category id
    internal val templateParser = OmpResourceParser()
    /**
     * Entries are added only after a successful parse and are never removed here, so a category
     * keeps its first pair for the life of the view model.
     */
    internal val projectTemplateCache = mutableMapOf<Int, Pair<Long, ProjectConfigEntity>>()

    /**
     * Walks two levels, hybrid to popular to popular vertical, matching slugs case-insensitively;
     * a missing node at either level yields null.
     */
    private fun getHybridVerticalCategoryNode(): CategoryNode? {
        val hybridPopularNode =
            hybridCategoryNode?.children?.find {
                it.slug.equals(OmpSlug.slugMobileHybridPopular, true)
            } ?: return null

        return hybridPopularNode.children?.find {
            it.slug.equals(OmpSlug.slugMobileHybridPopularVertical, true)
        }
    }

    fun getBlankProjectTemplate(
        categoryId: Int,
        before: () -> Unit,
        success: (Pair<Long, ProjectConfigEntity>) -> Unit,
        failure: (Throwable) -> Unit,
    ) {
        val cached = projectTemplateCache[categoryId]
        // A cache hit calls success right away on the caller's thread and skips before, so callers
        // must not rely on before always running.
        if (cached != null) {
            success(cached)
            return
        }
        before()
        viewModelScope.launchSafely {
            val resourceResp =
                homeApi.getHomeList(
                    ResourcePageBody(categoryId.toString(), 1, 20),
                )
            val resList = resourceResp.list
            // Resources are registered before the emptiness check; a null list is skipped and then
            // reported as empty.
            resList?.forEach { OmpResource.putFromResourceNode(it) }
            if (resList.isNullOrEmpty()) {
                throw CustomHttpException(-1, "resources is empty")
            }
            // A missing id falls back to 0, so resource id 0 is what gets parsed.
            val resourceId = (resList.first().id ?: 0).toLong()
            val project =
                templateParser.parseProject(resourceId)
                    ?: throw CustomHttpException(-1, "project is null")
            val result = resourceId to project
            projectTemplateCache[categoryId] = result
            success(result)
        }.invokeOnCompletion {
            // Cancellation, such as the view model being cleared, is swallowed; only real errors
            // reach failure.
            if (it != null && it !is CancellationException) {
                failure(it)
            }
        }
    }

    fun getCategory() {
        viewModelScope.launchSafely {
            val cacheTree = CategoryTreeManager.instance.getCateTree()
            hybridCategoryNode =
                cacheTree?.name?.find {
                    OmpSlug.slugMobileHybrid == it.slug
                }
            val mainTemplateCategories =
                cacheTree?.name?.find {
                    OmpSlug.slugMaiTemplate == it.slug
                }?.let { node ->
                    node.children?.map { childNode ->
                        val slugKey = childNode.slug
                        if (OmpSlug.slugDefaultMainTemplate == slugKey) {
                            defaultMainTemplates = childNode.children
                        }
                        childNode
                    }?.filter {
                        it.slug != OmpSlug.slugDefaultMainTemplate &&
                            OmpSlug.slugSearchRecommend != it.slug
                    }
                }
            _categoryLiveData.value = mainTemplateCategories
        }.invokeOnCompletion {
            if (it != null && it !is CancellationException) {
                // On error observers get null, the same value as when the tree or main template
                // node is missing.
                _categoryLiveData.value = null
            }
        }
    }

    fun getHorizontalTemplates(): List<CategoryNode> {
        val categoryList = _categoryLiveData.value ?: return arrayListOf()
        return categoryList.filter { node ->
            val horizontalNode = node.children?.find {
                it.slug?.endsWith(OmpSlug.flagHorizontalTemplate) == true
            }
            val total = horizontalNode?.total
            // Parses as (total ?: 0) > 0, so a missing horizontal child or null total excludes the
            // category.
            total ?: 0 > 0
        }
    }

    fun getVerticalTemplates(): List<CategoryNode> {
        val categoryList = _categoryLiveData.value ?: return arrayListOf()
        return categoryList.filter { node ->
            val verticalNode =
                node.children?.find {
                    it.slug?.endsWith(OmpSlug.flagVerticalTemplate) == true
                }
            // A category with no vertical child has a null slug and takes this branch, giving
            // false.
            if (verticalNode?.slug != OmpSlug.slugPopularVerticalComponentTemplate) {
                verticalNode?.total ?: 0 > 0
            } else {
                // The popular vertical category also shows the hybrid popular vertical node when it has content
                val popularVerticalCategory = getHybridVerticalCategoryNode()
                if (popularVerticalCategory != null && popularVerticalCategory.total ?: 0 > 0) {
                    // The identity check keeps repeated calls from adding the hybrid node twice;
                    // the add mutates the children of the list held by _categoryLiveData.
                    if (node.children?.any { it === popularVerticalCategory } != true) {
                        node.children?.add(popularVerticalCategory)
                    }
                    // Returns true even when children is null and nothing was added.
                    true
                } else {
                    verticalNode?.total ?: 0 > 0
                }
            }
        }
    }

    fun hasCategoryCache(): Boolean = CategoryTreeManager.instance.getTree() != null

    fun slug2Id(isVertical: Boolean): Int? {
        val defaultMainTemplates = defaultMainTemplates ?: return null
        val findSlug = if (isVertical) OmpSlug.slugVerticalVideo else OmpSlug.slugHorizontalVideo
        val category =
            defaultMainTemplates.find {
                // Picks the first default child with the wanted orientation slug and a positive
                // total; a zero or null total is treated as absent.
                it.slug == findSlug && (it.total ?: 0) > 0
            }
        return category?.id
    }
}
