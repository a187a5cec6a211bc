package com.belrofen.video.module.common.omp

import androidx.lifecycle.ViewModel

/**
 * The resource category tree of a screen (see CategoryTreeManager for the shared copy).
 */
class CategoryTreeModel : ViewModel() {
    companion object {
        /** The category of the recommended talking photos. */
        const val SLUG_RECOMMEND_TALKING_PHOTO = "recommend-talking-photo"

        /** The editor's backgrounds. */
        const val SLUG_BACKGROUND = "mobile-edit-background"

        /** The editor's stickers. */
        const val SLUG_STICKER = "mobile-edit-sticker"

        /** The node of [slug] in [nodes] or below them, depth first; null when absent. */
        fun findCategoryBySlug(nodes: List<CategoryNode>, slug: String): CategoryNode? {
            for (node in nodes) {
                if (node.slug == slug) return node
                node.children?.let { findCategoryBySlug(it, slug) }?.let { return it }
            }
            return null
        }
    }
}
