package com.belrofen.video.module.common.entity

import com.google.gson.annotations.SerializedName

/** A face detection task the server made; its id is polled for the result. */
data class FaceDetectTaskEntity(@SerializedName("task_id") val taskId: String?)
