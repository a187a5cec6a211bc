/*
 * Shows the personal-center membership card: the user name, plan label, expiry date, used export
 * duration, cloud storage, and a warning banner the user can dismiss. initView sets up the clicks
 * and draws the free-user card as the starting state. initObserve then reacts to the plan LiveData
 * and the cloud-info LiveData; each change redraws the card (VIP or free) and runs
 * initByUserCircle again, so the banner is decided afresh. warningType, userType and vipType are
 * shared state: the view setters and coroutine collectors write them, and click handlers read them
 * later. Auto-renewal and plan-type lookups run as lifecycle coroutines through a PayService found
 * by route, and may overwrite these fields after the synchronous pass.
 */
package com.belrofen.video.module.personal.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.noober.background.drawable.DrawableCreator
import com.belrofen.video.module.common.BuildConfig.isOverSeas
import com.belrofen.video.module.common.accountService
import com.belrofen.video.module.common.account.BBaoPlanData
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.constants.EnterType
import com.belrofen.video.module.common.creative.CreativeTrack
import com.belrofen.video.module.common.entity.PayTrackData
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.extensions.offsetStatusBarMargin
import com.belrofen.video.module.common.extensions.onLightClickListener
import com.belrofen.video.module.common.extensions.setGradientColor
import com.belrofen.video.module.common.extensions.setOnEnlargedClickListener
import com.belrofen.video.module.common.forwardFuelPack
import com.belrofen.video.module.common.forwardMembership
import com.belrofen.video.module.common.lang.FormatEx
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.common.services.PayService
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.common.track.subscribeType
import com.belrofen.video.module.common.widget.dialog.CommonDialog
import com.belrofen.video.module.google.pay.HighLowPriceHelper
import com.belrofen.video.module.main.v2.databinding.FragmentMineVipBinding
import com.belrofen.video.module.res.R
import com.cydalin.drive.bean.GetDiskInfoResult
import com.cydalin.drive.defined.VipLevel
import com.ws.libs.utils.ClickUtils
import com.ws.libs.utils.getDp
import com.ws.libs.utils.getDpf
import com.xiaocydx.sample.launchSafely
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.CancellationException
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.collectLatest

/**
 * Registered under this route path so other modules can create the fragment through ARouter by
 * path alone.
 */
@Route(path = "/module_main_v2/mine_vip_fragment")
class MineVipFragment : BaseFragment() {
    internal val binding by viewBinding(FragmentMineVipBinding::class.java)
    internal val accountService by accountService()
    /**
     * Code of the banner that initByUserCircle decided on last. It is also the key under which a
     * dismissal is stored, and getWarningType maps it to the code sent when the banner is closed.
     * It stays 0 until the first decision.
     */
    internal var warningType = 0
    /**
     * Subscribe-state code read by openVipActivity. setFreeUserView sets 4 (lapsed) or 5 (never
     * subscribed); setVipUserView and setUserType set 0 to 3. It is null until one of the view
     * setters runs, and openVipActivity maps null to subscribe type 1.
     */
    internal var userType: Int? = null

    /**
     * Looked up by ARouter path on first use; the safe cast gives null if the service at that path
     * is not a PayService. NONE mode does no locking, so first access must not race across
     * threads.
     */
    private val payService by lazy(LazyThreadSafetyMode.NONE) {
        ARouter.getInstance().build("/module_google_pay/service/pay_service").navigation() as? PayService
    }
    /**
     * Needs the host activity to be an AppCompatActivity, or the cast throws; requireActivity also
     * throws if this is first read while detached.
     */
    private val payModel by lazy(LazyThreadSafetyMode.NONE) {
        payService?.getPayModel(requireActivity() as AppCompatActivity)
    }
    /**
     * Plan code sent to the benefit-details page as ARG_TYPE. Free users reset it to 1; the plan
     * observer and setVipPrompt overwrite it for VIPs.
     */
    private var vipType: Int = 1 // vip类型

