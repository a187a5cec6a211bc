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

/**
 * Fetches the config [key] (of [moduleName]) from the config server and keeps it for
 * MMKVManager.getConfigByKey ([wsid]: per user, [validTime]: ms it stays fresh); null when the
 * server has none.
 */
suspend fun loadConfig(key: String, wsid: Long?, moduleName: String?, validTime: Long?): String? {
    val value = RetrofitClient.create(AccountApi::class.java).getConfigList(keys = key, moduleName = moduleName)
        ?.list?.firstOrNull { it.key == key }?.value ?: return null
    MMKVManager.setConfigByKey(key, wsid, validTime, value)
    return value
}
