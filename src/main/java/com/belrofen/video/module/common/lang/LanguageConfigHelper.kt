package com.belrofen.video.module.common.lang

import com.belrofen.video.module.account.api.AccountApi
import com.belrofen.video.module.common.http.RetrofitClient
import com.google.gson.Gson

/** Language lists the server keeps in its config list, each a JSON array of [LanguageInfo]. */
object LanguageConfigHelper {
    private val cache = mutableMapOf<String, List<LanguageInfo>>()

    /** The languages under config [key]; fetched once, empty when the server has none. */
    suspend fun fetchLangInfo(key: String): List<LanguageInfo> = cache[key] ?: run {
        val value = RetrofitClient.create(AccountApi::class.java).getConfigList(key)?.list
            ?.firstOrNull { it.key == key }?.value ?: return emptyList()
        Gson().fromJson(value, Array<LanguageInfo>::class.java).toList().also { cache[key] = it }
    }
}
