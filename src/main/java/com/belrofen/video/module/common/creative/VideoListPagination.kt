/*
 * Nullable paging counters for a video list, each defaulting to zero.
 */
package com.belrofen.video.module.common.creative

import java.io.Serializable

data class VideoListPagination(
    val total: Int? = 0,
    val page: Int? = 0,
    val per_page: Int? = 0
) : Serializable
