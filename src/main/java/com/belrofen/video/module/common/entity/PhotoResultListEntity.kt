/*
 * One page of photo results with its pagination, plus a mutable isRefresh flag that starts as
 * true.
 */
package com.belrofen.video.module.common.entity

import com.belrofen.video.module.common.omp.Pagination
import java.io.Serializable

data class PhotoResultListEntity(
    val list: List<PhotoResultEntity>? = null,
    val pagination: Pagination? = null,
    var isRefresh: Boolean = true,
) : Serializable
