/*
 * Upload record whose Gson keys use snake_case for file_id, file_type and feature_mod.
 */
package com.belrofen.video.module.main.v2.ai_portrait.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Omitted constructor arguments default to fileType 0 and featureMod 3.
 */
data class UploadHistory(
    @SerializedName("file_id")
    val fileId:String,
    val wsid:Long,
    val extend:String,
    val title:String?=null,
    @SerializedName("file_type")
    val fileType:Int=0,
    @SerializedName("feature_mod")
    val featureMod:Int=3
):Serializable
