/*
 * Event for a loaded page: the server's current page, its total count and the page's items.
 */
package com.belrofen.video.module.common.omp

import java.io.Serializable

data class ResourcePageDone(
    val pageNo: Int = 0,
    val total: Int = -1,
    val list: List<ResourceNode>,
) : Serializable
