/*
 * Serializable paging metadata: total, current page, page size, each nullable.
 */
package com.belrofen.video.module.common.omp

import java.io.Serializable

data class Pagination(
    val total: Int? = 0,
    val current_page: Int? = 0,
    val per_page: Int? = 0,
) : Serializable
