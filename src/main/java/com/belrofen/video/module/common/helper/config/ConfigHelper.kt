package com.belrofen.video.module.common.helper.config

import com.belrofen.video.module.account.api.AccountApi
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.xiaocydx.sample.launchSafely
import kotlinx.coroutines.MainScope

/**
 * Fetches the whole config list in the background at start and keeps it for MMKVManager.getConfig.
 */
fun preloadConfig() {
    MainScope().launchSafely {
        RetrofitClient.create(AccountApi::class.java).getConfigList(keys = null)?.let {
            MMKVManager.setConfiglist(it)
        }
    }
}
