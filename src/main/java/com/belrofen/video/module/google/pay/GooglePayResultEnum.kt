package com.belrofen.video.module.google.pay

/** How a Play purchase ended. FAIL_BENEFIT: paid, but the plan server showed no change in time. */
enum class GooglePayResultEnum {
    SUCCESS, CANCEL, FAIL, FAIL_BENEFIT, FAIL_UPLOAD_ORDER, FAIL_SKU_EMPTY
}