    /**
     * Picks the unit by comparing against 1000 of the smaller unit but divides by 1024, so values
     * from 1000 to 1023 of a unit show in the next unit below 1. For example, 1,500,000 bytes
     * becomes 1500000 / 1048576 ≈ 1.43, shown as "1MB", or "1.4MB" when decimals is 1. Zero is
     * always "0MB", never "0B". decimals overrides the decimal places, which otherwise default to 0
     * for B/KB/MB, 1 for GB and 2 for TB.
     */
    private fun formatSize(size: Long, decimals: Int? = null): String {
        return when {
            size == 0L -> {
                "0MB"
            }

            size < 1000 -> {
                var format = "%." + (decimals ?: 0) + "f"
                format += "B"
                format.format(size.toDouble())
            }

            size < 1024 * 1000 -> {
                var format = "%." + (decimals ?: 0) + "f"
                format += "KB"
                format.format((size.toDouble().div(1024)))
            }

            size < 1024 * 1024 * 1000 -> {
                var format = "%." + (decimals ?: 0) + "f"
                format += "MB"
                format.format(size.toDouble().div(1024L * 1024L))
            }

            // Long literals keep 1024^3 * 1000 from overflowing Int; the earlier bounds, up to
            // 1,048,576,000, still fit in Int.
            size < 1024L * 1024L * 1024L * 1000L -> {
                var format = "%." + (decimals ?: 1) + "f"
                format += "GB"
                format.format(size.toDouble().div(1024L * 1024L * 1024L))
            }

            else -> {
                var format = "%." + (decimals ?: 2) + "f"
                format += "TB"
                format.format(size.toDouble().div(1024L * 1024L * 1024L * 1024L))
            }
        }
    }

    /**
     * Does the setup that needs no data: header offset, click handlers, help icons, and the
     * free-user card as the default. The plan observer redraws the card once plan data arrives.
     */
    override fun initView() {
        super.initView()
        binding.imageHead.offsetStatusBarMargin()
        // The bind-mobile entry shows only on the domestic build, and only when the account has no
        // mobile number.
        binding.tvBindMobile.isVisible =
            !isOverSeas && TextUtils.isEmpty(accountService.getUserInfo().mobile)
        initUserInfo()
        binding.ivTipClose.onLightClickListener {
            // Saves the dismissal under the current uid and warningType, so only this kind of
            // banner is hidden; a different warningType chosen later can still show.
            MMKVManager.setAllowCreationWarningShow(accountService.getUserInfo().uid, warningType, false)
            binding.promptLayout.isVisible = false
            // Sends the mapped tracking code, not the raw warningType.
            CreativeTrack.trackBenefitWarningQuit(getWarningType())
        }
        binding.imageHead.onLightClickListener {
            openPersonalDataActivity()
        }
        binding.tvUserId.onLightClickListener {
            openPersonalDataActivity()
        }
        binding.ivSettings.onLightClickListener {
            InitViewSettingsClick(it)
        }
        // Opens the benefit-details page on the tab for the current vipType.
        binding.tvMoreBenefitDetails.onLightClickListener {
            ARouter.getInstance().build("/module_pay/vip_details_activity")
                .withInt("ARG_TYPE", vipType)
                .navigation()
        }

        /** 点击时长/空间说明弹窗*/
        binding.ivDurationHelp.setOnEnlargedClickListener(getDp(10)) {
            // Returns early when ClickUtils reports a fast click, before the tracking call, so a
            // skipped tap is not tracked.
            if (ClickUtils.isFastClick()) {
                return@setOnEnlargedClickListener
            }
            TrackCommon.benefitExplainClick(0)
            // VIPs get the two-button dialog whose first button carries the duration-package
            // label; everyone else gets the single-button dialog with the same text.
            if (isVip()) {
                showDurationHelpDialog(
                    getStr(R.string.personal_duration_introduce),
                    getStr(R.string.personal_duration_help_text)
                )
            } else {
                showHelpDialog(
                    getStr(R.string.personal_duration_introduce),
                    getStr(R.string.personal_duration_help_text)
                )
            }
        }
        binding.ivUsedStorageHelp.setOnEnlargedClickListener(getDp(10)) {
            if (ClickUtils.isFastClick()) {
                return@setOnEnlargedClickListener
            }
            // Index 1 marks the storage help and 0 marks the duration help in the same tracking
            // call.
            TrackCommon.benefitExplainClick(1)
            showHelpDialog(
                getStr(R.string.personal_space_introduce),
                getStr(R.string.personal_space_help_text)
            )
        }
        setFreeUserView()
    }

