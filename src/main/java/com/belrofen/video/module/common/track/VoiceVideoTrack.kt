/*
 * Builds event properties for the voice dubbing screens and sends them directly through
 * SensorsDataAPI.sharedInstance(), without TrackManger's exception handling or QA logging. Methods
 * that take a voice id look it up with OmpResource.get and send nothing when it is absent.
 * clickTrack and inputAuditionTrack also send nothing when no category matches catID, while
 * squareAuditionTrack and useTrack still send, with an empty voice_class. Each event gets a new
 * JSONObject built from a map of its fields.
 */
package com.belrofen.video.module.common.track

import android.text.TextUtils
import com.belrofen.video.module.common.omp.OmpResource
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

object VoiceVideoTrack {

    //配音视频页创建
    fun voicePageCreateTrack(
        pageSource: String,
        duration: Long,
        failReason: String,
        failCode: String? = null,
        failInfo: String? = null
    ) {
        // Values go in as given; duration is not converted, and an empty failReason is still sent.
        val params = JSONObject(
            mapOf(
                "page_source" to pageSource,//入口
                "use_duration" to duration,//页面停留时长
                "use_failure_result" to failReason,
                "use_failure_code" to failCode,
                "use_failure_info" to failInfo
            )
        )
        SensorsDataAPI.sharedInstance().track("voice_page_pagecreate", params)
    }

    //配音视频页切换回立即使用按钮
    fun changeTrack() {
        // Sent with no properties.
        SensorsDataAPI.sharedInstance().track("voice_page_change")
    }

    //选择配音界面点击
    fun clickTrack(
        catID: Int,
        id: Int
    ) {
        // return@run leaves only the run block, so a missing resource or category ends the method
        // without tracking. A category with a null name is sent as an empty voice_class.
        kotlin.run {
            val res = OmpResource.get(id) ?: return@run
            val node = res.categories.firstOrNull { it.id == catID } ?: return@run
            val class_name = node.name ?: ""
            val params = JSONObject(
                mapOf(
                    "voice_class" to class_name,
                    "voice_id" to id.toString(),
                    "voice_name" to res.title,
                    "voice_description" to res.desc
                )
            )
            SensorsDataAPI.sharedInstance().track("select_voice_click", params)
        }
    }

    //语音试听
    fun inputAuditionTrack(
        catID: Int,
        id: Int,
        inputText: String,
        takeMs: Long,
        result: Boolean,
        failureReason: String,
        estimatedDurationMs: Long,
        realDurationMs: Long
    ) {
        // An unknown voice id or category id returns before any event is built.
        val res = OmpResource.get(id) ?: return
        val node = res.categories.firstOrNull { it.id == catID } ?: return
        val class_name = node.name
        //试听时长：秒
        val est = estimatedDurationMs / 1000
        val real = realDurationMs / 1000
        val params =
            JSONObject(
                mapOf(
                    "voice_generate_duration" to takeMs, //ms
                    "voice_result" to if (result) "0" else "1",//0/1 (0成功，1失败）
                    "voice_failure_reason" to failureReason, // 失败原因
                    "voice_time" to est, //试听时长 秒
                    "voice_time_real" to real, //实际试听时长 秒
                    "voice_class" to (class_name ?: ""),
                    "voice_id" to id.toString(),
                    "voice_name" to res.title,
                    "voice_description" to res.desc,
                    "voice_text_info" to inputText
                )
            )
        SensorsDataAPI.sharedInstance().track("voice_page_audition", params)
    }

    //配音列表-语音试听
    fun squareAuditionTrack(
        catID: Int?,
        id: Int,
        pageSource: String
    ) {
        val res = OmpResource.get(id) ?: return
        // When no category matches, voice_class is sent as empty instead of skipping the event.
        val class_name = res.categories.firstOrNull { it.id == catID }?.name ?: ""
        val params = JSONObject(
            mapOf(
                "voice_class" to class_name,
                "voice_id" to id.toString(),
                "voice_name" to res.title,
                "voice_description" to res.desc,
                "page_source" to pageSource
            )
        )
        SensorsDataAPI.sharedInstance().track("select_voice_audition", params)
    }

    // tts试听
    fun ttsAuditionTrack(
        result: String,
        duration: Long,
        failureReason: String
    ) {
        // Entries whose string form is empty are dropped; for example, an empty failureReason is
        // left out, while a duration of 0 becomes "0" and is kept.
        val params = JSONObject(
            mapOf(
                "tts_audition_result" to result,
                "tts_audition_duration" to duration,
                "tts_audition_failure_reason" to failureReason
            ).filter { !TextUtils.isEmpty(it.value.toString()) }
        )
        SensorsDataAPI.sharedInstance().track("tts_audition_click", params)
    }

    //配音视频页点击使用按钮
    fun useTrack(catID: Int?, id: Int, isVer: Boolean, pageSource: String) {//是否是竖屏
        // Same lookup as squareAuditionTrack: an unknown id sends nothing, and an unmatched
        // category sends an empty voice_class.
        val res = OmpResource.get(id) ?: return
        val class_name = res.categories.firstOrNull { it.id == catID }?.name ?: ""
        val params = JSONObject(
            mapOf(
                "voice_class" to class_name,
                "voice_id" to id.toString(),
                "voice_name" to res.title,
                "voice_description" to res.desc,
                "voice_ratio" to if (isVer) "9:16" else "16:9",//9:16/16:9 视频比率
                "page_source" to pageSource
            )
        )
        SensorsDataAPI.sharedInstance().track("voice_page_use", params)
    }

    /**
     * Sends custom_voice with click_entrance as its only property.
     */
    fun voiceCustom(source: String) {
        val params = JSONObject()
        params.put("click_entrance", source)
        SensorsDataAPI.sharedInstance().track("custom_voice", params)
    }
}
