/*
 * Runs the membership purchase screen. It reads entry extras, shows a loading state guarded by a
 * 60-second timeout, and fills the plan list from cached SKU config or a fetch through
 * loadSkuData. initSku picks either the member-content view or the purchase list. initSkus passes
 * the SKU descriptors to PayViewModel.querySku, and the skusLiveData observer enriches the results
 * and inflates one selectable card per SKU. pay() opens a CommonPayDialog for the selected (or
 * upgrade) SKU. A looping background video starts when custom data arrives on LiveDataBus and
 * resumes when the dialog is dismissed; the last payment result is posted back on the bus in
 * onDestroy.
 */
package com.belrofen.video.module.pay.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.belrofen.video.module.common.accountService
import com.belrofen.video.module.common.account.CBSCustomData
import com.belrofen.video.module.common.account.CBSVideoData
import com.belrofen.video.module.common.account.SkuData
import com.belrofen.video.module.common.account.SkuDescData
import com.belrofen.video.module.common.account.SkuDetailsData
import com.belrofen.video.module.common.account.SkuListData
import com.belrofen.video.module.common.activity.PromoteActivityHelper
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.commercialization.viewmodel.PayViewModel
import com.belrofen.video.module.common.constants.PayMethod
import com.belrofen.video.module.common.extensions.argument
import com.belrofen.video.module.common.extensions.commonGradient
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.extensions.toImmersive
import com.belrofen.video.module.common.extensions.tryCatch
import com.belrofen.video.module.common.helper.debug.DebugHelper
import com.belrofen.video.module.common.helper.pay.initPayProtocolView
import com.belrofen.video.module.common.http.UrlInstance
import com.belrofen.video.module.common.lang.FormatEx
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.common.player.IPlayListener
import com.belrofen.video.module.common.player.PlayerException
import com.belrofen.video.module.common.spannable.MySpannableString
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.common.web.WebViewActivity
import com.belrofen.video.module.common.widget.dialog.CommonPayDialog
import com.belrofen.video.module.pay.R
import com.belrofen.video.module.pay.databinding.ActivityMemberPayBinding
import com.ws.libs.utils.ClickUtils
import com.ws.libs.utils.NetworkUtils
import com.ws.libs.utils.getDp
import com.xiaocydx.sample.launchSafely
import com.belrofen.video.module.common.bus.LiveDataBus
import com.belrofen.video.module.common.CommonConfig
import com.belrofen.video.module.common.opt.OptHelper
import com.belrofen.video.module.pay.BR
import java.util.concurrent.CancellationException
import kotlin.LazyThreadSafetyMode

@Route(path = "/module_pay/member_pay_activity")
class MemberPayActivity : BaseActivity() {
    private val TAG = "MemberPayActivity"
    /**
     * The binding provider is registered with setViewProvider in the same expression, so the base
     * activity gets the layout from this binding without a separate setContentView.
     */
    private val binding by ViewBindingProvider(ActivityMemberPayBinding::class.java).also { setViewProvider(it) }
    /**
     * Read from the ENTER_TYPE extra (default 0) and forwarded unchanged to tracking and to the
     * pay dialog; only this class can set it.
     */
    var enterType: Int = 0
        private set
    /**
     * Set to the SOURCE_PAGE extra, or 4 when that key is absent; it stays null only when the
     * intent carries no extras at all.
     */
    var sourcePage: Int? = null
    /**
     * Index used both for the llDetails card views and for skusLiveData, so it must be valid in
     * both; it starts at 0, so the first card is pre-selected.
     */
    private var selectedSkuPos: Int = 0
    /**
     * In upgrade mode this holds the highest-priced SKU chosen by the observer, and pay() uses it
     * instead of the selected position.
     */
    private var upgradeSku: SkuDetailsData? = null
    /**
     * Checked in onResume to keep the video from restarting during a purchase; finishPay clears
     * it.
     */
    var isPaying = false
    /**
     * Null until a dialog reports a result; whatever value it holds last is posted on
     * ACTION_MEMBER_PAY_STATUS in onDestroy.
     */
    private var payStatus: Boolean? = null
    /**
     * -1 means no tab was requested; any value of 0 or more from TAB_INDEX makes the next onResume
     * switch to the refueling tab once.
     */
    private var tabIndex = -1
    private var isVip: Boolean = false
    private val viewModel by viewModels<PayViewModel>()
    private var payDialog: CommonPayDialog? = null
    /**
     * Created on the first tab click and then reused, so add() runs once and later switches use
     * show/hide; it is only touched from UI callbacks, so no locking mode is used.
     */
    private val refuelingFragment: MemberRefuelingBagFragment by lazy(LazyThreadSafetyMode.NONE) {
        MemberRefuelingBagFragment()
    }
    /**
     * Read from MMKV on first access and kept as a snapshot; the observer uses it to copy
     * discount, minute and month onto each queried SKU.
     */
    private val cbsSkuList: SkuData? by lazy(LazyThreadSafetyMode.NONE) {
        MMKVManager.getSkuData()
    }
    private val account by accountService()
    /**
     * Three states matter: true builds the single-card upgrade page, and null is the only state in
     * which initSkus may insert the fixed extra SKU.
     */
    private val isPayUpgrade: Boolean? by argument("ARG_BOOL", null)


