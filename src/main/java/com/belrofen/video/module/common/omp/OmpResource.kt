package com.belrofen.video.module.common.omp

import java.util.concurrent.ConcurrentHashMap

/**
 * What the app knows of one OMP resource: what the lists said of it and, once its pack has been
 * downloaded, the files of that pack.
 */
class OmpResource(
    val id: Int,
    val type: Int?,
    val slug: String?,
    val title: String?,
    val dataFilePaths: List<String> = emptyList(),
) {
    companion object {
        private val resources = ConcurrentHashMap<Int, OmpResource>()

        /** Records a listed resource; the files of a pack already known stay. */
        fun putFromResourceNode(node: ResourceNode) {
            val id = node.id ?: return
            val known = resources[id]
            resources[id] = OmpResource(id, node.type, node.slug, node.title, known?.dataFilePaths.orEmpty())
        }

        fun get(id: Int): OmpResource? = resources[id]

        fun getDataFilePaths(id: Int): List<String> = resources[id]?.dataFilePaths.orEmpty()
    }
}
