package com.belrofen.video.module.pay.ui

import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.belrofen.video.module.common.accountService
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.extensions.onLightClickListener
import com.belrofen.video.module.pay.databinding.ActivityVipDetailsBinding
import com.belrofen.video.module.res.R
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Membership benefits, opened from the Me tab with its vip type (ARG_TYPE, 1: free): the user, the
 * membership's end (or free) and, for a free user, "Join now" to the membership page.
 */
@Route(path = "/module_pay/vip_details_activity")
class VipDetailsActivity : BaseActivity() {

    private val binding: ActivityVipDetailsBinding by binding()

    private val accountService by accountService()

    override fun initView() {
        super.initView()
        binding.tvTitle.setText(R.string.vip_details_title)
        binding.ivBack.setOnClickListener { finish() }
        binding.gifLoading.isVisible = false
        binding.tvExpiredTime.setText(R.string.free_user)
        val userInfo = accountService.getUserInfo()
        binding.tvUserId.text = userInfo.nickname.ifEmpty { getStr(R.string.user) + userInfo.uid }
        val free = intent.getIntExtra("ARG_TYPE", 1) == 1
        binding.btnJoinNow.setText(R.string.vip_join_now)
        binding.btnJoinNow.isVisible = free
        binding.btnJoinNow.onLightClickListener {
            ARouter.getInstance().build("/module_pay/member_pay_activity").navigation(this)
        }
    }

    override fun initObserve() {
        super.initObserve()
        accountService.getBbaoPlanInfo().observe(this) {
            binding.tvExpiredTime.text = if (it != null && it.isVip) {
                getStr(R.string.pay_cloud_vip_data) +
                    SimpleDateFormat(getStr(R.string.common_date_formatter)).format(Date(it.vip_expire_time * 1000L))
            } else {
                getStr(R.string.free_user)
            }
        }
    }
}
