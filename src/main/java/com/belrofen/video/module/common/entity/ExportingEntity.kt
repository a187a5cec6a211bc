/*
 * Describes one export in progress: its task id plus an optional title, cover, file id and
 * estimated export time.
 */
package com.belrofen.video.module.common.entity

import java.io.Serializable

/**
 * Only taskId is required, and functionType defaults to "talking photo" but can still be null.
 */
data class ExportingEntity(
    val taskId: String,
    val title: String? = null,
    val coverPath: String? = null,
    val coverId: String? = null,
    val fileId: String? = null,
    val estimateExportTime: Float? = null,
    val functionType: String? = "talking photo",
): Serializable
