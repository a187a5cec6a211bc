/*
 * Runs the cloud storage purchase screen: it shows when the current cloud plan expires, loads
 * plans through PayModel, lists them for selection and starts a purchase for the chosen plan.
 * initObserve registers observers on the account's cloud info and on payModel.skusLiveData, then
 * calls loadSkuData; the plans that querySku feeds into that LiveData reach showContentView, and a
 * null or empty list goes to showErrorView. A selection in skusLayout sets selectedSkuPos and
 * rewrites the pay button label. The pay button then sends overseas builds to payModel.pay and
 * other builds to a CommonPayDialog, and the result kept in payStatus is posted on LiveDataBus in
 * onDestroy.
 */
package com.belrofen.video.module.pay

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.noober.background.drawable.DrawableCreator
import com.belrofen.video.module.common.account.AccountService
import com.belrofen.video.module.common.account.SkuData
import com.belrofen.video.module.common.account.SkuDetailsData
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.constants.EnterType
import com.belrofen.video.module.common.constants.PayMethod
import com.belrofen.video.module.common.entity.PayData
import com.belrofen.video.module.common.entity.PayResultEnum
import com.belrofen.video.module.common.entity.PayTrackData
import com.belrofen.video.module.common.extensions.offsetStatusBarPadding
import com.belrofen.video.module.common.extensions.toImmersive
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.spannable.MySpannableString
import com.belrofen.video.module.common.widget.dialog.CommonDialog
import com.belrofen.video.module.common.widget.dialog.CommonPayDialog
import com.belrofen.video.module.google.pay.HighLowPriceHelper
import com.belrofen.video.module.google.pay.PayModel
import com.belrofen.video.module.pay.databinding.ActivityCloudStorageBinding
import com.cydalin.drive.defined.VipLevel
import com.ws.libs.utils.ClickUtils
import com.ws.libs.utils.getDpf
import com.xiaocydx.sample.launchSafely
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.CancellationException
import kotlin.LazyThreadSafetyMode
import com.belrofen.video.module.res.R
import com.belrofen.video.module.common.R as CommonR
import com.belrofen.video.module.common.BuildConfig.isOverSeas
import com.belrofen.video.module.common.accountService
import com.belrofen.video.module.common.bus.LiveDataBus

/**
 * ARouter opens this screen by this path; callers may pass an "ENTER_TYPE" extra, which initView
 * reads.
 */
@Route(path = "/module_pay/open_cloud_storage_activity")
class CloudStorageActivity : BaseActivity() {

    /**
     * binding delegates to this same provider, which init registers with the base class.
     */
    private val bindingProvider = ViewBindingProvider(ActivityCloudStorageBinding::class.java)

    private val binding by bindingProvider

    /**
     * Default entry type, replaced by the intent extra in initView and passed into the pay
     * tracking data and the pay dialog.
     */
    var enterType = EnterType.CREATION_EXPAND_CLOUD_SPACE

    /**
     * Index into payModel.skusLiveData of the item picked in skusLayout; it stays -1 until the
     * first selection, and pay() returns at once while it is negative.
     */
    private var selectedSkuPos: Int = -1

    private val sceneName = "云盘购买"

    /**
     * Built on first use with this activity; NONE mode takes no lock, so the first access must not
     * race across threads.
     */
    private val payModel: PayModel by lazy(LazyThreadSafetyMode.NONE) {
        PayModel(this, sceneName)
    }

    //是否购买成功，取消时为null
    var payStatus: Boolean? = false

    /**
     * Registers the binding provider at construction, before any lifecycle callback of the
     * activity runs.
     */
    init {
        setViewProvider(bindingProvider)
    }

    /**
     * Null data shows the error view; otherwise only the cloudSpace part is queried, and a null
     * cloudSpace leaves the list unchanged.
     */
    private fun initSkus(data: SkuData?) {
        if (data == null) {
            showErrorView()
            return
        }
        data.cloudSpace?.let { payModel.querySku(it) }
    }

