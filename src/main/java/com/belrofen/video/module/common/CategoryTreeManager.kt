package com.belrofen.video.module.common

import com.belrofen.video.module.common.lang.LanguageInstance
import com.belrofen.video.module.common.omp.CategoryTreeVo
import com.belrofen.video.module.common.omp.Omp
import com.belrofen.video.module.common.omp.CategoryTreeModel
import com.belrofen.video.module.common.omp.OmpSlug

/**
 * Keeps the resource category tree once fetched, so later screens read it without a request.
 */
class CategoryTreeManager private constructor() {
    @Volatile
    private var cachedTree: CategoryTreeVo? = null

    fun getTree(): CategoryTreeVo? = cachedTree

    /** The cached tree, or the tree fetched now (then cached). */
    suspend fun getCateTree(): CategoryTreeVo? =
        cachedTree ?: Omp.api.categoryTree(LanguageInstance.ompLang())?.also { cachedTree = it }

    /** The id of the avatar category that avatar searches look in; "" when the tree has none. */
    suspend fun getSearchAvatarId(): String = getCateTree()?.name
        ?.let { CategoryTreeModel.findCategoryBySlug(it, OmpSlug.slugHomeAvatar) }?.id?.toString().orEmpty()

    companion object {
        val instance: CategoryTreeManager by lazy { CategoryTreeManager() }
    }
}
