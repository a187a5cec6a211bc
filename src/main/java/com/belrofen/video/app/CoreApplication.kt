package com.belrofen.video.app

import android.content.IntentFilter
import android.net.ConnectivityManager
import com.alibaba.android.arouter.launcher.ARouter
import com.belrofen.video.module.common.glide.CloudStorageModelLoader
import com.belrofen.video.module.common.glide.CloudStorageUrl
import com.belrofen.video.module.common.http.RetrofitClient
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.belrofen.video.module.ai.dialogue.db.AIDialogueDatabase
import com.belrofen.video.module.ai.dialogue.db.AIDialogueModuleRoomAccessor
import com.belrofen.video.module.ai.dialogue.db.dao.AIDialogueDao
import com.belrofen.video.module.search.db.SearchDatabase
import com.belrofen.video.module.search.db.SearchModuleRoomAccessor
import com.belrofen.video.module.search.db.dao.HistorySearchDao
import com.tencent.mmkv.MMKV
import com.ws.libs.app.AppManager
import com.ws.libs.app.base.BaseApplication
import com.ws.libs.utils.network.NetworkStateReceive
import com.ws.thirds.social.common.login.LoginManager
import com.ws.thirds.social.common.share.ShareManager
import java.io.InputStream

/**
 * The app's Application. MMKV comes first because MMKVManager opens its stores on first use, then
 * the router that every screen and service lookup goes through, then the modules' databases.
 */
open class CoreApplication : BaseApplication() {

    private val searchDatabase by lazy { SearchDatabase(this) }
    private val aiDialogueDatabase by lazy { AIDialogueDatabase(this) }

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        ARouter.init(this)
        Thread.setDefaultUncaughtExceptionHandler(
            AppUncaughtExceptionHandler(Thread.getDefaultUncaughtExceptionHandler()!!)
        )
        AppManager.init(this)
        // Pictures load through the app's http client, so *.example ones follow its backend setting;
        // drive pictures (CloudStorageUrl) are downloaded from the drive.
        Glide.get(this).registry.replace(
            GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(RetrofitClient.client)
        ).append(CloudStorageUrl::class.java, InputStream::class.java, CloudStorageModelLoader.Factory())
        SearchModuleRoomAccessor.onGetDaoCallback = object : SearchModuleRoomAccessor.OnGetDaoCallback {
            override fun onGetHistorySearchDao(): HistorySearchDao =
                searchDatabase.historySearchDao()
        }
        AIDialogueModuleRoomAccessor.onGetDaoCallback = object : AIDialogueModuleRoomAccessor.OnGetDaoCallback {
            override fun onGetAiDialogueDao(): AIDialogueDao = aiDialogueDatabase.aiDialogueDao()
        }
        // The social modules load their platform providers (WeChat) by class name.
        LoginManager.init()
        ShareManager.init()
        registerReceiver(
            NetworkStateReceive(),
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }
}