    private fun loadSkuData() {
        // When the job ends with a throwable other than CancellationException, the trace is
        // printed and the error view shown; cancellation, such as the scope closing, is ignored.
        lifecycleScope.launchSafely {
            val data = payModel.getSkuData()
            initSkus(data)
        }.invokeOnCompletion { throwable ->
            if (throwable == null) return@invokeOnCompletion
            if (throwable !is CancellationException) {
                throwable.printStackTrace()
                showErrorView()
            }
        }
    }

    private fun pay() {
        if (selectedSkuPos < 0) return
        // Bounds check against the current list: with 3 items and selectedSkuPos 3, 3 > 3 is false
        // and nothing happens.
        if ((payModel.skusLiveData.value?.size ?: 0) > selectedSkuPos) {
            payModel.skusLiveData.value?.getOrNull(selectedSkuPos)?.let {
                if (isOverSeas) {
                    // Overseas purchases need productDetails and do nothing without them; price
                    // falls back to 0.0, and isSubs is true unless HighLowPriceHelper reports a
                    // low-price country.
                    it.productDetails?.let { detail ->
                        payModel.pay(
                            PayData(
                                productId = detail.productId,
                                itemProductType = 2,
                                offerToken = detail.offerToken,
                                price = it.price?.toDouble() ?: 0.0,
                                adjustPaySource = it.adjustId,
                                payTrackData = PayTrackData(
                                    enterType = enterType,
                                    isSubs = !HighLowPriceHelper.isLowPriceCountry()
                                ),
                            )
                        ) { payResult ->
                            payStatus = when (payResult) {
                                // SUCCESS maps to true, CANCEL to null and every other result to
                                // false; onDestroy publishes this value.
                                PayResultEnum.SUCCESS -> {
                                    true
                                }

                                PayResultEnum.CANCEL -> null
                                else -> {
                                    false
                                }
                            }
                        }
                    }
                } else {
                    // Other builds hand the whole SkuDetailsData to the dialog; payStatus is not
                    // set on this path, and a true result finishes the dialog's host activity.
                    val payDlg =
                        CommonPayDialog.create(
                            skuDetailsData = it,
                            enterType = enterType,
                            payMethod = PayMethod.PAY_MEMBER
                        ).apply {
                            setResultCallback { result ->
                                if (result == true) {
                                    activity?.finish()
                                }
                            }
                            setDlgDismissCallback { }
                        }
                    payDlg.show(supportFragmentManager, "payDlg")
                }
            }
        }
    }

    private fun showContentView(data: List<SkuDetailsData>?) {
        with(binding) {
            skusLayout.bindItems(data)
        }
    }

    /**
     * Help dialog whose confirm button only dismisses it.
     */
    private fun showIntroduceDlg() {
        val commonDlg =
            CommonDialog.create(this, getString(R.string.pay_introduce), getString(R.string.common_i_know), "", getString(
                R.string.pay_introduce_text))
        commonDlg.onYesClickListener = {
            commonDlg.dismiss()
        }
        commonDlg.show()
    }

    /**
     * Looks the plan up by sku_id rather than by position. Overseas builds use googlePrice with
     * the project_space_add label; others use price with a "¥" prefix, so price "30" gives "¥30 "
     * plus the label. An unknown skuId or a null price leaves the button unchanged.
     */
    private fun updatePayButtonText(skuId: Long) {
        val skus = payModel.skusLiveData.value ?: return
        val selectedSku = skus.find { it.sku_id == skuId }

        selectedSku?.let {
            // Determine price
            val price = if (isOverSeas) it.googlePrice else it.price
            price?.let { p ->
                // Determine button label
                val buttonText = if (isOverSeas) {
                    getString(R.string.project_space_add)
                } else {
                    getString(R.string.pay_open_instantly)
                }

                // Construct the full text
                val fullText = buildString {
                    // Add '¥' for non-overseas
                    if (!isOverSeas) append("¥")
                    append(p)
                    append(" ")
                    append(buttonText)
                }

                // Update the button text
                binding.btnPay.text = fullText
            }
        }
    }

