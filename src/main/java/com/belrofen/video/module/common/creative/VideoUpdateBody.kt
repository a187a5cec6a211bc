/*
 * Fields for updating one video; each defaults to null, so a body can carry any subset.
 */
package com.belrofen.video.module.common.creative

import java.io.Serializable

data class VideoUpdateBody(
    val title: String? = null,
    val width: String? = null,
    val height: String? = null,
    val resource_file_id: String? = null,
    val fail_type: Int? = null,
    val status: Int? = null,
) : Serializable
