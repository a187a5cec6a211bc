package com.belrofen.video.module.common.utils

import com.belrofen.video.module.common.omp.ResourceNode

/**
 * Keeps the ids of the resources a paged list has shown, so that a later page doesn't show one
 * again; a refresh starts over.
 */
class HistoryResourceHelper {
    private val shownIds = mutableSetOf<Int>()

    fun filterHistoryList(isRefresh: Boolean, list: List<ResourceNode>?): List<ResourceNode> {
        if (isRefresh) shownIds.clear()
        return list.orEmpty().filter { node -> node.id == null || shownIds.add(node.id) }
    }
}
