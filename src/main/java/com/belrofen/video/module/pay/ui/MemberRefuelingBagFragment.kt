/*
 * Runs a two-tab purchase screen that swaps a time child fragment and a space child fragment
 * inside flLayout and drives one shared pay button below them. Each tab click records the active
 * tab in isSelectRefuelingTime, which showPay later reads to decide the auto-renew tip.
 * updatePayBtn must run with a SKU before pay does anything, since pay returns early while
 * selectSkuItem is null. hidePay, showPay and updatePayBtnEnable toggle the pay area, and pressing
 * pay opens a CommonPayDialog on the activity's fragment manager.
 */
package com.belrofen.video.module.pay.ui

import android.graphics.Color
import android.graphics.Typeface
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import com.noober.background.drawable.DrawableCreator
import com.belrofen.video.module.common.R
import com.belrofen.video.module.common.CommonConfig
import com.belrofen.video.module.common.account.SkuDetailsData
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.commercialization.ui.MemberTimeRefuelingFragment
import com.belrofen.video.module.common.constants.EnterType
import com.belrofen.video.module.common.constants.PayMethod
import com.belrofen.video.module.common.databinding.FragmentMemberRefuelingBagBinding
import com.belrofen.video.module.common.extensions.commonGradient
import com.belrofen.video.module.common.helper.pay.initPayProtocolView
import com.belrofen.video.module.common.opt.OptHelper
import com.belrofen.video.module.common.widget.dialog.CommonPayDialog
import com.ws.libs.utils.ClickUtils
import com.ws.libs.utils.dpf

class MemberRefuelingBagFragment : BaseFragment() {

    private val bindingProvider = ViewBindingProvider(FragmentMemberRefuelingBagBinding::class.java)
    /**
     * Delegates to bindingProvider, the same instance handed to setViewProvider in init.
     */
    private val binding: FragmentMemberRefuelingBagBinding by bindingProvider
    /**
     * Set only by updatePayBtn; pay passes it to the dialog as the SKU to buy.
     */
    private var selectSkuItem: SkuDetailsData? = null
    /**
     * Each child fragment is created on first tab use and then reused on every switch, so it keeps
     * its state across hide and show.
     */
    private val spaceFragment by lazy(mode = LazyThreadSafetyMode.NONE) {
        MemberSpaceRefuelingFragment()
    }
    private val timeFragment by lazy(mode = LazyThreadSafetyMode.NONE) {
        MemberTimeRefuelingFragment()
    }

    private var isSelectTimeRefueling = true

    /**
     * Built once per fragment and swapped between the two tabs as the selection changes.
     */
    private val selectTabDrawable = DrawableCreator.Builder()
        .setSolidColor(Color.WHITE)
        .setCornersRadius(5.dpf)
        .build()
    private val unselectTabDrawable = DrawableCreator.Builder()
        .setSolidColor(Color.TRANSPARENT)
        .build()

    init {
        setViewProvider(bindingProvider)
    }

