package com.belrofen.video.module.personal.ui

import com.belrofen.video.module.common.services.PayService
import com.belrofen.video.module.main.v2.b_2
import q1.a_2

object PayServiceLookup : Function0<PayService?>{
    override fun invoke(): PayService? {
        // The route depends on b_2.a; as? yields null instead of throwing when no PayService comes
        // back.
        return if (b_2.a) {
            a_2.c().a("/module_google_pay/service/pay_service")
                .navigation() as? PayService
        } else {
            a_2.c().a("/module_pay/service/pay_service").navigation() as? PayService
        }
    }
}
