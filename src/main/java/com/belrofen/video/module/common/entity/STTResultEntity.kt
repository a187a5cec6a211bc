package com.belrofen.video.module.common.entity

import java.io.Serializable

/** One recognised subtitle line and when it is spoken (ms). */
class STTTextGroup(val text: String = "", val begin: Long = 0, val end: Long = 0) : Serializable

/**
 * A speech recognition task: its id and state (1, 2 running; 3 done; 4 failed), how long to wait
 * before asking again (s) and, once done, the subtitle lines; plus the speech file it was made from.
 */
class STTResultEntity(
    var cloudFileName: String = "",
    var path: String = "",
    val task_id: String = "",
    val status: Int = 0,
    val wait_time: Float = 0f,
    val is_sensitive: Boolean = false,
    val list: List<STTTextGroup>? = null,
) : Serializable {
    var file_link: String = ""

    val isConvertSuccess: Boolean get() = status == 3
    val isConvertFailure: Boolean get() = status == 4
}
