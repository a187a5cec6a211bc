package com.belrofen.video.module.pay

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.belrofen.video.module.common.accountService
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.common.services.PayService
import com.belrofen.video.module.google.pay.PayModel
import com.belrofen.video.module.pay.dialog.QuickBuyPackageDialog
import com.xiaocydx.sample.launchSafely
import kotlinx.coroutines.flow.Flow

/**
 * The pay module's service: the time-pack offer the main screen makes (QuickBuyPackageDialog).
 * Store purchases are the Google pay service's ("/module_google_pay/service/pay_service"); the
 * web-page pay reports a purchase when it ends, so nothing waits here.
 */
@Route(path = "/module_pay/service/pay_service")
class PayServiceImpl : PayService {
    override fun init(context: Context) = Unit

    /**
     * Offers the time pack to a signed-in member who hasn't ticked "don't show again", at most
     * once a day (the dialog notes when it offered a pack).
     */
    override fun showCommercialOperationDialog(activity: FragmentActivity) {
        val account = accountService().value
        if (!account.isLogin()) return
        val uid = account.getUserInfo().uid
        if (!MMKVManager.isAllowDurationPackageDialogShowAgain(uid)) return
        if (System.currentTimeMillis() - MMKVManager.getCommercialOperationDialogShowTime(uid) < SHOW_INTERVAL) return
        activity.lifecycleScope.launchSafely {
            if (account.getSuspendUserTime(false)?.isVip() == true && !activity.isFinishing) {
                QuickBuyPackageDialog().showOnce(activity.supportFragmentManager, "QuickBuyPackageDialog")
            }
        }
    }

    override fun hasUnreportedPayOrder(): Boolean = false

    override suspend fun reportPayOrder(uid: Long, orderId: String?) = Unit

    override fun getPayModel(activity: AppCompatActivity): PayModel? = null

    override fun isAutoRenewal(payModel: PayModel?): Flow<Boolean?>? = null

    override fun getVipType(payModel: PayModel?): Flow<Int?>? = null

    private companion object {
        const val SHOW_INTERVAL = 24 * 60 * 60 * 1000L
    }
}
