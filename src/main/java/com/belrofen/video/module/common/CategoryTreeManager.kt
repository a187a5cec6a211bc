package com.belrofen.video.module.common

import com.belrofen.video.module.common.lang.LanguageInstance
import com.belrofen.video.module.common.omp.CategoryTreeVo
import com.belrofen.video.module.common.omp.Omp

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

    companion object {
        val instance: CategoryTreeManager by lazy { CategoryTreeManager() }
    }
}