    override fun getStatusBarColor(): Int {
        return com.belrofen.video.module.common.R.color.color_player_bg
    }

    override fun initView() {
        super.initView()
        // Exposes ProxyClick to the layout as the click variable, so the layout's click bindings
        // call pay, close, retry and goBenefitDetail.
        binding.setVariable(BR.click, ProxyClick())
        intent.extras?.let {
            enterType = it.getInt("ENTER_TYPE", 0)
            sourcePage = it.getInt("SOURCE_PAGE", 4)
            tabIndex = it.getInt("TAB_INDEX", -1)
        }

        TrackCommon.enterVipPurchasePage(
            enterType = enterType.toString(),
            sourcePage = sourcePage?.toString(),
            argType = intent.extras?.getString("ARG_TYPE"),
        )

        toImmersive(false)
        initPayBtn()
        initPayProtocolView(this, binding.tvAgree)
        initTitle()
        initAccount()
        // Shows the spinner and arms the timeout; if hideLoadingView does not run within 60 s,
        // showErrorData replaces the spinner.
        showLoadingView()
        initRefuelingBag()
        viewCompat()

        // 续费升级页
        if (isPayUpgrade == true) {
            // The upgrade page collapses both the member block and the card list to zero height,
            // and pay() then relies on upgradeSku rather than on a visible selection.
            binding.clVipMember.updateLayoutParams<ViewGroup.LayoutParams> {
                height = 0
            }
            binding.llDetails.updateLayoutParams<ViewGroup.LayoutParams> {
                height = 0
            }
        }
        binding.player.apply {
            setScaleType(4)
            setRepeatMode() //循环播放
        }

        // When the plan panel's top edge sits above 80dp, the video is stopped, released and
        // replaced by the static background. For example, on a 3x-density screen 80dp is 240px, so
        // a top of 200px hides the video and a top of 300px shows it again.
        binding.clSkus.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            //当视角偏移量小于80dp 隐藏视频
            if (top < 80.getDp()) {
                binding.player.stop()
                binding.player.release()
                binding.viewClose.visibility = View.GONE
                binding.imgClose.visibility = View.GONE
                binding.player.visibility = View.GONE
                binding.ivTopBg.visibility = View.VISIBLE
            } else {
                binding.viewClose.visibility = View.VISIBLE
                binding.imgClose.visibility = View.VISIBLE
                binding.player.visibility = View.VISIBLE
                binding.ivTopBg.visibility = View.GONE
            }
        }

