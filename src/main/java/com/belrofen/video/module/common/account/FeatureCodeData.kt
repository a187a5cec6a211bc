package com.belrofen.video.module.common.account

import java.io.Serializable

/**
 * One feature-code authorisation of the account (GET user-api/v3/plan/feature-code/auth); pid is
 * the product it belongs to. Nullable, defaulting to zero like AuthData.
 */
data class FeatureCodeData(
    val pid: Long? = 0 //产品id
) : Serializable
