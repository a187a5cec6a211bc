package com.belrofen.video.module.home.api

import com.belrofen.video.module.common.omp.ResourcePageBody
import com.belrofen.video.module.common.omp.ResourceVo
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The home feed's resource lists, paged by category.
 */
interface HomeApi {

    @POST("v1/dispatch/search/resources")
    suspend fun getHomeList(@Body body: ResourcePageBody): ResourceVo
}
