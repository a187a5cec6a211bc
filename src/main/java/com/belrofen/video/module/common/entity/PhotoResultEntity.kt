/*
 * Describes one photo generation task and answers questions about it: its kind, its progress
 * state, how long it took, and its watermark info parsed from a JSON string.
 */
package com.belrofen.video.module.common.entity

import com.google.gson.Gson
import com.belrofen.video.module.common.creative.VideoWatermarkInfo
import java.io.Serializable
import java.util.concurrent.TimeUnit

data class PhotoResultEntity(
    val sid: String? = null,
    var title: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    val task_type: String? = null,//txt2img  ai_portrait
    val sub_type: String? = null,
    val status: Int? = null,
    val created_at: Long? = null,
    val updated_at: Long? = null,
    val results: GenerateResults? = null,//最终结果
    val fail_type: Int? = null,
    val show_fail_reason: String? = null,// 转化错误类型展示给用户
    var extend: PhotoExtend? = null,
    val extra_media_info: String? = null,
    @Transient var isSelect: Boolean = false,
) : Serializable {
    //创作耗时
    fun exportDuration(): Long {
        // Both timestamps are in seconds, and a missing one counts as 0, so created 100 and
        // updated 130 give 30000 ms.
        return TimeUnit.SECONDS.toMillis((updated_at ?: 0) - (created_at ?: 0))
    }

    fun getWatermarkInfo(): VideoWatermarkInfo? {
        // Parses again on each call, reading extra_media_info as JSON for VideoWatermarkInfo.
        return Gson().fromJson(extra_media_info, VideoWatermarkInfo::class.java)
    }

    fun isTextToAvatar(): Boolean {
        return extend?.func_source == "text2avatar"
    }

    fun isTxt2Img(): Boolean {
        return task_type == "txt2img"
    }

    fun isAIPortrait(): Boolean {
        return task_type == "ai_portrait"
    }

    fun isGenerating(): Boolean {
        return status == 2 || status == 1
    }

    fun isGenerateSuccess(): Boolean {
        return status != null && status == 3
    }

    fun isGenerateFail(): Boolean {
        // Any status other than 1, 2 or 3, including null, counts as a failure.
        return !isGenerating() && !isGenerateSuccess()
    }
}
