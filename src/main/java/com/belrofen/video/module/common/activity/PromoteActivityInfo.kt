/*
 * Gson fills each nullable String property from the snake_case JSON key in its @SerializedName,
 * and the start and end dates stay unparsed strings.
 */
package com.belrofen.video.module.common.activity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PromoteActivityInfo(
    @SerializedName("promote_type")
    val promoteType: String?,
    @SerializedName("action_url")
    val actionUrl: String?,
    @SerializedName("poster_url")
    val posterUrl: String?,
    @SerializedName("start_date")
    val startDate: String?,
    @SerializedName("end_date")
    val endDate: String?
) : Serializable
