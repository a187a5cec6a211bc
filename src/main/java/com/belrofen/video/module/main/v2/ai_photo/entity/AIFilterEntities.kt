package com.belrofen.video.module.main.v2.ai_photo.entity

import com.belrofen.video.module.common.account.CBSI18n
import java.io.Serializable

/** The AI filter styles the server's settings offer. */
class AIFilterConfig : Serializable

/** One AI filter style: its name in each language and the task's sub type. */
data class AIFilterStyle(
    val title: CBSI18n? = null,
    val subType: String? = null,
) : Serializable

/** A filter task on an uploaded photo (its cloud file id) of the given size. */
data class AIFilterTaskReq(
    val title: String,
    val sub_type: String,
    val file_id: String,
    val width: Int,
    val height: Int,
)

/** The created task; sid is its id. */
data class AIPhotoTaskResp(
    val sid: String? = null,
) : Serializable
