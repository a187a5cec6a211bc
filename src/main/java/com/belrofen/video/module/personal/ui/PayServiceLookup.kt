package com.belrofen.video.module.personal.ui

import com.belrofen.video.module.common.services.PayService
import com.belrofen.video.module.common.BuildConfig
import com.alibaba.android.arouter.launcher.ARouter

object PayServiceLookup : Function0<PayService?>{
    override fun invoke(): PayService? {
        // The route depends on BuildConfig.isOverSeas; as? yields null instead of throwing when no
        // PayService comes back.
        return if (BuildConfig.isOverSeas) {
            ARouter.getInstance().build("/module_google_pay/service/pay_service")
                .navigation() as? PayService
        } else {
            ARouter.getInstance().build("/module_pay/service/pay_service").navigation() as? PayService
        }
    }
}