    /**
     * Picks which warning banner, if any, to show. It weighs the plan's user_circle, the cloud
     * plan level and expiry, the 7-day expiry window and the free space left. Each branch sets
     * warningType first, then shows the banner only if MMKV still allows that type for this uid,
     * so a dismissed type stays hidden. Example: a VIP expiring in 3 days, with user_circle 1, a
     * valid cloud plan and 200 MB free, reaches the async auto-renew check; a non-renewing result
     * gives type 5.
     */
    private fun initByUserCircle(data: BBaoPlanData?, cloudSpaceInfo: GetDiskInfoResult?) {
        // Both sources are needed; until each observer has delivered a value, the banner stays
        // hidden.
        if (data == null || cloudSpaceInfo == null) {
            binding.promptLayout.isVisible = false
            return
        }
        val uid = accountService.getUserInfo().uid
        if (isVip()) {
            if (isAboutToExpire()) {
                // 即将到期
                if (data.user_circle == 2) {
//                  会员次数用尽，即将到期
                    lifecycleScope.launchSafely {
                        // collectLatest handles every auto-renew value the flow emits while the
                        // lifecycle scope lives; any value other than true, null included, counts
                        // as not renewing.
                        payService!!.isAutoRenewal(payModel)!!.collectLatest { isAutoRenewal ->
                            if (isAutoRenewal != true) {
                                warningType = 5
                                binding.tvTipContent.text = getStr(R.string.tips_vip_expired_renew_create)
                                binding.promptLayout.isVisible =
                                    MMKVManager.isAllowCreationWarningShow(
                                        uid, warningType
                                    )
                            } else {
                                warningType = 2
                                binding.tvTipContent.text = getStr(R.string.tips_benefit_will_run_out)
                                binding.promptLayout.isVisible =
                                    MMKVManager.isAllowCreationWarningShow(
                                        uid, warningType
                                    )
                            }
                        }
                    }.invokeOnCompletion {
                        // On a real failure it falls back to the used-up banner (type 2); a
                        // cancellation is ignored, so the views are not touched.
                        if (it != null && it !is CancellationException) {
                            warningType = 2
                            binding.tvTipContent.text = getStr(R.string.tips_benefit_will_run_out)
                            binding.promptLayout.isVisible =
                                MMKVManager.isAllowCreationWarningShow(
                                    uid, warningType
                                )
                        }
                    }
                } else if (cloudSpaceInfo.level == VipLevel.EXPIRED || (cloudSpaceInfo.expired_time != 0L && cloudSpaceInfo.expired_time * 1000L < System.currentTimeMillis())) {
//                  非会员，即将到期
                    warningType = 6
                    binding.tvTipContent.text = getStr(R.string.tips_cloud_vip_expired_renew)
                    binding.promptLayout.isVisible =
                        MMKVManager.isAllowCreationWarningShow(
                            uid, warningType
                        )
                } else {
                    // Low space is checked only after exhausted benefits and a lapsed cloud plan,
                    // so it is the lowest-priority banner here.
                    if (isRunningOutOfSpace()) {
                        warningType = 3
                        binding.tvTipContent.text = getStr(R.string.tips_benefit_will_run_out)
                        binding.promptLayout.isVisible =
                            MMKVManager.isAllowCreationWarningShow(
                                uid, warningType
                            )
                    } else {
                        if (data.user_circle == 1) {
//                          会员未续费，即将到期
                            binding.promptLayout.isVisible = false
                            // The banner was hidden just above; only a non-renewing result shows
                            // it, as type 5. A renewing result or a failure only records type 2
                            // and leaves it hidden.
                            lifecycleScope.launchSafely {
                                payService!!.isAutoRenewal(payModel)!!.collectLatest { isAutoRenewal ->
                                    if (isAutoRenewal == true) {
                                        warningType = 2
                                    } else {
                                        warningType = 5
                                        binding.tvTipContent.text =
                                            getStr(R.string.tips_vip_expired_renew_create)
                                        binding.promptLayout.isVisible =
                                            MMKVManager.isAllowCreationWarningShow(
                                                uid, warningType
                                            )
                                    }
                                }
                            }.invokeOnCompletion {
                                if (it != null && it !is CancellationException) {
                                    warningType = 2
                                }
                            }
                        } else {
//                          会员自动续费，即将到期
                            warningType = 2
                            binding.promptLayout.isVisible = false
                        }
                    }
                }
            } else {
                // 非即将到期
                if (data.user_circle == 2) {
//                  会员次数用尽
                    warningType = 2
                    // Outside the 7-day window the checks run in the same order but synchronously,
                    // since no auto-renew lookup is needed here.
                    binding.tvTipContent.text = getStr(R.string.tips_benefit_will_run_out)
                    binding.promptLayout.isVisible =
                        MMKVManager.isAllowCreationWarningShow(
                            uid, warningType
                        )
                } else if (cloudSpaceInfo.level == VipLevel.EXPIRED || (cloudSpaceInfo.expired_time != 0L && cloudSpaceInfo.expired_time * 1000L < System.currentTimeMillis())) {
//                  非会员
                    warningType = 6
                    binding.tvTipContent.text = getStr(R.string.tips_cloud_vip_expired_renew)
                    binding.promptLayout.isVisible =
                        MMKVManager.isAllowCreationWarningShow(
                            uid, warningType
                        )
                } else {
                    if (isRunningOutOfSpace()) {
                        warningType = 3
                        binding.tvTipContent.text = getStr(R.string.tips_benefit_will_run_out)
                        binding.promptLayout.isVisible =
                            MMKVManager.isAllowCreationWarningShow(
                                uid, warningType
                            )
                    } else {
                        warningType = 2
                        binding.promptLayout.isVisible = false
                    }
                }
            }
        } else {
            // 非会员
            if (checkVipExpired()) {
                // Within the non-VIP branch, a lapsed membership always gets the renew banner
                // (type 5), whatever user_circle or free space say.
                warningType = 5
                binding.tvTipContent.text = getStr(R.string.tips_vip_expired_renew_create)
                binding.promptLayout.isVisible =
                    MMKVManager.isAllowCreationWarningShow(
                        uid, warningType
                    )
            } else {
                // A free user who never subscribed gets type 1. The banner shows only when
                // user_circle is 1 or free space is below the limit.
                warningType = 1
                if (data.user_circle == 1 || isRunningOutOfSpace()) {
//                  非会员
                    binding.tvTipContent.text = getStr(R.string.tips_open_vip_upgrade_benefit)
                    binding.promptLayout.isVisible =
                        MMKVManager.isAllowCreationWarningShow(
                            uid, warningType
                        )
                } else {
                    binding.promptLayout.isVisible = false
                }
            }
        }
    }