        PromoteActivityHelper.triggerActivityByPurchase(this, lifecycleScope)
    }

    @SuppressLint("SetTextI18n")
    private fun changeSelection(position: Int) {
        // Both bounds are needed because the card count and the SKU list can differ. In upgrade
        // mode, for example, three SKUs yield one card, so only position 0 passes.
        if ((binding.llDetails.childCount > position) && ((viewModel.skusLiveData.value?.size
                ?: 0) > position)
        ) {
            selectedSkuPos = position
            // Every child view of the chosen card is marked selected and every child of the other
            // cards is cleared, so the state-list drawables draw the mask and outline on one card
            // only.
            for (i in 0 until binding.llDetails.childCount) {
                // 选中蒙层 && 描边
                (binding.llDetails.getChildAt(i) as ViewGroup).let {
                    val selected = (i == position)
                    for (j in 0 until it.childCount) {
                        it.getChildAt(j).isSelected = selected
                    }
                }
            }
            // The button label depends on mode: the upgrade text on the upgrade page, buy-now for
            // non-VIP users, and renew for VIP users.
            binding.tvPay.text = if (isPayUpgrade == true) {
                getString(com.belrofen.video.module.res.R.string.upgrade_benefit)
            } else {
                if (!isVip) getStr(com.belrofen.video.module.res.R.string.buy_now) else getStr(com.belrofen.video.module.res.R.string.pay_renew_instantly)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun factorySku(data: SkuDetailsData) {
        val item = layoutInflater.inflate(
            R.layout.item_member_sku, binding.llDetails, false
        )
        val tvRecommend = item.findViewById<TextView>(R.id.tvRecommend)
        val tvPrice = item.findViewById<TextView>(R.id.tvPrice)
        val tvSkuName = item.findViewById<TextView>(R.id.tvSkuName)
        val tvDesc = item.findViewById<TextView>(R.id.tvDesc)
        val tvDiscount = item.findViewById<TextView>(R.id.tvDiscount)
        val tvAveragePrice = item.findViewById<TextView>(R.id.tvAveragePrice)
        val pricePerMinute = data.getPricePerMinute()
        // The average-price row appears only when both averagePrice and the computed per-minute
        // price are non-empty; otherwise it is removed from layout.
        if (!TextUtils.isEmpty(data.averagePrice) && !TextUtils.isEmpty(pricePerMinute)) {
            tvAveragePrice.visibility = View.VISIBLE
            tvAveragePrice.text =
                "${pricePerMinute}${getString(com.belrofen.video.module.res.R.string.pay_unit)}${data.averagePrice}"
        } else {
            tvAveragePrice.visibility = View.GONE
        }
        tvPrice.text = "${getString(com.belrofen.video.module.res.R.string.pay_symbol)}${data.price}${data.priceUnit}"
        tvSkuName.visibility = if (!TextUtils.isEmpty(data.title)) View.VISIBLE else View.GONE
        tvSkuName.text = data.title
        tvDesc.visibility = if (!TextUtils.isEmpty(data.desc)) View.VISIBLE else View.GONE

        val pricePerMinuteText = "${getString(com.belrofen.video.module.res.R.string.pay_symbol)}${FormatEx.dotFormat(pricePerMinute)}"
        // The literal [[[price]]] placeholder in the description is replaced by the currency
        // symbol plus FormatEx.dotFormat of the per-minute price; a description without the
        // placeholder is shown unchanged.
        val desc = data.desc.replace("[[[price]]]", pricePerMinuteText)
        tvDesc.text = desc
        if (TextUtils.isEmpty(data.discount)) {
            tvDiscount.visibility = View.GONE
        } else {
            tvDiscount.visibility = View.VISIBLE
            tvDiscount.text = data.discount
        }
        binding.llDetails.addView(item)
        // childCount is read after addView, so it equals this card's 1-based position. The click
        // handler captures childCount - 1 as its index, and only the first card shows the
        // recommend badge. For example, the third card gets count 3, no badge and index 2.
        val childCount = binding.llDetails.childCount
        tvRecommend.visibility = if (childCount == 1) View.VISIBLE else View.GONE
        item.setOnClickListener {
            changeSelection(childCount - 1)
        }
        // 默认选中 rec
        changeSelection(selectedSkuPos)
    }


    /**
     * Called when the pay dialog is dismissed. It clears the paying flag and resumes the video,
     * skipping the call on a destroyed activity whose player was released in onDestroy.
     */
    fun finishPay() {
        isPaying = false
        if (!isDestroyed) binding.player.play()
    }

    private fun showErrorData() {
        // With a connection the failure is shown as a toast; without one the dedicated no-network
        // panel is shown instead.
        if (NetworkUtils.isNetworkAvailable(this)) {
            showToast(com.belrofen.video.module.res.R.string.string_data_error)
        } else {
            binding.clNoNetwork.visibility = View.VISIBLE
        }
        hideLoadingView()
        binding.groupTab.visibility = View.GONE
        binding.viewIndicatorVip.visibility = View.GONE
        binding.viewIndicatorRefueling.visibility = View.GONE
        // Disabling llPay and hiding the tabs leaves only the error panel usable until retry
        // reloads the data.
        binding.llPay.isEnabled = false

        binding.llError.visibility = View.VISIBLE
        binding.groupError.visibility = View.VISIBLE
    }

    /**
     * Shared by showLoadingView and retry, so removeCallbacks in hideLoadingView can cancel
     * whichever copy is pending.
     */
    private val timeout = Runnable {
        showErrorData()
    }

    private fun showLoadingView() {
        binding.llError.visibility = View.VISIBLE
        binding.groupError.visibility = View.GONE
        binding.lvLoading.visibility = View.VISIBLE
        baseHandler.postDelayed(timeout, 60000L)
    }

    private fun hideLoadingView() {
        // The pending timeout is removed first, so a successful load cannot later be overwritten
        // by the error view.
        baseHandler.removeCallbacks(timeout)
        binding.llError.visibility = View.GONE
        binding.groupError.visibility = View.GONE
        binding.lvLoading.visibility = View.GONE
    }


    private fun initAccount() {
        isVip = account.isVIP
    }

    private fun initTitle() {
        val tip = getString(
            com.belrofen.video.module.res.R.string.personal_open_vip_text
        )
        val spannableString = MySpannableString(
            this, tip
        )
        try {
            // Styles the first "4" in the title at size 20 in the primary color. Any exception
            // from the span builder is only logged, and the title is still set.
            spannableString.first(
                "4"
            ).size(20).textColor(
                com.belrofen.video.module.common.R.color.color_primary
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.tvTitle.text = spannableString
    }

    private fun initPayBtn() {
        binding.tvPay.commonGradient()
    }

    inner class ProxyClick {
        fun pay() {
            // Debounces repeated taps before any dialog work.
            if (ClickUtils.isFastClick()) return
            if (this@MemberPayActivity.isDestroyed) return
            binding.player.pause()
            // The size check also runs in upgrade mode, so an empty SKU list blocks payment even
            // if upgradeSku is set.
            if ((viewModel.skusLiveData.value?.size ?: 0) > selectedSkuPos) {
                (if (isPayUpgrade == true) upgradeSku else viewModel.skusLiveData.value?.getOrNull(selectedSkuPos))?.let {
                    TrackCommon.vipBuyClick(
                        enterType = enterType.toString(),
                        skuId = it.sku_id.toString(),
                        sourcePage = sourcePage?.toString(),
                    )
                    // Callbacks on the previous dialog are detached first, so its late result or
                    // dismissal cannot overwrite payStatus or resume playback for the new one.
                    payDialog?.apply {
                        setResultCallback(null)
                        setDlgDismissCallback(null)
                    }
                    payDialog = CommonPayDialog.create(
                        skuDetailsData = it,
                        enterType = enterType,
                        payMethod = PayMethod.PAY_MEMBER,
                        sourcePage = sourcePage
                    ).apply {
                        // Only the most recent dialog's result is kept; onDestroy reports it.
                        setResultCallback { success ->
                            payStatus = success
                        }
                        // Dismissal, whether after success, failure or cancel, resumes the paused
                        // video through finishPay.
                        setDlgDismissCallback {
                            finishPay()
                        }
                    }

                    payDialog?.show(supportFragmentManager, "payDlg")
                }
            }
        }

        fun goBenefitDetail() {
            WebViewActivity.start(
                this@MemberPayActivity,
                UrlInstance.EQUITY_DETAILS,
                getString(com.belrofen.video.module.res.R.string.pay_vip_rights),
                true
            )
        }

        fun close() {
            finish()
            overridePendingTransition(0, com.belrofen.video.module.res.R.anim.anim_exit_left_slide)
        }

        fun retry(v: View) {
            // The no-network retry button shows its own spinner; if the device is still offline
            // after 500 ms, the panel comes back.
            if (v == binding.btnNetworkRetry) {
                binding.networkGroup.visibility = View.GONE
                binding.lvNetworkLoading.visibility = View.VISIBLE
                baseHandler.postDelayed({
                    if (!NetworkUtils.isNetworkAvailable(
                            this@MemberPayActivity
                        )
                    ) {
                        binding.networkGroup.visibility = View.VISIBLE
                        binding.lvNetworkLoading.visibility = View.GONE
                    }
                }, 500)
            } else {
                // Any other retry source shows the general loading state and re-arms the 60 s
                // timeout, matching showLoadingView.
                binding.gifLoading.show()
                binding.groupError.visibility = View.GONE
                binding.lvLoading.visibility = View.VISIBLE
                baseHandler.postDelayed(timeout, 60000L)
            }
            // Both retry paths refresh the account CBS info and fetch SKU data again.
            account.getCBSInfo()
            loadSkuData()
        }

    }

    override fun initObserve() {
        super.initObserve()
        // Bus events that are not CBSCustomData are ignored; a matching event starts the
        // background video.
        LiveDataBus.get().with<Any>("ACTION_CUSTOM_DATA")
            .observe(this) {
                if (it is CBSCustomData) {
                    initPlayer(it)
                }
            }

        // With no cached SKU config, the tabs and pay button are disabled and the error container
        // stays visible while loadSkuData fetches; cached config goes straight to initSku.
        val data = MMKVManager.getSkuData()
        if (data == null) {
            binding.groupTab.visibility = View.GONE
            binding.viewIndicatorVip.visibility = View.GONE
            binding.viewIndicatorRefueling.visibility = View.GONE
            binding.llPay.isEnabled = false
            binding.llError.visibility = View.VISIBLE
            loadSkuData()
        } else {
            initSku(data)
        }

        viewModel.skusLiveData.observe(this) { skus ->
            if (skus == null) {
                showErrorData()
                return@observe
            }

            // Each queried SKU is matched to the cached descriptor with the same id. An unmatched
            // SKU gets null discount, minutes and month, which hides its discount label.
            skus.forEach { sku ->
                sku.apply {
                    val skuDesc = cbsSkuList?.memberSku?.firstOrNull { it.skuId == sku_id }
                    discount = skuDesc?.discount
                    minutes = skuDesc?.minute
                    month = skuDesc?.month
                }
            }

            // Cards are cleared before rebuilding, so repeated emissions do not stack duplicate
            // cards.
            binding.llDetails.removeAllViews()
            if (isPayUpgrade == true) {
                // The upgrade page keeps only the SKU with the highest integer price. Starting at
                // -1 lets a price of 0 qualify, a null price counts as 0, ties keep the earlier
                // SKU, and a price Integer.parseInt cannot read is left to tryCatch. For example,
                // prices "30", "68", "68" select the first "68".
                var index = -1
                var data: SkuDetailsData? = null
                skus.forEach {
                    tryCatch {
                        val price = if (it.price != null) Integer.parseInt(it.price) else 0
                        if (price > index) {
                            index = price
                            data = it
                        }
                    }
                }

                upgradeSku = data
                data?.let { factorySku(it) }
            } else {
                skus.forEach { factorySku(it) }
            }

            // hideAllLoading also cancels the pending timeout through hideLoadingView.
            hideAllLoading()
            binding.clSkus.visibility = View.VISIBLE
            binding.llDetails.minimumHeight = 0
        }
    }

    private fun hideAllLoading() {
        hideLoadingView()
        binding.lvNetworkLoading.visibility = View.GONE
        binding.clNoNetwork.visibility = View.GONE
        binding.lvLoading.visibility = View.GONE
        binding.llError.visibility = View.GONE
    }

    /**
     * After the first layout pass, if any of the four right-column labels wraps to two lines and
     * tvRight1 does not, a newline is appended to tvRight1 so the rows line up. Errors are
     * swallowed by runCatching, and the returned Boolean is the result of post.
     */
    private fun viewCompat(): Boolean {
        return with(binding) {
            tvRight1.post {
                runCatching {
                    val arr = arrayOf(tvRight1, tvRight2, tvRight3, tvRight4)
                    var two: TextView? = null
                    for (v in arr) {
                        if (v.lineCount == 2) {
                            two = v
                            break
                        }
                    }

                    if (two != null) {
                        if (tvRight1.lineCount < 2) {
                            val oldText = tvRight1.text.toString()
                            tvRight1.text = "$oldText\n"
                        }
                    }
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back uses the same finish-plus-slide-exit animation as close().
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            overridePendingTransition(0, com.belrofen.video.module.res.R.anim.anim_exit_left_slide)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        binding.player.pause()
    }

    override fun onResume() {
        super.onResume()

        // The video stays paused while the dialog is polling a payment or a purchase is in
        // progress.
        if (payDialog?.isStartPoll() != true && !this.isPaying) {
            binding.player.play()
        }

        // tabIndex is reset before the click, so the refueling tab is opened only on the first
        // resume.
        if (tabIndex >= 0) {
            tabIndex = -1
            binding.tvRefuelingBagTab.performClick()
        }
    }

    override fun onStop() {
        super.onStop()

        // The player is released here only when the activity is finishing; an ordinary stop keeps
        // it for the next resume.
        if (isFinishing) {
            binding.player.stop()
            binding.player.release()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posts the last dialog result, or null if no payment finished, for the screen that opened
        // this page.
        LiveDataBus.get().with<Boolean?>("ACTION_MEMBER_PAY_STATUS").value = payStatus
        binding.player.release()
    }


    private fun initRefuelingBag() {
        // VIP users get the two-tab layout with the member tab active; non-VIP users get a single
        // plan panel with no tabs.
        if (isVip) {
            binding.topBgView.visibility = View.GONE
            OptHelper.setBackground(binding.clVipMember, getDrawable(R.drawable.bg_member_free))
            binding.clRootLayout.setBackgroundColor(Color.parseColor("#F9F7F6"))
            binding.viewIndicatorVip.setImageResource(R.drawable.tab3_vip)
            binding.groupTab.visibility = View.VISIBLE
            binding.viewIndicatorVip.visibility = View.VISIBLE
            binding.viewIndicatorRefueling.visibility = View.GONE
            binding.tvVipTab.setOnClickListener {
                if (ClickUtils.isFastClick(100)) return@setOnClickListener
                binding.tvVipTab.setTextColor(Color.BLACK)
                binding.tvRefuelingBagTab.setTextColor(Color.WHITE)
                binding.viewIndicatorVip.visibility = View.VISIBLE
                binding.viewIndicatorRefueling.visibility = View.GONE

                // Switching back to the member tab hides the fragment if it was added, rather than
                // removing it, so its state is kept.
                binding.flContent.visibility = View.INVISIBLE
                supportFragmentManager.commit {
                    if (refuelingFragment.isAdded) {
                        hide(refuelingFragment)
                    }
                }
                binding.clVipMember.visibility = View.VISIBLE
            }


            binding.tvRefuelingBagTab.setOnClickListener {
                if (ClickUtils.isFastClick(100)) return@setOnClickListener
                binding.tvVipTab.setTextColor(Color.WHITE)
                binding.tvRefuelingBagTab.setTextColor(Color.BLACK)
                binding.viewIndicatorRefueling.visibility = View.VISIBLE
                binding.viewIndicatorVip.visibility = View.GONE

                binding.flContent.visibility = View.VISIBLE
                // The first switch adds the fragment under the refueling tag; later switches only
                // show it.
                supportFragmentManager.commit {
                    if (refuelingFragment.isAdded) {
                        show(refuelingFragment)
                    } else {
                        add(R.id.flContent, refuelingFragment, "refuelingFragment")
                    }
                }
                binding.clVipMember.visibility = View.GONE
                // clSkus is pinned to its current measured height, so hiding clVipMember does not
                // shrink the panel.
                binding.clSkus.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = binding.clSkus.height
                }
            }

            // The VIP layout uses a 540dp minimum panel height, and the non-VIP branch uses 532dp.
            binding.clSkus.setMinHeight(540.getDp())
        } else {
            OptHelper.setBackground(binding.clVipMember, getDrawable(R.drawable.bg_member_free))
            binding.clRootLayout.setBackgroundColor(Color.parseColor("#F9F7F6"))
            binding.topBgView.visibility = View.VISIBLE
            binding.clVipContent.visibility = View.GONE
            binding.groupTab.visibility = View.GONE
            binding.viewIndicatorVip.visibility = View.GONE
            binding.viewIndicatorRefueling.visibility = View.GONE
            binding.clSkus.setMinHeight(532.getDp())
        }
    }

    private fun initPlayer(data: CBSCustomData) {
        try {
            // Only MemberVideo version info of type CBSVideoData starts playback; any other value
            // leaves the player untouched.
            val videoData = data.getVersionInfo(CBSCustomData.CBSType.MemberVideo) as? CBSVideoData
            videoData?.run {
                binding.player.setUrl(videoUrl)
                binding.player.prepare()
                binding.player.play()

                binding.player.setPlayListener(object : IPlayListener {
                    override fun onPlay() {
                    }

                    override fun onStop() {
                    }

                    override fun onPause() {
                    }

                    override fun onVolumeChanged(volume: Float) {
                    }

                    override fun onProgressChange(currentDuration: Long, totalDuration: Long) {
                    }

                    override fun onBuffering() {
                    }

                    override fun onPlayerError(error: PlayerException) {
                        // The loading GIF is hidden once the video is prepared or fails, and it
                        // stays visible while buffering.
                        binding.gifLoading.hide()
                    }

                    override fun onPrepared() {
                        binding.gifLoading.hide()
                    }

                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initSku(data: SkuData?) {
        if (data == null) return
        try {
            // 套餐总时长 >= 99999 时展示会员内容
            val planDurationState = account.bbaoPlanInfo?.value
            // When the condition holds, member content replaces the purchase list, and no SKU
            // query is made in this branch.
            if (planDurationState != null && (planDurationState.total_duration >= 99999)) {
                binding.clVipContent.visibility = View.VISIBLE
                binding.llPay.visibility = View.GONE
                binding.groupTab.visibility = View.VISIBLE
                binding.viewIndicatorVip.visibility = View.VISIBLE
                binding.viewIndicatorRefueling.visibility = View.GONE

                binding.tvHasPurchase.visibility = View.GONE
                val vipTime = account.bbaoPlanInfo.value?.vip_expire_time
                if (vipTime != null && vipTime > 0) {
                    // vip_expire_time is multiplied by 1000 before formatting, so it is treated as
                    // seconds, for example 1,000 becomes 1,000,000 ms; zero or null leaves the
                    // expiry text unchanged.
                    val timeStr = FormatEx.datetimeStringYMD(vipTime * 1000L)
                    binding.tvExpireDate.text = timeStr
                }
                hideAllLoading()
            } else {
                binding.clVipContent.visibility = View.GONE
                binding.llPay.visibility = View.VISIBLE
                binding.llPay.isEnabled = true
                binding.tvHasPurchase.visibility = View.GONE
                binding.tvAutoSubTip.visibility = View.GONE
                // Outside member-content mode the tabs stay visible only for VIP users, and
                // initSkus then starts the SKU query.
                binding.groupTab.visibility = if (isVip) View.VISIBLE else View.GONE
                binding.viewIndicatorVip.visibility = if (isVip) View.VISIBLE else View.GONE
                binding.viewIndicatorRefueling.visibility = View.GONE
                initSkus(data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showErrorData()
        }
    }

    private fun initSkus(data: SkuData?) {
        try {
            if (data == null) {
                showErrorData()
                return
            }
            // The fixed SKU is only ever inserted when the upgrade argument is absent, never on
            // the upgrade page.
            if (isPayUpgrade == null) {
                // 非官方正式包且非调试环境时，首位补充固定 skuId 的商品
                if (!DebugHelper.isReleaseOfficial() && !DebugHelper.isDebugEnv()) {
                    // The id check stops repeat calls on the same list from inserting the SKU
                    // twice. An empty memberSku makes get(0) throw, and the catch then shows the
                    // error view.
                    if (data.memberSku?.get(0)?.skuId != 100145714197L) {
                        data.memberSku?.add(
                            0, SkuDescData(
                                skuId = 100145714197L
                            )
                        )
                    }
                }
            }
            // querySku does not return cards here; its result arrives through the skusLiveData
            // observer in initObserve.
            data.memberSku?.let {
                viewModel.querySku(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showErrorData()
        }
    }

    private fun initSkus(data: CBSCustomData) {
        try {
            val skuData = data.getVersionInfo(
                CBSCustomData.CBSType.Sku
            ) as? SkuListData
            if (skuData?.android != null && !skuData.android?.memberSku.isNullOrEmpty()) {
                if (!CommonConfig.isGooglePlay && !DebugHelper.isReleaseOfficial() && !DebugHelper.isDebugEnv()) {
                    val memberSku = skuData.android?.memberSku
                    val firstSku = memberSku?.getOrNull(0)
                    if (memberSku == null || firstSku == null || firstSku.skuId != 100145714197L) {
                        skuData.android?.memberSku?.add(
                            0, SkuDescData(
                                skuId = 100145714197L
                            )
                        )
                    }
                }
                skuData.android?.memberSku?.let {
                    viewModel.querySku(it)
                }
                return
            }
            showErrorData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadSkuData() {
        // The fetch runs in lifecycleScope, so it is cancelled with the activity. Cancellation is
        // ignored, and any other failure is logged and shown as the error view.
        lifecycleScope.launchSafely {
            val data = viewModel.getSkuData()
            initSku(data)
        }.invokeOnCompletion { throwable ->
            if (throwable != null && throwable !is CancellationException) {
                throwable.printStackTrace()
                showErrorData()
            }
        }
    }
}
