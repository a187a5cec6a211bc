package com.belrofen.video.module.common.api

import com.belrofen.video.module.common.entity.UploadHistory
import com.belrofen.video.module.common.entity.UploadHistoryRecord
import com.belrofen.video.module.common.http.RetrofitClient
import retrofit2.http.Body
import retrofit2.http.POST

/** The AI portrait feature's server calls. */
interface AIPortraitApi {
    /** Records a picture the user uploaded for AI portraits; answers the record. */
    @POST("https://api.example/v1/ai-portrait/upload-history")
    suspend fun recordUploadHistory(@Body body: UploadHistory): UploadHistoryRecord

    companion object {
        fun create(): AIPortraitApi = RetrofitClient.create(AIPortraitApi::class.java)
    }
}
