package com.belrofen.video.module.common.ui.pay.helper

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.belrofen.video.module.common.accountService
import com.belrofen.video.module.common.constants.PayMethod
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.common.web.WebViewActivity
import com.xiaocydx.sample.launchSafely

/**
 * Opens a pay page in the app's web view and, once it returns, tells whether the purchase arrived:
 * the plan (membership) or the drive size (cloud) must differ from what it was before paying.
 */
class PayControlInner(
    private val activity: ComponentActivity,
    private val launcher: ActivityResultLauncher<Intent>,
    private val payMethod: Int,
    private val buySource: Int
) {
    private val account by accountService()
    private var before: Any? = null

    /** The plan (or drive) state is read before the page opens, as checkHasPay reads it after. */
    fun payByH5(payUrl: String) {
        activity.lifecycleScope.launchSafely {
            before = current()
            launcher.launch(Intent(activity, WebViewActivity::class.java).putExtra("extraUrl", payUrl))
        }
    }

    fun checkHasPay(resultCallback: ((Boolean) -> Unit)?) {
        activity.lifecycleScope.launchSafely {
            val after = current()
            val paid = after != null && before != null && after != before
            TrackCommon.vipBuyResult(buySource.toString(), paid, "h5", "", "")
            resultCallback?.invoke(paid)
        }.invokeOnCompletion { if (it != null) resultCallback?.invoke(false) }
    }

    private suspend fun current(): Any? = if (payMethod == PayMethod.PAY_CLOUD) {
        account.suspendGetCloudInfo().data?.let { it.total_size to it.expired_time }
    } else {
        account.getSuspendUserTime()?.let { it.vip_expire_time to it.total_duration }
    }
}
