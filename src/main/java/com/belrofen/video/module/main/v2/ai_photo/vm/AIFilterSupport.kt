package com.belrofen.video.module.main.v2.ai_photo.vm

import com.belrofen.video.module.account.api.AccountApi
import com.belrofen.video.module.common.driver.CloudHelper
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.main.v2.ai_photo.entity.AIFilterConfig
import com.google.gson.Gson

/** Uploads the photo to the user's cloud drive under [cloudName]; returns its file id. */
internal fun uploadPhotoForFileId(path: String, cloudName: String): String =
    CloudHelper.upload(path, CloudHelper.Type.Upload, cloudName)

/** The AI filter styles from the server's settings ("ai_painting_style"); null when not set. */
internal suspend fun loadAiPaintingStyle(): AIFilterConfig? =
    RetrofitClient.create(AccountApi::class.java).getConfigList("ai_painting_style")
        ?.list?.firstOrNull { it.key == "ai_painting_style" }?.value
        ?.let { Gson().fromJson(it, AIFilterConfig::class.java) }
