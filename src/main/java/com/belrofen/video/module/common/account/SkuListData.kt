package com.belrofen.video.module.common.account

import java.io.Serializable

/**
 * One versioned SKU entry of the CBS custom config. The android part may be missing and then
 * defaults to null.
 */
data class SkuListData(
    val version: String = "",
    val android: PlatformSkuData? = null
) : Serializable {

    /**
     * The SKUs of one platform. memberSku is mutable because MemberPayActivity inserts a SKU at its
     * head.
     */
    data class PlatformSkuData(
        val memberSku: ArrayList<SkuDescData>? = null,      //会员
        val refuelingBagSkuId: Long? = null,                //加油包
        val refuelingBagGoogleSkuId: String? = null         //加油包 (Google Play product id)
    ) : Serializable
}
