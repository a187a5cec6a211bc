/*
 * Request body with one image value, which Gson writes to JSON under the key "human_image".
 */
package com.belrofen.video.module.common.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FaceDetectionReq(
    @SerializedName("human_image")
    val image:String
): Serializable
