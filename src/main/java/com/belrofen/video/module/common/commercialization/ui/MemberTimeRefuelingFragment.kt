/*
 * Time tab of the refueling bag. It feeds RefuelingTabFragment's hooks: the loading, content,
 * error and retry views plus the row container come from its binding, the SKU list from the
 * config's refuelingBagSkuList, and one row is built per SKU. The binding exists only once the
 * view has been created, so these getters throw if read earlier.
 */
package com.belrofen.video.module.common.commercialization.ui

import android.view.View
import com.belrofen.video.module.common.account.SkuData
import com.belrofen.video.module.common.account.SkuDetailsData
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.databinding.FragmentMemberTimeRefuelingBinding
import com.belrofen.video.module.common.databinding.ItemFuelPack2Binding
import com.belrofen.video.module.pay.ui.RefuelingTabFragment

/**
 * The time tab of the member pay screen's refueling bag (MemberRefuelingBagFragment hosts it): the SKU config's time
 * packs (refuelingBagSkuList), a row each with its name, description and price.
 */
class MemberTimeRefuelingFragment : RefuelingTabFragment(isSelectTimeRefueling = true) {
    private val bindingProvider = ViewBindingProvider(FragmentMemberTimeRefuelingBinding::class.java)
    private val binding: FragmentMemberTimeRefuelingBinding by bindingProvider

    /**
     * Registered in init so the provider is in place before the view is created and inflated.
     */
    init {
        setViewProvider(bindingProvider)
    }

    override val loadingView: View get() = binding.lvLoading
    override val contentView: View get() = binding.groupContent
    override val errorView: View get() = binding.groupError
    override val retryView: View get() = binding.btnRetry
    override val itemsView get() = binding.llItems

    /**
     * Null when the SKU config has no time packs.
     */
    override fun packs(skuData: SkuData) = skuData.refuelingBagSkuList

    /**
     * The row is inflated against llItems without being attached, so the caller adds it. The price
     * prefers the store's googlePrice over the configured price.
     */
    override fun createRow(sku: SkuDetailsData): View = ItemFuelPack2Binding.inflate(layoutInflater, binding.llItems, false).apply {
        tvSkuName.text = sku.title
        tvSkuDesc.text = sku.priceUnit
        tvSkuPrice.text = sku.googlePrice ?: sku.price
    }.root
}
