/*
 * Shows an order screen opened through its ARouter path. The binding provider is registered at
 * construction so the base activity can inflate the layout, and initView then hides the action
 * bar, makes the back button finish the activity and adds spacing between list items.
 */
package com.belrofen.video.module.personal.order

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.omp.CategoryTreeModel
import com.belrofen.video.module.personal.databinding.OrderActivityBinding

@Route(path = "/module_personal/order_activity")
class MyOrderActivity : BaseActivity() {

    // ViewBinding 的 Provider
    private val provider = ViewBindingProvider(OrderActivityBinding::class.java)

    // ViewBinding
    private val binding get() = provider.value

    private val catTreeModel: CategoryTreeModel by lazy {
        ViewModelProvider(this)[CategoryTreeModel::class.java]
    }

    init {
        setViewProvider(provider)
    }

    override fun initView() {
        super.initView()

        supportActionBar?.hide()

        binding.backBtn.setOnClickListener { finish() }

        val density = resources.displayMetrics.density
        // Converts 20dp to whole pixels: at density 2.0 this gives 40.5, which toInt truncates to
        // 40.
        binding.rView.addItemDecoration(SpaceItemDecoration((20 * density + 0.5f).toInt()))

    }
}
