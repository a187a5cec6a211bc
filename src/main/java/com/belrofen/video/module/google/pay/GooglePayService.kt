package com.belrofen.video.module.google.pay

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.belrofen.video.module.common.commercialization.api.PayApi
import com.belrofen.video.module.common.getAccount
import com.belrofen.video.module.common.entity.GooglePayReportBody
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.common.services.PayService
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The overseas pay service: the Play purchase GooglePayHelper kept because nobody was signed in
 * (MMKV "PayData"), and the store subscription's state.
 */
@Route(path = "/module_google_pay/service/pay_service")
class GooglePayService : PayService {
    private val payData get() = MMKV.mmkvWithID("PayData")

    override fun init(context: Context) = Unit

    /** The overseas build offers its packs from its own screens; MainActivity asks the /module_pay service. */
    override fun showCommercialOperationDialog(activity: FragmentActivity) = Unit

    override fun hasUnreportedPayOrder(): Boolean =
        !payData.decodeString(GooglePayHelper.SP_PAY_REPORT_DATA).isNullOrEmpty()

    /** The kept purchase is reported for [uid] and then dropped, so it is reported once. */
    override suspend fun reportPayOrder(uid: Long, orderId: String?) {
        val json = payData.decodeString(GooglePayHelper.SP_PAY_REPORT_DATA)
        if (json.isNullOrEmpty()) return
        val body = Gson().fromJson(json, GooglePayReportBody::class.java)
        if (orderId != null && orderId != body.purchase_token) return
        RetrofitClient.create(PayApi::class.java).reportGooglePay(body.copy(user_id = uid.toString()))
        payData.remove(GooglePayHelper.SP_PAY_REPORT_DATA)
    }

    override fun getPayModel(activity: AppCompatActivity): PayModel = PayModel(activity)

    override fun isAutoRenewal(payModel: PayModel?): Flow<Boolean?> = flow {
        emit(payModel?.subscription()?.isAutoRenewing)
    }

    /**
     * The plan type of the bought subscription: its store id → the configured SKU → its plan template;
     * the plan server's type when the store holds none of them (a membership the store didn't sell here).
     */
    override fun getVipType(payModel: PayModel?): Flow<Int?> = flow {
        val productId = payModel?.subscription()?.products?.firstOrNull()
        val skuId = MMKVManager.getSkuData()?.memberSku?.firstOrNull { it.googleSkuId == productId }?.skuId
        emit(PlanTemplate.values().firstOrNull { skuId != null && it.skuId == skuId }?.vipType
            ?: getAccount().bbaoPlanInfo.value?.vip_type)
    }
}
