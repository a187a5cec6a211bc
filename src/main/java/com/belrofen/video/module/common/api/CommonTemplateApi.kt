package com.belrofen.video.module.common.api

import com.belrofen.video.module.common.entity.CommonTemplatePhotoSaveBody
import com.belrofen.video.module.common.entity.CommonTemplatePhotoSaveResp
import com.belrofen.video.module.common.http.RetrofitClient
import retrofit2.http.Body
import retrofit2.http.POST

/** The common templates' server calls. */
interface CommonTemplateApi {
    /** Records a picture uploaded for a common template; answers its task id. */
    @POST("https://api.example/v1/common-template/photo")
    suspend fun saveCommonTemplatePhoto(@Body body: CommonTemplatePhotoSaveBody): CommonTemplatePhotoSaveResp

    companion object {
        fun create(): CommonTemplateApi = RetrofitClient.create(CommonTemplateApi::class.java)
    }
}
