package com.belrofen.video.module.pay.ui

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.belrofen.video.module.common.account.SkuData
import com.belrofen.video.module.common.account.SkuDescData
import com.belrofen.video.module.common.account.SkuDetailsData
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.google.pay.PayModel
import com.ws.libs.utils.ClickUtils
import com.xiaocydx.sample.invokeOnException
import com.xiaocydx.sample.launchSafely

/**
 * A tab of the member pay screen's refueling bag (MemberRefuelingBagFragment hosts it): lists one group of the SKU
 * config's packs with the store's prices, a row each, the recommended pack chosen first, and hands the chosen pack to
 * the host's pay button. While loading, or when the packs can't be had (the error views, whose Retry loads again),
 * the host's pay button is hidden.
 */
abstract class RefuelingTabFragment(private val isSelectTimeRefueling: Boolean) : BaseFragment() {
    protected abstract val loadingView: View
    protected abstract val contentView: View
    protected abstract val errorView: View
    protected abstract val retryView: View
    protected abstract val itemsView: LinearLayout

    /** The host's pay button text after the price; null: the host's own. */
    protected open val payActionName: String? = null

    /** This tab's packs in the SKU config. */
    protected abstract fun packs(skuData: SkuData): List<SkuDescData>?

    /** A row of [itemsView] that shows [sku]. */
    protected abstract fun createRow(sku: SkuDetailsData): View

    private val payModel: PayModel by lazy(LazyThreadSafetyMode.NONE) { PayModel(requireActivity()) }
    private var selectSkuItem: SkuDetailsData? = null
    private val host get() = parentFragment as? MemberRefuelingBagFragment

    override fun initView() {
        super.initView()
        retryView.setOnClickListener {
            if (ClickUtils.isFastClick()) return@setOnClickListener
            loadSkuData()
        }
    }

    override fun initObserve() {
        super.initObserve()
        payModel.skusLiveData.observe(viewLifecycleOwner) { skus ->
            itemsView.removeAllViews()
            skus.forEach { sku -> itemsView.addView(createRow(sku).apply { tag = sku; setOnClickListener { select(sku) } }) }
            showState(loading = false, error = skus.isEmpty())
            (skus.firstOrNull { it.isRecommend == true } ?: skus.firstOrNull())?.let(::select)
        }
        loadSkuData()
    }

    private fun loadSkuData() {
        showState(loading = true, error = false)
        lifecycleScope.launchSafely {
            val packs = (MMKVManager.getSkuData() ?: payModel.getSkuData())?.let(::packs)
            if (packs.isNullOrEmpty()) showState(loading = false, error = true)
            else payModel.querySku(packs, isSub = !isSelectTimeRefueling)
        }.invokeOnException { showState(loading = false, error = true) }
    }

    private fun showState(loading: Boolean, error: Boolean) {
        loadingView.isVisible = loading
        errorView.isVisible = error
        contentView.isVisible = !loading && !error
        if (loading || error) selectSkuItem = null
        updateHost()
    }

    private fun select(sku: SkuDetailsData) {
        selectSkuItem = sku
        for (i in 0 until itemsView.childCount) {
            itemsView.getChildAt(i).isSelected = itemsView.getChildAt(i).tag === sku
        }
        updateHost()
    }

    /** The shown tab's chosen pack is on the host's pay button; with none the button is hidden. */
    private fun updateHost() {
        if (isHidden) return
        val host = host ?: return
        val sku = selectSkuItem ?: return host.hidePay()
        host.updatePayBtn(sku, payActionName, isSelectTimeRefueling)
        host.showPay()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) updateHost()
    }
}
