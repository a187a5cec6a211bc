/*
 * Groups up to six CommercialOperationData entries under fixed slot names into one serializable
 * value; each slot is nullable and null by default.
 */
package com.belrofen.video.module.common.account

import java.io.Serializable

data class CommercialOperationDialog(
    val member: CommercialOperationData? = null,
    val duration_package: CommercialOperationData? = null,
    val member_high: CommercialOperationData? = null,
    val member_low: CommercialOperationData? = null,
    val tp_member_high: CommercialOperationData? = null,
    val tp_member_low: CommercialOperationData? = null,
) : Serializable
