/*
 * Shows a full-width, bottom-anchored dialog that explains why an export or feature is blocked and
 * offers ways to pay. initView fills a horizontal resource list inside a coroutine on the
 * activity's lifecycleScope, either from the constructor flags or from a remote
 * resource-authorization and dispatch lookup. In the same pass, and without waiting, it picks the
 * title, description, button label and icon visibility from the same flags and userLabelType.
 * Clicks go to payVipCallback or payRefuelingCallback with an enter type and are tracked through
 * TrackCommon. isUseVipResource is state shared between the coroutine, which sets it, and
 * getAuthType, which reads it. In estimated-duration mode the list is replaced by a duration panel
 * that setEstimatedDurationView builds.
 */
package com.belrofen.video.module.common.helper.auth.pay

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrofen.video.module.common.CommonConfig
import com.belrofen.video.module.common.accountService
import com.belrofen.video.module.common.account.AccountService
import com.belrofen.video.module.common.base.BaseDialog
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.constants.EnterType
import com.belrofen.video.module.common.databinding.DialogEditPayVipResourceBinding
import com.belrofen.video.module.common.extensions.commonGradient
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.helper.auth.pay.adapter.VipResourceAdapter
import com.belrofen.video.module.common.helper.auth.pay.entity.VipResourceEntity
import com.belrofen.video.module.common.helper.auth.pay.entity.convertVipResourceEntity
import com.belrofen.video.module.common.helper.pay.initPayProtocolView
import com.belrofen.video.module.common.omp.Omp
import com.belrofen.video.module.common.omp.ResourceAuthBody
import com.belrofen.video.module.common.project.ProjectConfigEntity
import com.belrofen.video.module.common.project.getOmpResource
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.res.R
import com.ws.libs.utils.ClickUtils
import com.ws.libs.utils.ScreenUtils
import com.xiaocydx.sample.launchSafely
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The list and text sections check the mode flags in a fixed order: isRemoveLogo, then
 * isClickEstimatedDuration, then aiScriptTimesExhausted, then (list only) isServiceExportFailed,
 * and otherwise a mix of the space and time flags. userLabelType 2 switches labels and purchase
 * routes; any value other than 1 or 2 takes the default branches. The duration parameters are
 * treated as seconds by setAutoLineWrapText. isPackage is true only from the privilege-pack
 * button.
 */
