/*
 * The view is built in code by a provider registered in the constructor: a title row that closes
 * the screen when tapped, and a RecyclerView that fills the remaining height. initView gives the
 * list its layout manager and adapter. initObserve watches orderData, replaces the shared orders
 * list and redraws, then asks the view model for the orders. The adapter reads orders directly, so
 * every change to that list must be followed by a notify call, as the observer does.
 */
package com.belrofen.video.module.account.ui.order

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.belrofen.video.i18n.module.account.databinding.ItemOrderListBinding
import com.belrofen.video.module.account.vm.LoginViewModel
import com.belrofen.video.module.account.vm.LoginViewModelFactory
import com.belrofen.video.module.common.account.OrderItemData
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.view.ViewProvider
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.res.R
import java.text.SimpleDateFormat
import java.util.Date

/** My orders: the account's orders from the user server, one row each. */
@Route(path = "/module_account/order_manger_activity")
class OrderManagerActivity : BaseActivity() {

    /**
     * Assigned inside the provider's get, so it exists only once the view has been built; initView
     * relies on that.
     */
    private lateinit var list: RecyclerView

    /**
     * Shared with the adapter and replaced as a whole on each answer.
     */
    private val orders = ArrayList<OrderItemData>()

    init {
        setViewProvider(object : ViewProvider {
            override fun get(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): View {
                val context = inflater.context
                val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
                val title = TextView(context).apply {
                    setText(R.string.set_my_orders)
                    gravity = Gravity.CENTER
                    textSize = 17f
                    // 48 dp converted to pixels; at density 2.0 this is 96 px.
                    minHeight = (48 * resources.displayMetrics.density).toInt()
                    setOnClickListener { finish() }
                }
                list = RecyclerView(context)
                root.addView(title, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                // A height of 0 with weight 1 gives the list all the height the title leaves.
                root.addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
                // The root is added to the parent only when asked, and returned in either case.
                parent?.takeIf { attachToParent }?.addView(root)
                return root
            }
        })
    }

    override fun initView() {
        super.initView()
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = OrderAdapter()
    }

    @Suppress("NotifyDataSetChanged")
    override fun initObserve() {
        super.initObserve()
        // Kept as a local, since only the observers below and the request use it.
        val loginViewModel = ViewModelProvider(this, LoginViewModelFactory()).get(LoginViewModel::class.java)
        loginViewModel.orderData.observe(this) {
            orders.clear()
            // A null list in the answer shows as no orders.
            orders.addAll(it.list.orEmpty())
            list.adapter?.notifyDataSetChanged()
        }
        loginViewModel.codeError.observe(this) { showToast(it.msg) }
        // Requested after both observers are registered, so the answer or its error is handled
        // here.
        loginViewModel.getOrderList()
    }

    /**
     * Inner so that it can read orders and getString from the activity.
     */
    private inner class OrderAdapter : RecyclerView.Adapter<OrderHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            OrderHolder(ItemOrderListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = orders.size

        override fun onBindViewHolder(holder: OrderHolder, position: Int) {
            val order = orders[position]
            with(holder.binding) {
                tvName.text = order.product_name
                tvNumberName.setText(R.string.order_number)
                tvNumber.text = order.order_no
                tvMoneyName.setText(R.string.order_amount)
                tvMoney.text = order.price
                tvTimeName.setText(R.string.order_time)
                // pay_time is taken as seconds; multiplying by 1000 gives the milliseconds Date
                // expects, so 90 becomes 90000 ms. The pattern comes from a string resource.
                tvTime.text = SimpleDateFormat(getString(R.string.common_date_formatter)).format(Date(order.pay_time * 1000))
                tvStateName.setText(R.string.order_state)
                tvState.text = order.status
                // The second state label is hidden on every row.
                tvState2.isVisible = false
            }
        }
    }

    private class OrderHolder(val binding: ItemOrderListBinding) : RecyclerView.ViewHolder(binding.root)
}
