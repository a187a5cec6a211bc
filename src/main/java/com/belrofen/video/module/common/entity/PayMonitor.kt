package com.belrofen.video.module.common.entity

/**
 * One step of a purchase, for the pay monitor: [type] the step (2 config loaded, 3 config failed,
 * 4 empty list, 6 SKUs failed, 12 retry failed, 14 pay tapped, 15 pay started...), [msg] its text,
 * [sceneName] the screen, the SKU, user and entry, and [errInfo] what went wrong.
 */
data class PayMonitor(
    val type: Int,
    val msg: String,
    val sceneName: String,
    val skuId: String?,
    val uid: Long?,
    val enterType: Int?,
    val sourcePage: Int?,
    val errInfo: String? = null
)
