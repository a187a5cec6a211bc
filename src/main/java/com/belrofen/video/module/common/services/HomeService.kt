package com.belrofen.video.module.common.services

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter

/**
 * What the main module tells other modules about its screen, at "/module_main/main_service".
 */
interface HomeService : IProvider {
    override fun init(context: Context) = Unit

    /** The activity that hosts the main tabs. */
    fun activityClass(): Class<out Activity>
}

/** Null while the main module is not part of the app. */
fun homeService(): HomeService? =
    ARouter.getInstance().build("/module_main/main_service").navigation() as? HomeService
