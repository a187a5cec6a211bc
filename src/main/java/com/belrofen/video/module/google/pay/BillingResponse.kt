package com.belrofen.video.module.google.pay

import com.android.billingclient.api.BillingClient.BillingResponseCode

/** Groups a billing response code: OK, or a failure retrying won't mend. */
@JvmInline
value class BillingResponse(private val code: Int) {
    val isOk: Boolean
        get() = code == BillingResponseCode.OK
    val isTerribleFailure: Boolean
        get() = code == BillingResponseCode.ITEM_UNAVAILABLE || code == BillingResponseCode.DEVELOPER_ERROR ||
            code == BillingResponseCode.ERROR || code == BillingResponseCode.BILLING_UNAVAILABLE ||
            code == BillingResponseCode.FEATURE_NOT_SUPPORTED
}
