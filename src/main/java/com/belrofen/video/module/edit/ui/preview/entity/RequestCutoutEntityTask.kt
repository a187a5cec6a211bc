package com.belrofen.video.module.edit.ui.preview.entity

/** A cutout request: the pictures (Base64, without a data: prefix) whose background is removed. */
data class RequestCutoutEntityTask(val images: List<String>)

/** The cutout task the server started. */
data class CutoutTask(val task_id: String = "")

/**
 * A cutout task's state: 1 queued and 2 running (poll again after [wait_time] s), 3 done with
 * [list], 5 closed, 6 timed out, others failed.
 */
data class CutoutTaskResult(
    val status: Int = 0,
    val wait_time: Long = 1,
    val list: List<CutoutItem> = emptyList(),
)

/** One cut-out picture: a PNG with a transparent background, in Base64. */
data class CutoutItem(val image_result: String = "")
