package com.belrofen.video.module.common.account

import java.io.Serializable

/**
 * The product (CBS) settings of this app (GET product-api/v1/product/{appID}). The app reads them
 * only through custom_data, which holds the banners, guide videos, agreements, SKUs and upgrade
 * detail; it is null when the server sends none.
 */
data class CBSData(
    val custom_data: CBSCustomData? = null
) : Serializable
