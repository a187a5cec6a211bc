package com.belrofen.video.module.common.services

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.template.IProvider
import com.belrofen.video.module.google.pay.PayModel
import kotlinx.coroutines.flow.Flow

/**
 * A pay module's service ("/module_pay/service/pay_service", "/module_google_pay/service/pay_service").
 */
interface PayService : IProvider {
    /** Offers the time pack when the user's plan and the show rules allow it. */
    fun showCommercialOperationDialog(activity: FragmentActivity)

    /** Whether a store purchase is still waiting to be reported to the plan server. */
    fun hasUnreportedPayOrder(): Boolean

    /** Reports the waiting purchases of [uid] ([orderId] only that one, null all of them). */
    suspend fun reportPayOrder(uid: Long, orderId: String?)

    /** The store connection of [activity], for the two queries below. */
    fun getPayModel(activity: AppCompatActivity): PayModel?

    /** Whether the user's store subscription renews itself (null unknown). */
    fun isAutoRenewal(payModel: PayModel?): Flow<Boolean?>?

    /** The vip_type of the user's store subscription (2 monthly ... 5 weekly; null unknown). */
    fun getVipType(payModel: PayModel?): Flow<Int?>?
}
