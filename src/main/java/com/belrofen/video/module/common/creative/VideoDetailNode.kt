/*
 * Holds one video's record: file ids, size, duration, timing and failure details. Serializable
 * lets the whole object travel wherever Java serialization is used.
 */
package com.belrofen.video.module.common.creative

import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument constructor exists. Only status, voice_code and
 * scene_count can change in place; changing any other field needs copy().
 */
data class VideoDetailNode(
    val id: Long = 0L,
    val title: String = "",
    val update_time: Long = 0L,
    val create_time: Long = 0L,
    var status: Int = 1,
    val thumb_file_id: String = "",
    val thumb_source: Int = 1,
    val video_file_id: String = "",
    val video_duration: Int = 0,
    val width: Int = 0,
    val height: Int = 0,
    val fail_type: Int = 0,
    val fail_reason: String = "",
    val project_id: Long = 0L,
    val fail_task_id: Long = 0L,
    val use_time: Int = 0,
    val desc_file_id: String = "",
    val path_file_id: String = "",
    val resource_file_id: String = "",
    val extend: String = "",
    var voice_code: String? = null,
    var scene_count: Int = 1
) : Serializable
