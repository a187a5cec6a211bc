package com.belrofen.video.module.pay.ui

import android.view.View
import com.belrofen.video.module.common.account.SkuData
import com.belrofen.video.module.common.account.SkuDetailsData
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.databinding.FragmentMemberSpaceRefuelingBinding
import com.belrofen.video.module.common.databinding.ItemCloudSpaceSkuBinding
import com.belrofen.video.module.res.R

/**
 * The cloud-space tab of the member pay screen's refueling bag (MemberRefuelingBagFragment hosts it): the SKU
 * config's cloud packs (cloudSpace), a row each with its name, description and price; the chosen one is ticked.
 */
class MemberSpaceRefuelingFragment : RefuelingTabFragment(isSelectTimeRefueling = false) {
    private val bindingProvider = ViewBindingProvider(FragmentMemberSpaceRefuelingBinding::class.java)
    private val binding: FragmentMemberSpaceRefuelingBinding by bindingProvider

    init {
        setViewProvider(bindingProvider)
    }

    override val loadingView: View get() = binding.lvLoading
    override val contentView: View get() = binding.llItems
    override val errorView: View get() = binding.groupError
    override val retryView: View get() = binding.btnRetry
    override val itemsView get() = binding.llItems
    override val payActionName: String get() = getString(R.string.project_space_add)

    override fun packs(skuData: SkuData) = skuData.cloudSpace

    override fun createRow(sku: SkuDetailsData): View = ItemCloudSpaceSkuBinding.inflate(layoutInflater, binding.llItems, false).apply {
        tvTextTitle.text = sku.title
        tvTextData.text = sku.priceUnit
        tvTextNumber.text = sku.googlePrice ?: sku.price
    }.root
}