    /**
     * 剩余云空间容量小于50M
     */
    private fun isRunningOutOfSpace(): Boolean {
        // Reports no shortage when there is no cloud data yet or total_size is 0. Example: total
        // 1024 MB with 1000 MB used leaves 24 MB, which is under 50 MB, so the result is true.
        val cloudInfo = accountService.getCloudInfo().value ?: return false
        return if (cloudInfo.total_size == 0L) {
            false
        } else {
            cloudInfo.total_size - cloudInfo.used_size < 50 * 1024 * 1024
        }
    }

    /**
     * Maps the internal banner code to the code sent with the close event. Internal types 2, 3 and
     * 6 all send 2, and any value not listed, including the starting 0, sends 0.
     */
    private fun getWarningType(): Int {
        return when (warningType) {
            1 -> 1   // 免费用户，新创作-开通会员主动点击关闭
            2, 3, 6 -> 2 // 非即将过期，权益用尽；非即将过期，非会员 -左；会员，即将到期，非会员
            4 -> 3  // 新创作，即将过期，权益用尽-左
            5 -> 4 // 会员，即将到期，创作中心主动点击关闭
            else -> 0
        }
    }

    /**
     * vip_expire_time is in seconds, so the current time is divided by 1000 before subtracting.
     * The result is true when fewer than 604,800 seconds remain, which also holds for an expiry
     * already past, since the difference is negative. With no plan data it returns false.
     */
    private fun isAboutToExpire(): Boolean {
        val data = accountService.getBbaoPlanInfo().value
        return if (data != null) {
            (data.vip_expire_time - System.currentTimeMillis() / 1000) < 7 * 24 * 3600
        } else false
    }

    /**
     * VIP 是否已过期
     */
    private fun checkVipExpired(): Boolean {
        // No plan data counts as not expired.
        return accountService.getBbaoPlanInfo().value?.isVipExpired ?: false
    }

    /**
     * Refines the userType set synchronously in setVipUserView once auto-renewal is known. Without
     * auto-renewal the result is always 1. On a non-cancellation failure, it uses 1 only when
     * isOverSeas is false and within 7 days of expiry, otherwise 0.
     */
    private fun setUserType() {
        lifecycleScope.launchSafely {
            payService!!.isAutoRenewal(payModel)!!.collectLatest { isAutoRenewal ->
                if (isAutoRenewal != true) {
                    userType = 1
                } else {
                    accountService.getBbaoPlanInfo().value?.let {
                        // Within 7 days of expiry: 3 overseas, 1 domestic; otherwise 2 overseas, 0
                        // domestic. If plan data is missing at this point, userType keeps its
                        // earlier value.
                        if ((it.vip_expire_time - System.currentTimeMillis() / 1000) < 7 * 24 * 3600) {
                            userType = if (isOverSeas) 3 else 1
                        } else {
                            userType = if (isOverSeas) 2 else 0
                        }
                    }
                }
            }
        }.invokeOnCompletion {
            if (it != null && it !is CancellationException) {
                accountService.getBbaoPlanInfo().value?.let {
                    userType = if (!isOverSeas && (it.vip_expire_time - System.currentTimeMillis() / 1000) < 7 * 24 * 3600) {
                        1
                    } else {
                        0
                    }
                } ?: run {
                    userType = 0
                }
            }
        }
    }

