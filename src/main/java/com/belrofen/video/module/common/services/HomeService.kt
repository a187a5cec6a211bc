package com.belrofen.video.module.common.services

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.belrofen.video.module.common.entity.MainTabEnum
import com.belrofen.video.module.common.mainActivityPath

/**
 * What the main module tells other modules about its screen, at "/module_main/main_service".
 */
interface HomeService : IProvider {
    override fun init(context: Context) = Unit

    /** The activity that hosts the main tabs: the main route's. */
    @Suppress("UNCHECKED_CAST")
    fun activityClass(): Class<out Activity> =
        ARouter.getInstance().build(mainActivityPath).destination as Class<out Activity>

    /** The tab showing in the screen that hosts [fragment]. */
    fun currentMainTab(fragment: Fragment): MainTabEnum

    /** A tab's list entered or left its delete mode; tab switches wait until it ends. */
    fun isDeleteMode(fragment: Fragment, isDelete: Boolean)

    fun updateBottomTab(fragment: Fragment, show: Boolean)
}

/** Null while the main module is not part of the app. */
fun homeService(): HomeService? =
    ARouter.getInstance().build("/module_main/main_service").navigation() as? HomeService
