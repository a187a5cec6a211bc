/*
 * One page of user uploads: pagination data plus the upload list, both nullable.
 */
package com.belrofen.video.module.main.v2.ai_portrait.entity

import com.belrofen.video.module.common.omp.Pagination

import java.io.Serializable

data class UserUploadPageInfo(
    val pagination: Pagination?,
    val list: List<UserUploadInfo>?
): Serializable
