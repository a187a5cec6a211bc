package com.belrofen.video.module.common.omp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.xiaocydx.sample.launchSafely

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

        /** The voices of the editor's voice picker (one tab per category below it). */
        const val SLUG_LOCAL_VIDEO_VOICE = "mobile-tts-voice"

        /** The editor's template, avatar and voice lists (ResourceListBottomFragment). */
        const val SLUG_TEMPLATE = "mobile-edit-template"
        const val SLUG_AVATAR = "mobile-home-avatar"
        const val SLUG_VOICE = SLUG_LOCAL_VIDEO_VOICE

        /** The editor's scene templates (TemplateListBottomFragment): categories, each with a sub-category per orientation. */
        const val SLUG_SCENE = "mobile-edit-scene"

        /** The text style panel's text art. */
        const val SLUG_TEXT_STYLE = "mobile-edit-text-style"

        /** The node of [slug] in [nodes] or below them, depth first; null when absent. */
        fun findCategoryBySlug(nodes: List<CategoryNode>, slug: String): CategoryNode? {
            for (node in nodes) {
                if (node.slug == slug) return node
                node.children?.let { findCategoryBySlug(it, slug) }?.let { return it }
            }
            return null
        }
    }

    private val _tree = MutableLiveData<List<CategoryNode>>()
    val tree: LiveData<List<CategoryNode>> = _tree

    /** Loads the category tree from the server. */
    val fetch: () -> Unit = {
        viewModelScope.launchSafely { _tree.value = Omp.api.categoryTree()?.name.orEmpty() }
    }
}