class VipResourceDialog(
    private val context: AppCompatActivity,
    private val enterType: Int? = null,
    private val entrance: Int? = null,
    private val sourcePage: Int? = null,
    private val timeBenefitSource: String? = null,
    val isTimeNoEnough: Boolean = false,
    val isTimeExceeded: Boolean = false,
    val isSpaceNoEnough: Boolean = false,
    var isUseVipResource: Boolean = false,
    val hadBecomeVip: Boolean = false,
    val isRemoveLogo: Boolean = false,
    private val isClickEstimatedDuration: Boolean = false,
    private val isAiPhotoGenerate: Boolean = false,
    private val aiPhotoTimes: Long = 0,
    val isNeedUpgrade: Boolean = false,
    val userLabelType:Int = 1,
    private val usedDuration:Int? = null,
    private val totalDuration:Int? = null,
    private val maxSingleExportDuration:Int? = null,
    private val estimatedExportDuration:Int? = null,
    private val remainingTimeOut: Int? = null, //剩余时长超时
    private val exceededTimeOut: Int? = null,  //超时时长使用
    val projectConfigEntity: ProjectConfigEntity? = null,
    private val isServiceExportFailed:Boolean = false,
    private val aiScriptTimesExhausted:Boolean = false,   //ai脚本次数耗尽
    val payVipCallback: (enterType: Int?, isPackage: Boolean) -> Unit,
    val payRefuelingCallback: (enterType:Int) -> Unit,
): BaseDialog(context) {
    private val account: AccountService by accountService()
    /**
     * Built on first access with no synchronization, so it should only be touched from one thread;
     * both initView and its coroutine use it.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        VipResourceAdapter(context)
    }

    /**
     * Returns false while the plan info has not loaded (null value), so a missing plan counts as
     * not expired.
     */
    private fun checkVipExpired(): Boolean {
        account.bbaoPlanInfo.value?.let {
            return it.isVipExpired()
        }
        return false
    }

    /**
     * setViewProvider registers the provider with BaseDialog; binding is first read in initView.
     */
    private val binding by ViewBindingProvider(DialogEditPayVipResourceBinding::class.java).also { setViewProvider(it) }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        // Screen width with wrap-content height plus bottom gravity gives the dialog its
        // bottom-sheet layout.
        window?.setLayout(ScreenUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        initPayProtocolView(context,binding.tvAgree)
        // Every item is inserted at index 0, so the last item added shows first. In the fallback
        // branch the final order is exceeded-time, remaining-time, space, then the dispatched
        // resources.
        context.lifecycleScope.launchSafely {
            if (isRemoveLogo){
                binding.rvVipResource.visibility = View.VISIBLE
                val item = VipResourceEntity().apply {
                    title = getStr(R.string.watermark)
                    localPic = R.mipmap.app_logo_192x192
                    desc = getStr(R.string.virbo_watermark)
                    showVip = false
                }
                adapter.addItem(0,item)
            }else if (isClickEstimatedDuration){
                setEstimatedDurationView()
            }else if (aiScriptTimesExhausted){
                binding.rvVipResource.visibility = View.VISIBLE
                val item = VipResourceEntity().apply {
                    title = getStr(R.string.home_smart_script)
                    localPic = R.drawable.ic40_profile_scripts
                    desc = getStr(R.string.unlimited_use)
                    showVip = false
                }
                adapter.addItem(0,item)
            }else if (isServiceExportFailed){
                binding.rvVipResource.visibility = View.VISIBLE
                val item = VipResourceEntity().apply {
                    title = getStr(R.string.pay_time_no_enough)
                    localPic = R.drawable.ic40_export_time
                    desc = ""
                }
                adapter.addItem(0,item)
            }else{
                // Only resources whose sale_mode is null or non-zero count as locked; ids that are
                // null are dropped. Example: entries (id 5, mode 0), (id 7, mode 1), (id 9, mode
                // null) give lock codes [7, 9].
                projectConfigEntity?.let {
                    val resourceAuthBody = ResourceAuthBody(it.getOmpResource())
                    val resourceAuthCode = Omp.api.suspendResourceAuth(resourceAuthBody).orEmpty()
                    val lockCodes = resourceAuthCode.filter { it.sale_mode == null || it.sale_mode != 0 }.mapNotNull { it.id?.toInt() }
                    if (lockCodes.isNotEmpty()){
                        binding.rvVipResource.visibility = View.VISIBLE
                        val resourceBody = ResourceAuthBody(lockCodes)
                        val dispatchResource = Omp.api.suspendDispatchResource(resourceBody)
                        adapter.addItems(0,convertVipResourceEntity(dispatchResource))
                        // Set only when locked resources exist. getAuthType then appends code 3,
                        // and the authShow event at the end of this coroutine already sees it.
                        isUseVipResource = true
                    }
                }
                if (isSpaceNoEnough){
                    binding.rvVipResource.visibility = View.VISIBLE
                    val item = VipResourceEntity().apply {
                        title = getStr(R.string.pay_space_use_more)
                        localPic = R.drawable.ic40_export_storage
                        desc = getStr(R.string.pay_space_exceed)
                    }
                    adapter.addItem(0,item)
                }

                remainingTimeOut?.let {
                    // A remainingTimeOut of zero or below adds nothing. In a Chinese locale the
                    // number sits between the timeout and second strings; in any other locale 30
                    // becomes "30s " followed by the timeout text.
                    if (isTimeNoEnough && remainingTimeOut > 0){
                        binding.rvVipResource.visibility = View.VISIBLE
                        val item = VipResourceEntity().apply {
                            title = getStr(R.string.pay_time_no_enough)
                            localPic = R.drawable.ic40_export_time
                            desc = if (Locale.getDefault().language == "zh"){
                                "${getStr(R.string.timeout)}${remainingTimeOut}${getStr(R.string.second)}"
                            }else{
                                "${remainingTimeOut}s ${getStr(R.string.timeout)}"
                            }
                        }
                        adapter.addItem(0,item)
                    }
                }

                exceededTimeOut?.let {
                    if (isTimeExceeded && exceededTimeOut > 0){
                        val item = VipResourceEntity().apply {
                            title = getStr(R.string.pay_video_time_use_more)
                            localPic = R.drawable.ic40_export_time
                            // Same locale-dependent wording as the remaining-time item, built from
                            // exceededTimeOut.
                            desc = if (Locale.getDefault().language == "zh"){
                                "${getStr(R.string.timeout)}${exceededTimeOut}${getStr(R.string.second)}"
                            }else{
                                "${exceededTimeOut}s ${getStr(R.string.timeout)}"
                            }
                            showVip = true
                        }
                        adapter.addItem(0,item)
                    }
                }

            }

            // Runs after the list is built so the auth type includes any resource code.
            // Estimated-duration mode skips it and reports through timeBenefitBuyClick on
            // purchase.
            if (!isClickEstimatedDuration){
                TrackCommon.authShow(entrance, getAuthType())
            }
        }

        // For userLabelType 1, the privilege-pack wording replaces the default when no pack is
        // owned. For other label types the checks take precedence in order: upgrade, then space
        // (with the time flag choosing the combined wording), then time.
        var tipText = getStr(R.string.pay_open_vip_and_export)
        if (userLabelType == 1) {
            // Both privilege-pack views are hidden once CommonConfig.hasPrivilegePack is true.
            binding.tvPrivilegePack.visibility =
                if (CommonConfig.hasPrivilegePack) View.GONE else View.VISIBLE
            binding.tvBuyVipLabel.visibility =
                if (CommonConfig.hasPrivilegePack) View.GONE else View.VISIBLE
            if (isSpaceNoEnough) {
                tipText = getStr(R.string.pay_open_vip_and_export)
            }
            if (!CommonConfig.hasPrivilegePack) {
                tipText = getStr(R.string.pay_open_vip_open_privilege_pack_and_export)
            }
        }else {
            binding.tvPrivilegePack.visibility = View.GONE
            binding.tvBuyVipLabel.visibility = View.GONE
            if (isNeedUpgrade) {
                tipText = getStr(R.string.has_pro_vip_benefit_and_improve)
            }else if (isSpaceNoEnough) {
                tipText =  if (!isTimeNoEnough){
                    getStr(R.string.pay_add_cloud_and_export)
                }else {
                    getStr(R.string.pay_get_refueling_bag_add_cloud_and_export)
                }
            } else if (isTimeNoEnough) {
                tipText = getStr(R.string.pay_get_refueling_bag_and_export)
            }
        }

        if (isRemoveLogo){
            binding.tvUnableExportTitle.text = getStr(R.string.vip_remove_logo)
            binding.tvUnableExportDesc.text = getStr(R.string.open_vip_cloud_remove_logo)
        }else {
            if (isClickEstimatedDuration){
                if (checkVipExpired()){
                    // vip_expire_time is multiplied by 1000 because Date takes milliseconds, so
                    // the field is read as epoch seconds; a missing plan formats time 0.
                    val dateFormat : DateFormat = SimpleDateFormat(getStr(R.string.common_date_formatter))
                    binding.tvUnableExportTitle.text = getStr(R.string.personal_vip_expired)
                    val time = account.bbaoPlanInfo.value?.vip_expire_time?: 0
                    binding.tvUnableExportDesc.text = "${getStr(R.string.pay_cloud_vip_data)} ${dateFormat.format(Date(time * 1000))}"
                }else{
                    binding.tvUnableExportTitle.text = getStr(R.string.my_benefits)
                    // Free users (any label other than 2) without VIP get upsell text; everyone
                    // else sees the expiry date.
                    if (userLabelType != 2 && (!account.isVIP())) {
                        binding.tvUnableExportDesc.text = getStr(R.string.open_vip_enjoy_more_duration)
                    }else {
                        val time = account.bbaoPlanInfo.value?.vip_expire_time?: 0
                        val dateFormat : DateFormat = SimpleDateFormat(getStr(R.string.common_date_formatter))
                        binding.tvUnableExportDesc.text =  "${getStr(R.string.pay_cloud_vip_data)} ${dateFormat.format(Date(time * 1000))}"
                    }
                }
            }else if (aiScriptTimesExhausted){
                binding.tvUnableExportTitle.text = getStr(R.string.ai_script_times_exhausted)
                binding.tvUnableExportDesc.text = getStr(R.string.generate_exceed_times_with_free)
            }else{
                binding.tvUnableExportTitle.text = getStr(R.string.common_export_video)
                binding.tvUnableExportDesc.text = tipText
            }
        }

        // The upgrade label wins over the duration-purchase label when a label-2 user has both
        // flags.
        if (userLabelType == 2 && isNeedUpgrade){
            binding.tvBuyVip.text = getStr(R.string.upgrade_benefit)
        }else if (userLabelType == 2 && isTimeNoEnough){
            binding.tvBuyVip.text = getStr(R.string.project_buy_video_duration)
        }else {
            binding.tvBuyVip.text = getStr(R.string.project_activate_vip)
        }

        // The close icon appears only in the last branch; for example, userLabelType 2 without
        // upgrade or estimated mode shows close and hides the tips and VIP icons. Every other case
        // relies on the buttons or on dismissing the dialog.
        if ((isRemoveLogo || aiScriptTimesExhausted)&&userLabelType==1){
            binding.ivTips.visibility = View.GONE
            binding.ivVipLogo.visibility =  View.VISIBLE
            binding.ivClose.visibility =  View.GONE
        }else if (isClickEstimatedDuration|| userLabelType==1||(userLabelType==2&&isNeedUpgrade)){
            binding.ivTips.visibility = View.VISIBLE
            binding.ivVipLogo.visibility = View.VISIBLE
            binding.ivClose.visibility =  View.GONE
        }else{
            binding.ivTips.visibility = View.GONE
            binding.ivVipLogo.visibility =  View.GONE
            binding.ivClose.visibility =  View.VISIBLE
        }

        // isFastClick drops rapid repeat taps. In estimated mode the help text depends on the
        // label type; otherwise an upgrade case opens the upgrade explanation dialog.
        binding.ivTips.setOnClickListener {
            if (ClickUtils.isFastClick()) return@setOnClickListener
            if (isClickEstimatedDuration){
                val desc = if (userLabelType == 1){
                    getStr(R.string.free_estimated_duration_desc)
                }else{
                    getStr(R.string.vip_estimated_duration_desc)
                }
                ExportVideoDescDialog(context, desc = desc).show()
            }else{
                if (isNeedUpgrade){
                    ExportVideoUpgradeDialog(context).show()
                }else{
                    ExportVideoDescDialog(context).show()
                }
            }
        }

        // Horizontal so the resource cards scroll sideways in one row.
        val layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.rvVipResource.layoutManager = layoutManager
        binding.rvVipResource.adapter = adapter

        // Shared by tvBuyVip and viewBuyVip. Branches are checked in order, and all except
        // estimated mode dismiss after the callback. The second argument to authClick is 4, 2, 3
        // or 0 here and 1 for the privilege pack.
        val onClick: () -> Unit = onClick@{
            if (ClickUtils.isFastClick()) {
            } else {
                if (isClickEstimatedDuration){
                    val total  = account.bbaoPlanInfo.value?.duration ?: 0
                    // isCanStillExport is computed as estimated > total and is false when
                    // estimatedExportDuration is null. buyType is "package" for non-label-1 users
                    // without upgrade.
                    TrackCommon.timeBenefitBuyClick(
                        source = timeBenefitSource,
                        buyType = if (userLabelType != 1 && !isNeedUpgrade) {
                          "package"
                        }else if (isNeedUpgrade){
                            "upgrade benefit"
                        }else{
                            "VIP"
                        },
                        userType = getUserType(),
                        isCanStillExport = estimatedExportDuration?.let { it > total }?: false,
                        estimatedExportDuration = estimatedExportDuration?: 0,
                        totalDuration = total
                    )
                    if (userLabelType != 1 && (!isNeedUpgrade)){
                        payRefuelingCallback.invoke(enterType ?: EnterType.ESTIMATED_DURATION_BENEFITS)
                    }else {
                        payVipCallback.invoke(enterType ?: EnterType.ESTIMATED_DURATION_BENEFITS, false)
                    }
                    // The estimated-duration purchase leaves the dialog open
                    return@onClick
                }else if (userLabelType == 2&&isTimeNoEnough && isSpaceNoEnough) {
                    TrackCommon.authClick(entrance, 4, getAuthType())
                    if (isNeedUpgrade){
                        payVipCallback.invoke(enterType ?: EnterType.EXPORT_VIDEO_NO_SPACE_DURATION, false)
                    }else{
                        payRefuelingCallback.invoke(enterType ?: EnterType.EXPORT_VIDEO_NO_SPACE_DURATION)
                    }
                } else if (userLabelType == 2&&!isSpaceNoEnough) {
                    TrackCommon.authClick(entrance, 2, getAuthType())
                    if (isNeedUpgrade){
                        payVipCallback.invoke(enterType ?: EnterType.EXPORT_VIDEO_REFUEL_NOW, false)
                    }else{
                        payRefuelingCallback.invoke(enterType ?: EnterType.EXPORT_VIDEO_REFUEL_NOW)
                    }
                } else if (userLabelType == 2&&!isTimeNoEnough) {
                    TrackCommon.authClick(entrance, 3, getAuthType())
                    payVipCallback.invoke(enterType ?: EnterType.EXPORT_VIDEO_NO_CLOUD_SPACE, false)
                } else {
                    TrackCommon.authClick(entrance, 0, getAuthType())
                    payVipCallback.invoke(if (isRemoveLogo) null else enterType ?: EnterType.EXPORT_VIDEO_OPEN_VIP, false)
                }
                dismiss()
            }
        }
        // Always passes isPackage true and dismisses, even in estimated mode where the main button
        // keeps the dialog open.
        binding.tvPrivilegePack.setOnClickListener {
            if (isClickEstimatedDuration){
                val total  = account.bbaoPlanInfo.value?.duration ?: 0
                TrackCommon.timeBenefitBuyClick(
                    source = timeBenefitSource,
                    buyType = "days priv",
                    userType = getUserType(),
                    isCanStillExport = estimatedExportDuration?.let { it > total }?: false,
                    estimatedExportDuration = estimatedExportDuration?: 0,
                    totalDuration = total
                )
            }else {
                TrackCommon.authClick(entrance, 1, getAuthType())
            }
            payVipCallback.invoke(if (isRemoveLogo) null else enterType ?: EnterType.EXPORT_VIDEO_OPEN_VIP, true)
            dismiss()
        }
        binding.tvBuyVip.setOnClickListener {
            onClick.invoke()
        }
        binding.viewBuyVip.setOnClickListener {
            onClick.invoke()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // Applied last, after the button text has been set.
        binding.tvBuyVip.commonGradient()
    }

    /**
     * Builds comma-separated codes in a fixed order: 0 space, 1 exceeded time, 2 not enough time,
     * 3 locked resources. Space plus time gives "0,2"; no flags give an empty string.
     * TextUtils.isEmpty on the builder checks its length, so a comma is added only after an
     * earlier code.
     */
    private fun getAuthType(): String {
        val builder = StringBuilder()
        if (isSpaceNoEnough) {
            builder.append(0)
        }
        if (isTimeExceeded) {
            if (!TextUtils.isEmpty(builder)) builder.append(",")
            builder.append(1)
        }
        if (isTimeNoEnough) {
            if (!TextUtils.isEmpty(builder)) builder.append(",")
            builder.append(2)
        }
        if (isUseVipResource) {
            if (!TextUtils.isEmpty(builder)) builder.append(",")
            builder.append(3)
        }
        return builder.toString()
    }

    /**
     * Returns "VIP", "expired user" or "free user" for timeBenefitBuyClick.
     */
    private fun getUserType(): String{
        return if (isVip()){
            "VIP"
        }else{
            if (checkVipExpired()){
                "expired user"
            }else{
                "free user"
            }
        }
    }

    /**
     * With a privilege pack, the plan info's own VIP check is preferred, falling back to
     * account.isVIP() while plan info is null.
     */
    private fun isVip(): Boolean{
        if (CommonConfig.hasPrivilegePack){
            return account.bbaoPlanInfo.value?.isVip()?: account.isVIP()
        }else{
            return account.isVIP()
        }
    }

    /**
     * Converts seconds to minutes with up to two decimals plus the minute string: 90 gives "1.5",
     * 100 gives "1.67". DecimalFormat uses the default locale, so the separator can differ.
     * oriContent needs a format placeholder for that text. The span covers the first occurrence of
     * the time text, bolded and, if isExceedTime is set, colored.
     */
    private fun setAutoLineWrapText(textView: TextView,oriContent: String, seconds: Int,isExceedTime: Boolean = false ){
        val time = DecimalFormat("#.##").format(seconds.toDouble()/60)+context.getString(R.string.string_minute)
        val content = String.format(oriContent,time)
        val spannableString = SpannableString(content)
        val start = spannableString.indexOf(time)
        val end = start + time.length
        spannableString.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        if (isExceedTime){
            // Fixed highlight color for durations that exceed a limit.
            val color = Color.parseColor("#F15555")
            spannableString.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        textView.text = spannableString
    }

    /**
     * Remaining time is total minus used, floored at 0, and forced to 0 for a label-1 user whose
     * VIP has expired. Example: total 600, used 450 gives 150 ("2.5" minutes); an estimate of 200
     * exceeds it, so the remaining line is highlighted.
     */
    private fun setEstimatedDurationView(){
        binding.rvVipResource.visibility = View.GONE
        binding.clEstimatedDurationAuth.visibility = View.VISIBLE
        setAutoLineWrapText(binding.tvEstimatedDuration,getStr(R.string.video_export_time_required),estimatedExportDuration?: 0)
        val remainingDuration =  if (userLabelType == 1 && checkVipExpired()){
            0
        }else {
            if ((totalDuration ?: 0) - (usedDuration?:0) > 0){
                (totalDuration ?: 0) - (usedDuration?:0)
            }else{
                0
            }
        }
        setAutoLineWrapText(binding.tvRemainingDuration,getStr(R.string.remaining_video_export_duration),remainingDuration,(estimatedExportDuration?:0) > remainingDuration)
        // The per-video limit line appears only when isTimeExceeded and is always highlighted.
        if (isTimeExceeded){
            binding.tvMaxDurationPerVideo.visibility = View.VISIBLE
            setAutoLineWrapText(binding.tvMaxDurationPerVideo,getStr(R.string.max_export_duration_per_video),maxSingleExportDuration?: 0,true)
        }else{
            binding.tvMaxDurationPerVideo.visibility = View.GONE
        }
    }
}
