package com.belrofen.video.module.common.entity

import java.io.Serializable

/** A speech file for recognition: its size (KiB), kind and drive file (or address). */
class FileInfo(val file_size: Long, val file_type: Int, val file_link: String) : Serializable

/** A speech-to-subtitles request: the speech file ([file_link]), its language and where it came from. */
class STTBody(
    val file_link: String,
    val lang: String,
    val file_info: FileInfo,
    val sourceType: Int,
) : Serializable
