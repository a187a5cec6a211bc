package com.belrofen.video.module.common.omp

/**
 * The keyword search body of v1/dispatch/search/resources: a page body with a keyword.
 */
class ResourceSearchBody(
    val keyword: String = "",
    category_id: String = "",
    page: Int = 1,
    per_page: Int = 50,
) : ResourcePageBody(category_id, page, per_page)
