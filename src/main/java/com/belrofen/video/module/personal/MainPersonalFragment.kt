package com.belrofen.video.module.personal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.belrofen.video.module.common.accountService
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.base.view.ViewProvider
import com.belrofen.video.module.res.R
import com.xiaocydx.sample.launchSafely

/**
 * The Me tab: the user and membership card of MineVipFragment ("/module_main_v2/mine_vip_fragment"),
 * in the frame the v2 Mine page keeps for it (flUserInfo). The card only shows what the account
 * service holds, so the tab fetches the plan and the cloud space again each time it is shown.
 */
@Route(path = "/module_personal/personal")
class MainPersonalFragment : BaseFragment() {

    private val accountService by accountService()

    init {
        setViewProvider(object : ViewProvider {
            override fun get(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): View {
                return FrameLayout(inflater.context).apply { id = R.id.flUserInfo }
            }
        })
    }

    override fun initView() {
        if (childFragmentManager.findFragmentById(R.id.flUserInfo) != null) return
        val mineVipFragment = ARouter.getInstance().build("/module_main_v2/mine_vip_fragment")
            .navigation() as? Fragment ?: return
        childFragmentManager.beginTransaction()
            .add(R.id.flUserInfo, mineVipFragment)
            .commit()
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) refreshBenefits()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) refreshBenefits()
    }

    /** Plan and cloud space are fetched apart, so one failing leaves the other shown. */
    private fun refreshBenefits() {
        lifecycleScope.launchSafely {
            accountService.getSuspendUserTime()
        }
        lifecycleScope.launchSafely {
            accountService.suspendGetCloudInfo()
        }
    }
}
