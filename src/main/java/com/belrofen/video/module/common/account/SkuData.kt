package com.belrofen.video.module.common.account

import java.io.Serializable

/**
 * One SKU config (the entry GlobalConstants.SKU_CONFIG names): the SKU lists per product group.
 * Every list may be missing and defaults to null; memberSku is mutable because MemberPayActivity
 * inserts a SKU at its head.
 */
data class SkuData(
    val memberSku: ArrayList<SkuDescData>? = null,          //会员
    val cloudSpace: ArrayList<SkuDescData>? = null,         //云空间
    val refuelingBagSkuList: ArrayList<SkuDescData>? = null //加油包
) : Serializable
