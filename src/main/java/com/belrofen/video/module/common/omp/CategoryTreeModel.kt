package com.belrofen.video.module.common.omp

import androidx.lifecycle.ViewModel

/**
 * The resource category tree of a screen (see CategoryTreeManager for the shared copy).
 */
class CategoryTreeModel : ViewModel() {
    companion object {
        /** The category of the recommended talking photos. */
        const val SLUG_RECOMMEND_TALKING_PHOTO = "recommend-talking-photo"

        /** The node with [slug] among [nodes] and their children, depth first; null when none has it. */
        fun findCategoryBySlug(nodes: List<CategoryNode>, slug: String): CategoryNode? {
            nodes.forEach { node ->
                if (node.slug == slug) return node
                node.children?.let { findCategoryBySlug(it, slug) }?.let { return it }
            }
            return null
        }
    }
}
