/*
 * Serializable record of one pack element, with its identity, type, preview URLs, download URL,
 * file size and file checksum.
 */
package com.belrofen.video.module.common.omp

import java.io.Serializable

/**
 * Every field is nullable and defaults to zero, empty or an empty list.
 */
data class BatchElementInfoNode(
    val id: Int? = 0,
    val slug: String? = "",
    val title: String? = "",
    val version: String? = "",
    val type: Int? = 0,
    val thumbnail_url: String? = "",
    val preview_url: String? = "",
    val background_urls: MutableList<BackgroundUrlNode>? = mutableListOf<BackgroundUrlNode>(),
    val frame_url: String? = "",
    val third_url: String? = "",
    val download_url: String? = "",
    val file_size: Int? = 0,
    val md5_file: String? = "",
) : Serializable
