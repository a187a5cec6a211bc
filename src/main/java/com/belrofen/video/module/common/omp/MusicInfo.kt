package com.belrofen.video.module.common.omp

/**
 * What the voice list shows of a voice beside what its own entry holds.
 */
object MusicInfo {
    /** The name of the voice's first category (its language), "" when the voice isn't known. */
    fun getDefaultDesc(id: Int?): String =
        id?.let { OmpResource.getCategories(it) }?.firstOrNull()?.name.orEmpty()
}
