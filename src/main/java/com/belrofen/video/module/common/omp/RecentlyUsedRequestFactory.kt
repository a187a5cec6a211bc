/*
 * Fetches a page of resources for the recently used ids, then reorders and filters the response to
 * match them.
 */
package com.belrofen.video.module.common.omp

class RecentlyUsedRequestFactory(
    private val resourceType: Int,
    private val recentlyUsedResourceIds: List<String>,
) : PageRequestFactory() {

    override suspend fun request(catID: Int, pageNo: Int, pageSize: Int): ResourceVo {
        // Joins the ids with commas, e.g. ["3","7"] gives "3,7".
        val ids = recentlyUsedResourceIds.fold("") { str, item ->
            val flag = if (recentlyUsedResourceIds.size - 1 == recentlyUsedResourceIds.indexOf(item)) {
                ""
            } else {
                ","
            }
            "$str$item$flag"
        }
        // With no ids, no request is made and an empty result is returned.
        if (ids.isEmpty()) {
            return ResourceVo()
        }

        val requestBody = ResourcePageBody(
            page = pageNo,
            per_page = pageSize,
            id = ids
        )
        val resourceVo = Omp.api.resourcePage(requestBody) ?: ResourceVo()
        try {
            // Keep the recently used order and only nodes of the requested type
            val list = mutableListOf<ResourceNode>()
            // Walking the id list rather than the response keeps recently used order, and ids
            // absent from the response are dropped.
            recentlyUsedResourceIds.forEach { id ->
                resourceVo.list?.firstOrNull { it.id.toString() == id }?.let {
                    if (it.type == resourceType) {
                        list.add(it)
                    }
                }
            }
            // Pagination comes from the response even when the filtered list is shorter.
            return ResourceVo(pagination = resourceVo.pagination, list = list)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return resourceVo
    }
}
