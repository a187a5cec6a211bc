/*
 * Handles a failed job by choosing the VIP page warning. It uses type 4 with the renew text when
 * the membership ends within seven days, and type 2 with the benefit-run-out text otherwise.
 * warningType is set first, and then MMKVManager is asked, with uid, whether that type may show,
 * which decides promptLayout visibility.
 */
package com.belrofen.video.module.personal.ui

import android.view.View
import com.belrofen.video.module.common.account.BBaoPlanData
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.common.BuildConfig
import com.belrofen.video.module.res.R
import java.util.concurrent.CancellationException

class InitByUserCircleExceptionHandler(
    private val bBaoPlanData_: BBaoPlanData,
    private val fragment: MineVipFragment,
    private val uid: Long
) : Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        // Null, meaning normal completion, and cancellation both return early, so only real
        // failures change the prompt.
        if (it == null || it is CancellationException) return
        // Times are compared in seconds: an expiry 3 days away gives 259200 < 604800, so type 4 is
        // chosen; overseas builds always fall through to type 2.
        if (!BuildConfig.isOverSeas && bBaoPlanData_.vip_expire_time - System.currentTimeMillis() / 1000 < 7 * 24 * 60 * 60) {
            fragment.warningType = 4
            fragment.binding.tvTipContent.text =
                getStr(R.string.tips_vip_will_expire_renew)
            if (MMKVManager.isAllowCreationWarningShow(uid, fragment.warningType)) {
                fragment.binding.promptLayout.visibility = View.VISIBLE
            } else {
                fragment.binding.promptLayout.visibility = View.GONE
            }
        } else {
            fragment.warningType = 2
            fragment.binding.tvTipContent.text =
                getStr(R.string.tips_benefit_will_run_out)
            if (MMKVManager.isAllowCreationWarningShow(uid, fragment.warningType)) {
                fragment.binding.promptLayout.visibility = View.VISIBLE
            } else {
                fragment.binding.promptLayout.visibility = View.GONE
            }
        }
    }

}