    /**
     * The lint warning is suppressed because the SimpleDateFormat is built from a resource pattern
     * without a Locale.
     */
    @SuppressLint("SimpleDateFormat")
    override fun initObserve() {
        super.initObserve()

        // Catches failures while getting the account service or registering the observer, then
        // blanks both time labels; the observer callback itself runs later, outside this try.
        try {
            accountService().value.getCloudInfo().observe(this) {
                // Levels above NORMAL show the expiry date; expired_time is in seconds, so it is
                // multiplied by 1000 to give the milliseconds that Date expects.
                if (it != null && it.level > VipLevel.NORMAL) {
                    binding.tvTimeText.text = getString(R.string.pay_cloud_vip_data)
                    binding.tvTimeNumber.visibility = View.VISIBLE
                    val sdf = SimpleDateFormat(getStr(R.string.common_date_formatter))
                    val dateString = sdf.format(Date(it.expired_time * 1000L))
                    binding.tvTimeNumber.text = dateString
                } else {
                    binding.tvTimeText.text = getString(R.string.pay_no_expansion)
                    binding.tvTimeNumber.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            binding.tvTimeText.text = ""
            binding.tvTimeNumber.text = ""
        }

        payModel.skusLiveData.observe(this) {
            // A null or empty list shows the error view and leaves the loading state untouched; a
            // filled list hides loading and binds the items.
            if (it.isNullOrEmpty()) {
                showErrorView()
                return@observe
            }
            hideLoading()
            showContentView(it)
        }
        // Loading starts only after both observers are in place.
        loadSkuData()
    }

    override fun initView() {
        super.initView()
        toImmersive()
        intent?.extras?.let {
            // The extra is converted with toString().toInt(), so an Int or a numeric String both
            // work; a non-numeric value throws NumberFormatException.
            it.get("ENTER_TYPE")?.let { e ->
                enterType = e.toString().toInt()
            }
        }
        binding.offsetStatusBarPadding()
        with(binding) {
            ivBack.setOnClickListener {
                finish()
            }

            ivHelp.setOnClickListener {
                if (ClickUtils.isFastClick()) return@setOnClickListener
                showIntroduceDlg()
            }

            btnPay.setOnClickListener {
                // A longer 1000 ms fast-click window guards against starting two purchases.
                if (ClickUtils.isFastClick(1000)) return@setOnClickListener
                pay()
            }

            agreementLayout.setOnRestoreClickListener {
                payModel.restore(5)
            }

            tvOpenThree.text = MySpannableString(this@CloudStorageActivity, getString(R.string.pay_open_cloud_power)).apply {
                // Colors the first "3" in the text; any failure is swallowed and the text stays
                // plain.
                runCatching {
                    first("3").textColor(CommonR.color.color_primary)
                }
            }

            // Stores the position that pay() uses and refreshes the button from the skuId.
            skusLayout.onItemSelectChangedListener = { position, skuId, _ ->
                selectedSkuPos = position
                updatePayButtonText(skuId)
            }
            // Unselected items get a white background with 6 dp corners.
            skusLayout.setUnselectedDrawable(DrawableCreator.Builder().setSolidColor(Color.WHITE).setCornersRadius(6.getDpf()).build())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards activity results to payModel as well as to the base class.
        payModel.onActivityResult(this, requestCode, resultCode, data)
    }

    private fun showErrorView() {
        binding.apply {

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every exit, including back, so listeners get true for success, null for cancel,
        // or false, which is also the value when no purchase finished.
        LiveDataBus.get().with<Boolean?>("ACTION_CLOUD_SPACE_PAY_STATUS").value = payStatus
    }
}
