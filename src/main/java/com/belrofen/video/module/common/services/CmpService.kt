package com.belrofen.video.module.common.services

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The consent (CMP) module's service: asks for ad and data consent where the user's region needs it.
 */
interface CmpService : IProvider {
    fun tryOpen(activity: Activity)
}

/** Null when the app carries no consent module. */
fun getCmpService(): CmpService? =
    ARouter.getInstance().build("/module_cmp/cmp_service").navigation() as? CmpService