    private fun openPersonalDataActivity() {
        TrackCommon.trackMyAccountClick()
        ARouter.getInstance().build("/module_account/personal_data_activity")
            .navigation(requireActivity())
    }

    /**
     * Both observers finish by calling initByUserCircle with their new value and the other
     * source's current value, so the first full banner decision comes from whichever source
     * arrives second.
     */
    override fun initObserve() {
        super.initObserve()
        // Logging out hides the banner at once; it is not decided again here.
        accountService.loginLiveData.observe(this) {
            if (!it) {
                binding.promptLayout.isVisible = false
            }
        }
        accountService.getBbaoPlanInfo().observe(this) {
            // The expiry text is refreshed before the card is redrawn; both read the same plan
            // LiveData.
            updateExpiredTime()
            if (it != null && it.isVip) {
                // A non-null VIP plan supplies vipType and the VIP card; a null plan or a non-VIP
                // plan resets to the free card.
                vipType = it.vip_type
                setVipUserView()
            } else {
                vipType = 1
                setFreeUserView()
            }
            initByUserCircle(it, accountService.getCloudInfo().value)
        }
        accountService.getCloudInfo().observe(this) {
            // With a zero quota the storage text is left as it was, but the banner is still
            // decided again.
            if (it.total_size > 0L) {
                setCloudSpace(it)
            }
            initByUserCircle(accountService.getBbaoPlanInfo().value, it)
        }
    }


