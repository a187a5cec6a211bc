package com.belrofen.video.module.edit.models

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.belrofen.video.module.common.CategoryTreeManager
import com.belrofen.video.module.common.omp.CategoryNode
import com.belrofen.video.module.common.omp.CategoryTreeModel
import com.xiaocydx.sample.launchSafely

/** Runs [block] with the node of [slug] in the category tree (fetched once, then cached); not when absent. */
fun initCategoryTreeModel(fragment: Fragment, slug: String, block: (CategoryNode) -> Unit) {
    fragment.lifecycleScope.launchSafely {
        CategoryTreeManager.instance.getCateTree()?.name
            ?.let { CategoryTreeModel.findCategoryBySlug(it, slug) }
            ?.let(block)
    }
}
