package com.belrofen.video.module.common.omp

/** Pages of the signed-in user's own resources of [type] (v1/dispatch/auth/resources_list). */
class AuthPageRequestFactory(private val type: Int) : PageRequestFactory() {
    override suspend fun request(catID: Int, pageNo: Int, pageSize: Int): ResourceVo =
        Omp.api.authResource(pageNo, pageSize, type) ?: ResourceVo()
}
