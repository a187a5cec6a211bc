package com.belrofen.video.module.home.vm

import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.home.api.HomeApi

/** A look-up over the home templates (findTemplateCategories) through the home API. */
class TemplateFinder {
    val homeApi: HomeApi = RetrofitClient.create(HomeApi::class.java)
}
