package com.belrofen.video.module.common.omp

/** Pages of the resources filed under a category (v1/dispatch/search/resources). */
class NormalDataRequestFactory : PageRequestFactory() {
    override suspend fun request(catID: Int, pageNo: Int, pageSize: Int): ResourceVo =
        Omp.api.resourcePage(ResourcePageBody(catID.toString(), pageNo, pageSize)) ?: ResourceVo()
}
