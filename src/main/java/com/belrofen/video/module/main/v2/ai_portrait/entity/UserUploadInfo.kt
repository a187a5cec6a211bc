/*
 * Holds one user upload with snake_case Gson keys; parseExtendInfo turns its extend JSON into
 * UploadExtendInfo once and caches it.
 */
package com.belrofen.video.module.main.v2.ai_portrait.entity

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserUploadInfo(
    val id: Long?,
    val title: String?=null,
    @SerializedName("file_id")
    val fileId: String?=null,
    @SerializedName("update_time")
    val updateTime: Long?=null,
    @SerializedName("create_time")
    val createTime: Long?=null,
    val extend: String?=null,
    @SerializedName("last_edit_time")
    val lastEditTime: Long?=null): Serializable {

    /**
     * Body property, so it is excluded from equals, hashCode, toString and copy, like localPath.
     */
    private var extendInfo:UploadExtendInfo?=null
    var localPath:String?=null

    fun parseExtendInfo(): UploadExtendInfo? {
        if (extendInfo != null)return extendInfo
        // Nothing is cached here, so later calls check extend again.
        if (extend == null) return null
        extendInfo = Gson().fromJson(extend, UploadExtendInfo::class.java)
        return extendInfo
    }
}
