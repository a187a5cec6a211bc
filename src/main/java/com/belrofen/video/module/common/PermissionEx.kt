package com.belrofen.video.module.common

import android.app.Activity
import com.belrofen.video.module.common.utils.StoragePermissionHelper

/**
 * Runs [block] once the album may be read; [scene] names the entry that asked (e.g. "12" the
 * talking photo upload).
 */
fun checkAndRun(activity: Activity, scene: String, block: () -> Unit) {
    StoragePermissionHelper.checkAlbumPermission(activity, block)
}

/**
 * Opens the cloud storage purchase page: [productType] the user's current level, [source] the
 * entry that sent the user (its ENTER_TYPE).
 */
fun forwardToPurchase(activity: Activity, productType: Int, source: Int) {
    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_pay/open_cloud_storage_activity")
        .withInt("ENTER_TYPE", source)
        .withInt("PRODUCT_TYPE", productType)
        .navigation(activity)
}