    /**
     * 初始化用户信息
     */
    private fun initUserInfo() {
        val userInfo = accountService.getUserInfo()
        var userId = userInfo.uid.toString()
        try {
            // Shows only the last 4 characters of the uid, e.g. 123456789 → "6789". When isOverSeas is
            // false and the uid is shorter than 4 characters, the start index is negative and
            // substring throws. The catch then keeps the full uid.
            userId = userId.substring(
                if (isOverSeas) {
                    if (userId.length <= 4) 0 else userId.length - 4
                } else userId.length - 4, userId.length
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        var displayName = userInfo.nickname
        // An empty nickname falls back to the localized user label followed by the shortened uid.
        if (displayName.isEmpty()) {
            displayName = getStr(R.string.user) + userId
        }
        binding.tvUserId.text = displayName
    }

    /**
     * 设置用户云空间情况
     */
    @SuppressLint("SetTextI18n")
    private fun setCloudSpace(it: GetDiskInfoResult?) {
        // The total uses the default decimals, while used space always keeps one. Example:
        // 1,500,000,000 used of 10,737,418,240 bytes reads "1.4GB/10.0GB".
        it?.let { info ->
            val total = formatSize(info.total_size)
            val used = formatSize(info.used_size, 1)
            binding.tvStorageSpace.text = "$used/$total"
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initBenefitView() {
        // Does nothing until plan data exists. VIP plans show 1080P with no up arrow and no tap
        // action; other plans show 720P with an up arrow, and both rows open an upsell.
        accountService.getBbaoPlanInfo().value?.let { plan ->
            binding.tvSingleExportDuration.text = toTimeString(plan.single_export_duration)
            if (plan.isVip) {
                binding.tvExportResolution.text = "1080P"
                binding.tvSingleExportDuration.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null
                )
                binding.tvExportResolution.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null
                )
                binding.tvSingleExportDuration.setOnClickListener(null)
                binding.tvExportResolution.setOnClickListener(null)
            } else {
                val upDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic12_up)
                binding.tvSingleExportDuration.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, upDrawable, null
                )
                binding.tvExportResolution.text = "720P"
                binding.tvExportResolution.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, upDrawable, null
                )
                // Checks VIP and expiry state at tap time, not when the card was drawn. A current
                // VIP goes to the fuel pack page, a lapsed member to renew, and anyone else to
                // join.
                binding.tvSingleExportDuration.setOnClickListener {
                    if (isVip()) {
                        forwardFuelPack(
                            requireActivity(),
                            PayTrackData(
                                EnterType.USER_CENTER_OPEN_VIP,
                                4
                            ),
                            R.anim.anim_enter_right_slide,
                            R.anim.anim_enter_left_slide
                        )
                    } else if (checkVipExpired()) {
                        openVipActivity(EnterType.NEW_USER_CENTER_RENEW_NOW)
                    } else {
                        openVipActivity(EnterType.NEW_USER_CENTER_JOIN_VIP)
                    }
                }
                binding.tvExportResolution.setOnClickListener {
                    if (isVip()) {
                        forwardFuelPack(
                            requireActivity(),
                            PayTrackData(
                                EnterType.USER_CENTER_OPEN_VIP,
                                4
                            ),
                            R.anim.anim_enter_right_slide,
                            R.anim.anim_enter_left_slide
                        )
                    } else if (checkVipExpired()) {
                        openVipActivity(EnterType.NEW_USER_CENTER_RENEW_NOW)
                    } else {
                        openVipActivity(EnterType.NEW_USER_CENTER_JOIN_VIP)
                    }
                }
            }
        }
    }

    /**
     * 是否是vip
     */
    private fun isVip(): Boolean {
        return accountService.isVIP()
    }

    /**
     * 扣费点打开会员详情页
     */
    private fun openVipActivity(enterType: Int = EnterType.USER_CENTER_OPEN_VIP) {
        // Maps userType to the subscribe type string for the membership page: 5 gives 3, 4 gives
        // 2, 0 or 2 gives 0, and 1, 3, null or any other value gives 1.
        val subscribeType = when (userType) {
            5 -> 3
            4 -> 2
            0, 2 -> 0
            else -> 1
        }
        forwardMembership(
            requireActivity(),
            R.anim.anim_enter_right_slide,
            R.anim.anim_enter_left_slide,
            subscribeType.toString(),
            PayTrackData(
                enterType,
                4
            )
        )
    }

    /**
     * 根据vip类型显示主题色
     */
    internal fun setVipPrompt(type: Int) {
        // Non-VIPs get the expired label in black, and vipType is left unchanged.
        if (!accountService.isVIP()) {
            binding.tvPremium.text = getStr(R.string.membership_has_expired)
            binding.tvPremium.setTextColor(Color.BLACK)
            return
        }

        vipType = type
        val mPromptStr = when (type) {
            5 -> getStr(R.string.weekly_plan)
            2 -> getStr(R.string.monthly_plan)
            3 -> getStr(R.string.yearly_essential_plan)
            4 -> getStr(R.string.yearly_pro_plan)
            else -> {
                getStr(R.string.premium_member)
            }
        }
        val mSpecialStr = when (type) {
            5 -> getStr(R.string.weekly_plan_primary_text)
            2 -> getStr(R.string.monthly_plan_primary_text)
            3 -> getStr(R.string.yearly_essential_plan_primary_text)
            4 -> getStr(R.string.yearly_pro_plan_primary_text)
            else -> {
                getStr(R.string.premium_member)
            }
        }
        val mSpannableString = SpannableString(mPromptStr)
        // Only the first match of the highlight text is coloured; if the full label does not
        // contain it, the label shows with no colour. For unknown types both strings are the same
        // premium label, so the whole label is coloured.
        val mSpecialStrFirstIndex = mSpannableString.indexOf(mSpecialStr)
        if (mSpecialStrFirstIndex >= 0) {
            mSpannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#A64600")), mSpecialStrFirstIndex,
                mSpecialStrFirstIndex + mSpecialStr.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvPremium.text = mSpannableString
    }

    /**
     * Resets vipType and redraws the card for a free or lapsed user. The purchase click chooses
     * renew or join when tapped, while the label, userType and duration row are chosen now from
     * checkVipExpired.
     */
    @SuppressLint("SetTextI18n")
    private fun setFreeUserView() = with(binding) {
        vipType = 1
        ivVipType.isVisible = false
        ivVipCardBgIcon.setBackground(
            DrawableCreator.Builder()
                .setCornersRadius(getDpf(16))
                .setGradientColor(Color.parseColor("#CBDBF7"), Color.parseColor("#FFFFFF"))
                .setGradientAngle(270)
                .build()
        )
        btnPurchase.onLightClickListener {
            if (checkVipExpired()) {
                TrackCommon.vipValidButtonClick()
                trackBuyProClick(EnterType.NEW_USER_CENTER_RENEW_NOW)
                openVipActivity(EnterType.NEW_USER_CENTER_RENEW_NOW)
            } else {
                trackBuyProClick(EnterType.NEW_USER_CENTER_JOIN_VIP)
                openVipActivity(EnterType.NEW_USER_CENTER_JOIN_VIP)
            }
        }

        tvUnlimitedDuration.isVisible = false
        if (checkVipExpired()) {
            // Lapsed members see zeroed duration and get userType 4, which openVipActivity sends
            // as subscribe type 2.
            userType = 4
            tvPremium.text = getStr(R.string.membership_has_expired)
            btnPurchase.text = getStr(R.string.personal_renew_now)
            tvUsedDuration.text = FormatEx.dotFormat("0")
            tvTotalDuration.text = "/0" + getStr(R.string.string_minute)
            pbDuration.progress = 0
        } else {
            userType = 5
            tvPremium.text = getStr(R.string.personal_open_vip)
            btnPurchase.text = getStr(R.string.join_now)
            val bbaoPlanData = accountService.getBbaoPlanInfo().value
            if (bbaoPlanData != null) {
                // 使用时长
                val usedDuration = bbaoPlanData.used_duration
                val totalDuration = bbaoPlanData.total_duration
                // used_duration is in seconds: whole minutes plus the leftover seconds as a
                // fraction, rounded half-up to one decimal. Example: 150 s gives 2 + 30/60 = 2.5,
                // shown as "2.5"; 0 to 2 s round to 0.0 and show as "0".
                val minute = (usedDuration / 60).toDouble() + usedDuration % 60 / 60.toDouble()
                val decimalMinute = BigDecimal(minute).setScale(1, RoundingMode.HALF_UP)
                tvUsedDuration.text = (if (isOverSeas) {
                    if (decimalMinute.toDouble() == 0.0) "0" else
                        FormatEx.dotFormat(decimalMinute.toDouble())
                } else if (decimalMinute.toDouble() == 0.0) "0" else
                    decimalMinute.toString())
                // The total is shown in whole minutes with the remainder dropped; for example, 599
                // s shows as 9.
                val minuteStr = (totalDuration / 60).toString() + getStr(R.string.string_minute)
                tvTotalDuration.text = "/$minuteStr"
                // Integer percent from raw seconds, truncated and capped at 100; a zero total
                // gives 0. Example: 150 of 600 s gives 25.
                val progress = if (totalDuration != 0) (100 * usedDuration) / totalDuration else 0
                pbDuration.progress = progress.coerceAtMost(100)
            }
        }
        initBenefitView()
    }

    /**
     * Redraws the card for an active VIP. The purchase button goes to the fuel pack, and the
     * duration row shows either unlimited or used/total. userType is set here and may be
     * overwritten by setUserType once auto-renewal is known. With no plan data, only the card
     * style and button change.
     */
    @SuppressLint("SetTextI18n")
    private fun setVipUserView() = with(binding) {
        ivVipType.isVisible = true
        ivVipCardBgIcon.setBackground(
            DrawableCreator.Builder()
                .setCornersRadius(getDpf(16))
                .setGradientColor(Color.parseColor("#FEECC9"), Color.parseColor("#FFFFFF"))
                .setGradientAngle(270)
                .build()
        )
        btnPurchase.text = getStr(R.string.buy_duration_package)
        btnPurchase.onLightClickListener {
            trackBuyProClick(EnterType.NEW_USER_CENTER_BUY_REFUEL)
            forwardFuelPack(
                requireActivity(),
                PayTrackData(
                    EnterType.NEW_USER_CENTER_BUY_REFUEL,
                    4
                ),
                R.anim.anim_enter_right_slide,
                R.anim.anim_enter_left_slide
            )
        }

        btnPurchase.setGradientColor(arrayOf("#FFECC6", "#FFC791"), floatArrayOf(0f, 1f))
        accountService.getBbaoPlanInfo().value?.let {
            if (it.isUnlimitedDuration) {
                tvUnlimitedDuration.isVisible = true
                tvTotalDuration.text = ""
                tvUsedDuration.text = ""
                pbDuration.progress = 0
            } else {
                tvUnlimitedDuration.isVisible = false
                val usedDuration = it.used_duration
                val minute = (usedDuration / 60).toDouble() + usedDuration % 60 / 60.toDouble()
                val decimalMinute = BigDecimal(minute).setScale(1, RoundingMode.HALF_UP)
                tvUsedDuration.text = (if (isOverSeas) {
                    if (decimalMinute.toDouble() == 0.0) "0" else
                        FormatEx.dotFormat(decimalMinute.toDouble())
                } else if (decimalMinute.toDouble() == 0.0) "0" else
                    decimalMinute.toString())
                val minuteStr = (it.total_duration / 60).toString()
                tvTotalDuration.text = "/${minuteStr + getStr(R.string.string_minute)}"
                // Unlike the free view, progress uses the rounded minutes rather than raw seconds,
                // and rounds to the nearest whole number. Example: 149 of 600 s rounds to 2.5 min,
                // so 2.5 * 60 * 100 / 600 = 25, where raw seconds would give 24.
                val progress =
                    if (it.total_duration != 0) ((decimalMinute.toDouble() * 60 * 100) / it.total_duration).roundToInt() else 0
                pbDuration.progress = progress.coerceAtMost(100)
            }

            // A synchronous first value, so openVipActivity has one at once; setUserType may
            // replace it later.
            userType = if (isAboutToExpire())
                if (isOverSeas) 3 else 1
            else
                if (isOverSeas) 2 else 0

            setUserType()

            if (vipType == 1) {
                tvPremium.text = getStr(R.string.premium_member)
            }

            // Looks up its own PayService and pay model instead of using the lazy fields, and does
            // nothing if no service is found. Each emitted plan type, with null read as 1, goes
            // through setVipPrompt, which also updates vipType.
            lifecycleScope.launchSafely {
                val service = ARouter.getInstance().build("/module_google_pay/service/pay_service")
                    .navigation() as? PayService
                val payModel =
                    service?.getPayModel(requireActivity() as AppCompatActivity)
                service?.getVipType(payModel)?.collectLatest { mType ->
                    setVipPrompt(mType ?: 1)
                }
            }.invokeOnCompletion { throwable ->
                // 获取会员类型失败时仅记录异常
                if (throwable != null && throwable !is CancellationException) {
                    throwable.printStackTrace()
                }
            }
        }
        initBenefitView()
    }

    /**
     * Free users who never subscribed see the free label and the premium-features line. VIPs and
     * lapsed members see the expiry date, built from seconds × 1000 and the localized date
     * pattern; with no plan data that branch leaves the text unchanged.
     */
    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    private fun updateExpiredTime() {
        if (!isVip() && !checkVipExpired()) {
            binding.tvVipType.text = getStr(R.string.free_user)
            binding.tvEnjoyProFeatures.isVisible = true
            binding.tvEnjoyProFeatures.text = getStr(R.string.enjoy_premium_features)
        } else {
            accountService.getBbaoPlanInfo().value?.let { planInfo ->
                val date = Date(planInfo.vip_expire_time * 1000L)
                val sdf = SimpleDateFormat(getStr(R.string.common_date_formatter))
                binding.tvVipType.text = getStr(R.string.pay_cloud_vip_data) + sdf.format(date)
                binding.tvEnjoyProFeatures.isVisible = false
            }
        }
    }

    /**
     * Durations above 60 s are shown in minutes with up to two decimals, and 60 s or less in
     * seconds; null gives an empty string. Example: 90 gives "1.5" plus the minute label, and 60
     * gives "60" plus the second label.
     */
    private fun toTimeString(duration: Int?): String {
        return duration?.let {
            val mDf = DecimalFormat("#.##")
            if (it > 60) mDf.format(it.div(60.0)) + getString(R.string.string_minute)
            else {
                "$it" + getString(R.string.second)
            }
        } ?: ""
    }

    /**
     * subscribeType here is the value imported from the track module, not the local one computed
     * in openVipActivity.
     */
    private fun trackBuyProClick(enterId: Int) {
        // 埋点
        TrackCommon.trackBuyProClick(
            enterId, !HighLowPriceHelper.isLowPriceCountry(), "4", subscribeType
        )
    }

    /**
     * Single-button dialog whose confirm button only dismisses it; the title is start-aligned
     * after show, on the domestic build only.
     */
    private fun showHelpDialog(tip: String, content: String) {
        val dialog = CommonDialog.create(requireActivity(), tip, getStr(R.string.common_i_know), "", content)
        dialog.onYesClickListener = {
            dialog.dismiss()
        }
        dialog.show()
        if (!isOverSeas) {
            dialog.topTextView.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        }
    }

    /**
     * Two-button version for VIPs: the first button, labelled with the duration-package text, is
     * handled by ShowDurationHelpDialogConfirm, and the second only dismisses.
     */
    private fun showDurationHelpDialog(tip: String, content: String) {
        val dialog = CommonDialog.create(
            requireActivity(), tip, getString(R.string.buy_duration_package), getStr(R.string.common_i_know), content
        )
        dialog.onYesClickListener = ShowDurationHelpDialogConfirm(dialog)
        dialog.onNoClickListener = {
            dialog.dismiss()
        }
        dialog.show()
        if (!isOverSeas) {
            dialog.topTextView.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        }
    }

    /**
     * Public so the host can drive the card background's shimmer; it goes through the view
     * binding, so it must run while the view exists.
     */
    fun startShimmer() {
        binding.ivVipCardBgIcon.startShimmer()
    }

    fun stopShimmer() {
        binding.ivVipCardBgIcon.stopShimmer()
    }

}
