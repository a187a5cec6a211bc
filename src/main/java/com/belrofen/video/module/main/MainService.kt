/*
 * Routed service, registered under the ARouter path shown, through which other modules reach the
 * main screen from a fragment. Each call casts the fragment's activity to MainActivity and
 * forwards to it. For any other or missing activity the calls do nothing, and currentMainTab
 * returns TAB_HOME.
 */
package com.belrofen.video.module.main

import android.content.Context

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.belrofen.video.module.common.entity.MainTabEnum
import com.belrofen.video.module.common.services.HomeService

@Route(path = "/module_main/main_service")
class MainService: HomeService {
    override fun init(context: Context) {
        super.init(context)
    }

    override fun currentMainTab(fragment: Fragment): MainTabEnum {
        return (fragment.activity as? MainActivity)?.getCurrentSelectTab() ?: MainTabEnum.TAB_HOME
    }

    override fun isDeleteMode(fragment: Fragment, isDelete: Boolean) {
        (fragment.activity as? MainActivity)?.isDeleteMode(isDelete)
    }

    override fun updateBottomTab(fragment: Fragment, show: Boolean) {
        (fragment.activity as? MainActivity)?.updateBottomTab(show)
    }
}
