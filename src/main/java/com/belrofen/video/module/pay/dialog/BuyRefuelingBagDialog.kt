/*
 * Bottom-sheet dialog that sells one refueling-bag SKU. initView reads the bag's SKU id from
 * cached config, observes the pay view model's SKU list, then queries that SKU. The observer keeps
 * the first result and writes the price onto the pay button. With CommonConfig.isOS set, the price
 * and the payment go through GooglePayHelper; otherwise the SKU is handed to goBuyCallback.
 */
package com.belrofen.video.module.pay.dialog

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.belrofen.video.module.common.account.CBSCustomData
import com.belrofen.video.module.common.CommonConfig
import com.belrofen.video.module.common.account.SkuDescData
import com.belrofen.video.module.common.account.SkuDetailsData
import com.belrofen.video.module.common.account.SkuListData
import com.belrofen.video.module.common.base.BaseDialog
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.commercialization.viewmodel.PayViewModel
import com.belrofen.video.module.common.databinding.DialogEditPayRefuelingBagBinding
import com.belrofen.video.module.common.extensions.commonGradient
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.helper.pay.initPayProtocolView
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.google.pay.GooglePayHelper
import com.belrofen.video.module.res.R
import com.ws.libs.utils.ClickUtils
import com.ws.libs.utils.ScreenUtils

class BuyRefuelingBagDialog(
    val activity: AppCompatActivity,
    private val payViewModel: PayViewModel,
    private val enterType: Int? = null,
    private val sourcePage: Int? = null,
    val goBuyCallback: (SkuDetailsData) -> Unit
) : BaseDialog(activity) {

    /**
     * The provider is also passed to setViewProvider, so the base dialog shows the same inflated
     * binding that these fields read.
     */
    private val binding: DialogEditPayRefuelingBagBinding
            by ViewBindingProvider(DialogEditPayRefuelingBagBinding::class.java).also { setViewProvider(it) }

    /**
     * Written by the SKU observer and read by the buy handler; it stays null until a non-empty SKU
     * list arrives.
     */
    private var skuDetailData: SkuDetailsData? = null
    /**
     * Built on first use, so the non-CommonConfig.isOS path never creates a GooglePayHelper.
     */
    private val googlePayHelper by lazy(LazyThreadSafetyMode.NONE) {
        GooglePayHelper(activity)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()

        // Full screen width and content height, pinned to the bottom edge.
        window?.setLayout(ScreenUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        val configData =
            MMKVManager.getCBSCustomData()
                ?.getVersionInfo(CBSCustomData.CBSType.Sku) as? SkuListData
        // When the config has no bag SKU id, nothing is queried and only a toast is shown.
        configData?.android?.refuelingBagSkuId?.let { skuId ->
            payViewModel.skusLiveData.observe(activity) {
                skuDetailData = it?.getOrNull(0)
                if (skuDetailData == null) {
                    showToast(R.string.pay_get_refueling_bag_fail)
                    return@observe
                }
                if (CommonConfig.isOS) {
                    // Asks the store about the Google SKU id; a missing id is sent as an empty
                    // string.
                    googlePayHelper.getGoodsList(
                        mutableListOf(configData.android?.refuelingBagGoogleSkuId ?: ""),
                        false
                    ) {
                        // When found, show the store's formatted price and attach its product
                        // details, which the isOS buy path needs. Otherwise fall back to the
                        // server price with a dollar sign.
                        if (it.isNotEmpty()) {
                            binding.tvGoPay.text =
                                "${it[0].price} ${getStr(R.string.pay_add_refueling_bag)}"
                            skuDetailData!!.productDetails = it[0]
                        } else {
                            binding.tvGoPay.text =
                                "${"$"}${skuDetailData!!.price} ${getStr(R.string.pay_add_refueling_bag)}"
                        }
                    }
                } else {
                    binding.tvGoPay.text =
                        "${getStr(R.string.pay_symbol)}${skuDetailData!!.price} ${getStr(R.string.pay_add_refueling_bag)}"
                }
            }
            payViewModel.querySku(listOf(SkuDescData(skuId, configData.android?.refuelingBagGoogleSkuId)))
        } ?: showToast(R.string.pay_get_refueling_bag_sku_fail)

        binding.ivClose.setOnClickListener {
            dismiss()
        }
        fun buyCallback() {
            // Both tvGoPay and viewGoPay call this, so the fast-click check also drops quick
            // repeat taps across both views.
            if (ClickUtils.isFastClick()) {
                return
            }
            if (skuDetailData == null) {
                showToast(R.string.pay_get_refueling_bag_fail)
                return
            }
            if (CommonConfig.isOS) {
                // Pays only if the store lookup attached productDetails; the dialog then closes
                // from the pay helper's callback, not right away.
                skuDetailData?.productDetails?.let {
                    googlePayHelper.pay(it, enterType, enterType, sourcePage, skuDetailData) {
                        dismiss()
                    }
                }
            } else {
                // Outside isOS the caller runs the purchase, and the dialog closes at once.
                skuDetailData?.let { goBuyCallback(it) }
                dismiss()
            }
        }
        binding.tvGoPay.setOnClickListener {
            buyCallback()
        }
        binding.tvGoPay.commonGradient()
        binding.viewGoPay.setOnClickListener {
            buyCallback()
        }
        initPayProtocolView(context, binding.tvAgree)
        // The shown duration depends on the flag: 20min when isOS, 40min otherwise.
        binding.tvRefuelingBagTime.text = if (CommonConfig.isOS) "20min" else "40min"
    }
}