    override fun initView() {
        super.initView()
        initPayProtocolView(requireContext(), binding.tvAgree)
        binding.llPay.setOnClickListener {
            // Dropping rapid repeat taps keeps one press from opening two pay dialogs.
            if (ClickUtils.isFastClick()) return@setOnClickListener
            pay()
        }
        binding.tvRefuelingTime.setOnClickListener {
            isSelectRefuelingTime = true
            // Hides the other child in the same transaction; the first visit adds the time
            // fragment with a tag, later visits only show it.
            childFragmentManager.commit {
                hide(spaceFragment)
                if (timeFragment.isAdded) {
                    show(timeFragment)
                } else {
                    add(R.id.flLayout, timeFragment, "timeFragment")
                }
            }
            OptHelper.setBackground(binding.tvRefuelingTime, selectTabDrawable)
            binding.tvRefuelingTime.setTextColor(Color.BLACK)
            binding.tvRefuelingTime.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding.tvRefuelingSpace.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            OptHelper.setBackground(binding.tvRefuelingSpace, unselectTabDrawable)
            // 0xB8000000 is a Long literal above Int range, so toInt keeps the same 32 bits as the
            // signed Int colour value.
            binding.tvRefuelingSpace.setTextColor(0xB8000000.toInt())
            // Only this tab clears the tip; the space tab leaves it unchanged and showPay decides
            // it.
            binding.tvAutoSubTip.isVisible = false
        }

        binding.tvRefuelingSpace.setOnClickListener {
            isSelectRefuelingTime = false
            childFragmentManager.commit {
                hide(timeFragment)
                // The space fragment is added once, then shown in the same commit on every visit.
                if (spaceFragment.isAdded.not()) {
                    add(R.id.flLayout, spaceFragment, "spaceFragment")
                }
                show(spaceFragment)
            }
            OptHelper.setBackground(binding.tvRefuelingTime, unselectTabDrawable)
            binding.tvRefuelingTime.setTextColor(0xB8000000.toInt())
            binding.tvRefuelingTime.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.tvRefuelingSpace.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            OptHelper.setBackground(binding.tvRefuelingSpace, selectTabDrawable)
            binding.tvRefuelingSpace.setTextColor(Color.BLACK)
        }
        // Simulating a click selects the time tab at start, adding its fragment and applying the
        // tab styles.
        binding.tvRefuelingTime.performClick()
    }

    /**
     * Starts true, matching the time tab that initView selects.
     */
    private var isSelectRefuelingTime = true

    fun hidePay() {
        binding.llPay.isVisible = false
        binding.tvAgree.isVisible = false
        binding.tvHasPurchase.isVisible = false
        binding.tvAutoSubTip.isVisible = false
    }

    fun showPay() {
        val isOverSeas = CommonConfig.isOS
        binding.llPay.isVisible = true
        binding.tvAgree.isVisible = true
        binding.tvHasPurchase.isVisible = isOverSeas
        // The auto-renew tip shows only on the space tab, and only when CommonConfig.isOS is
        // true.
        if (isSelectRefuelingTime.not()) binding.tvAutoSubTip.isVisible = isOverSeas
        else binding.tvAutoSubTip.isVisible = false
    }

    private fun pay() {
        // Also stops when the fragment has no activity, since the dialog needs the activity's
        // fragment manager.
        if (selectSkuItem == null || activity == null) return

        val dialog = CommonPayDialog.create(
            selectSkuItem!!,
            enterType = (activity as? MemberPayActivity)?.enterType ?: EnterType.USER_CENTER_OPEN_VIP,
            payMethod = PayMethod.PAY_CLOUD,
            sourcePage = (activity as? MemberPayActivity)?.sourcePage
        )
        dialog.setResultCallback(PayResultCallback(dialog))
        dialog.show(requireActivity().supportFragmentManager, "payDlg")
    }

    fun updatePayBtn(skuData: SkuDetailsData, payActionName: String? = null, isSelectTimeRefueling: Boolean = true) {
        this.isSelectTimeRefueling = isSelectTimeRefueling
        selectSkuItem = skuData
        // The button is enabled before the price check, so a missing price still leaves it enabled
        // with its previous text.
        binding.llPay.isEnabled = true
        val isOverSeas = CommonConfig.isOS
        val price = if (isOverSeas) skuData.googlePrice else skuData.price
        // No price means the label is not updated.
        if (price == null) return
        val name = payActionName ?: getString(com.belrofen.video.module.res.R.string.pay_add_refueling_bag)
        // E.g. price "30" and name "Buy" give "¥30 Buy"; when CommonConfig.isOS is true the price
        // is used as given, without "¥".
        val priceText = (if (isOverSeas) "" else "¥") + price + " $name"

        binding.tvPay.commonGradient()
        binding.tvPay.text = priceText
    }

    /**
     * Toggles both the label and its container so they never disagree.
     */
    fun updatePayBtnEnable(enable: Boolean) {
        binding.tvPay.isEnabled = enable
        binding.llPay.isEnabled = enable
    }
}
