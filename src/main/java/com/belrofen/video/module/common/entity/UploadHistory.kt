package com.belrofen.video.module.common.entity

/** A picture the user [uid] uploaded (the drive file [fileId]); [extendInfo] is UploadExtendInfo as JSON. */
data class UploadHistory(val fileId: String, val uid: Long, val extendInfo: String)

/** The drive name, extension and size of an uploaded picture. */
data class UploadExtendInfo(val cloudName: String?, val fileExt: String?, val width: Int, val height: Int)

/** The record the server made of an upload. */
data class UploadHistoryRecord(val id: Long? = null)
