package com.belrofen.video.module.common.entity

/** A picture to check: a drive file id ("pds") or an uploaded address ("oss"). */
data class DetectImageBody(val recordId: String, val taskSource: String)

data class DetectVideoBody(val fileId: String, val taskSource: String)

data class DetectTextBody(val text: String)
