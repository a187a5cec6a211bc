package com.belrofen.video.module.common.commercialization.api

import com.belrofen.video.module.common.account.BBaoPlanData
import com.belrofen.video.module.common.entity.GooglePayReportBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The plan server's pay calls. */
interface PayApi {
    /** Reports a Play purchase; the server grants what it bought. */
    @POST("https://global-api.example/v1/bbao/google-pay/report")
    suspend fun reportGooglePay(@Body body: GooglePayReportBody): Any?

    @GET("https://global-api.example/v1/bbao/plan")
    suspend fun bbaoPlan(): BBaoPlanData
}
