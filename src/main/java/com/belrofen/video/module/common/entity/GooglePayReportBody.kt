package com.belrofen.video.module.common.entity

/**
 * A Play purchase reported to the plan server (pay_type 1 subscription, 3 in-app); kept as JSON
 * until it is reported when it was made signed out.
 */
data class GooglePayReportBody(
    val purchase_token: String,
    val user_id: String,
    val product_id: String,
    val env: String,
    val package_name: String,
    val country_code: String,
    val price: Double,
    val pay_type: Int,
    val notice_id: String
)
