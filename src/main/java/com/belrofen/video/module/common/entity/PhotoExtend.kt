/*
 * Extra request details carried by a photo result; retry_sub_type and func_source have no
 * defaults, so callers must always pass them.
 */
package com.belrofen.video.module.common.entity

import java.io.Serializable

data class PhotoExtend(
    val user_prompt: String? = null,
    val ratio: String? = null,
    val user_image_file_id: String? = null,
    var images_reviews: List<ImageReviews>? = null,
    var retry_sub_type: String,
    // source feature, e.g. text2avatar
    val func_source: String
) : Serializable
