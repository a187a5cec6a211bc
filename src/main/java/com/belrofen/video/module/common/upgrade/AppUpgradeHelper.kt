package com.belrofen.video.module.common.upgrade

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.belrofen.video.module.common.accountService
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.common.widget.dialog.CommonDialog
import com.belrofen.video.module.res.R
import com.ws.libs.utils.AppUtils
import com.xiaocydx.sample.launchSafely

/**
 * Offers the newer version that the product (CBS) settings name, on the store's page.
 */
object AppUpgradeHelper {
    private var isShown = false

    /** The settings are fetched at the splash; the main screen offers the upgrade once they're kept. */
    fun observeCbsData(activity: FragmentActivity) {
        tryShowUpgradeDialog(activity)
    }

    /** Once a run, unless the upgrade is forced; a forced one can't be dismissed. */
    fun tryShowUpgradeDialog(activity: FragmentActivity) {
        val upgrade = MMKVManager.getCBSCustomData()?.upgradeDetail ?: return
        val current = AppUtils.getAppVersion(activity) ?: return
        if ((isShown && !upgrade.forceUpdate) || !AppUtils.compareVersionName(current, upgrade.version)) return
        isShown = true
        CommonDialog.create(
            activity,
            getStr(R.string.app_upgrade_title),
            getStr(R.string.app_upgrade_now),
            if (upgrade.forceUpdate) "" else getStr(R.string.cancel),
            upgrade.upgradeContent
        ).apply {
            setCancelable(!upgrade.forceUpdate)
            onYesClickListener = { AppUtils.launchAppDetail(activity, activity.packageName) }
        }.show()
    }

    /**
     * The user asked (settings): the settings are fetched again, then the newer version is offered
     * even if it was offered before in this run, or the user is told the app is up to date.
     */
    fun checkVersion(activity: FragmentActivity) {
        activity.lifecycleScope.launchSafely {
            accountService().value.getCBSInfoSu()
            val upgrade = MMKVManager.getCBSCustomData()?.upgradeDetail
            val current = AppUtils.getAppVersion(activity)
            if (upgrade == null || current == null || !AppUtils.compareVersionName(current, upgrade.version)) {
                showToast(R.string.app_upgrade_latest)
                return@launchSafely
            }
            isShown = false
            tryShowUpgradeDialog(activity)
        }
    }
}
