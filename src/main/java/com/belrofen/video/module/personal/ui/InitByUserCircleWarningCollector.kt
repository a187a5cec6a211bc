/*
 * Sets the VIP page warning from runOutCreation instead of from expiry time: true picks type 2
 * with the benefit-run-out text, and false picks type 4 with the renew text.
 */
package com.belrofen.video.module.personal.ui

import android.view.View
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.res.R

suspend fun MineVipFragment.initByUserCircleWarningCollector(uid: Long, runOutCreation: Boolean) {
    if (runOutCreation) {
        warningType = 2
        binding.tvTipContent.text =
            getStr(R.string.tips_benefit_will_run_out)
        // warningType is assigned above because this query reads it; together with uid it decides
        // whether promptLayout is visible or gone.
        if (MMKVManager.isAllowCreationWarningShow(uid, warningType)) {
            binding.promptLayout.visibility = View.VISIBLE
        } else {
            binding.promptLayout.visibility = View.GONE
        }
    } else {
        warningType = 4
        binding.tvTipContent.text =
            getStr(R.string.tips_vip_will_expire_renew)
        if (MMKVManager.isAllowCreationWarningShow(uid, warningType)) {
            binding.promptLayout.visibility = View.VISIBLE
        } else {
            binding.promptLayout.visibility = View.GONE
        }
    }
}
