/*
 * Loads promotion settings from the config server. getActivityConfig asks AccountApi for the
 * "activity_config" key, takes the returned entry with that exact key and parses its JSON value
 * with Gson. It returns null when the response, its list, the matching entry or its value is
 * missing; init does no work.
 */
package com.belrofen.video.module.promotions

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.belrofen.video.module.account.api.AccountApi
import com.belrofen.video.module.common.account.ActivityConfig
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.promotions.PromotionsService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The promotions of the config server's "activity_config" entry. */
@Route(path = "/module_promotions/promotions_model")
class PromotionsModel : PromotionsService {
    override fun init(context: Context) = Unit

    override suspend fun getActivityConfig(): List<ActivityConfig>? {
        val json = RetrofitClient.create(AccountApi::class.java).getConfigList(keys = KEY)
            ?.list?.firstOrNull { it.key == KEY }?.value ?: return null
        // The anonymous TypeToken keeps the list's element type, so Gson builds ActivityConfig
        // objects and not untyped maps.
        return Gson().fromJson(json, object : TypeToken<List<ActivityConfig>>() {}.type)
    }

    private companion object {
        const val KEY = "activity_config"
    }
}
