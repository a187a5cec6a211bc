package com.belrofen.video.module.home.entity

import java.io.Serializable

/**
 * Every field defaults to null, so the fields marked required are not enforced here; callers must
 * set them before sending.
 */
data class InternalCreateLocalVideoBody(
    val video_file_id: String? = null,//上传文件用户声音片段文件ID, 必传
    val lang_code: String? = null,//视频语言编码 必传
    val target_lang_code: String? = null,//目标语言编码
    val voice_code: String? = null,//口型源音色编码 必传
    val has_subtitle: Boolean? = null,//是否压制字幕 必传
    val is_reserve: Boolean? = null,//是否保留原视频背景声
    val platform: Int? = null,//视频文件平台(1-Android,2-iOS) 必传
    val width: Int? = null,//视频宽度 必传
    val height: Int? = null,//视频高度 必传
    val video_duration: Long? = null,//视频时长(单位-ms) 必传
    val extend: String? = null,//客户端扩展字段 选填
    val stt_text: String? = null,//字幕内容
    ):Serializable
