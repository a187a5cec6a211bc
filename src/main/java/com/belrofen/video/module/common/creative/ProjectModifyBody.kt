package com.belrofen.video.module.common.creative

/**
 * The fields a project update sends (PUT v1/bbao/project/{id}).
 */
data class ProjectModifyBody(
    val title: String,
    val desc_file_id: String,
    val path_file_id: String,
    val thumb_file_id: String,
    val duration: Int,
    val file_size: Long,
)
