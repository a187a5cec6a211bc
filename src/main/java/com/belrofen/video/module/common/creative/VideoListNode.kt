/*
 * Holds one generated-video record from the server, plus local-only fields, and derives display
 * state from it. Status checks compare against the companion constants. Failure text comes from
 * fail_type, with fail_reason as a fallback. Template and watermark details are re-parsed with
 * Gson from the extend and extra_media_info JSON on every call, so nothing is cached. isSelect is
 * @Transient and so is left out of serialization.
 */
package com.belrofen.video.module.common.creative

import com.google.gson.Gson
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.getAccount
import com.belrofen.video.module.res.R
import java.io.Serializable

data class VideoListNode(
    var id: Long = 0,
    var title: String? = "",
    var update_time: Long? = 0,
    var create_time: Long? = 0,
    var status: Int? = 1, //视频生成状态 1=生成中 2=生成完成  3=生成失败
    var thumb_file_id: String? = "", //缩略图文件
    var thumb_source: Int? = 1, //缩略图来源
    var video_file_id: String? = "", // 视频文件
    var video_duration: Int? = 0, // 视频时长 秒数
    var width: Int? = 0, // 视频宽
    var height: Int? = 0, // 视频 高
    var fail_type:Int? = 0, // 失败类型
    var fail_reason:String? = "", // 失败描述
    var project_id: Long? = 0, // 项目id
    var fail_task_id: Long? = 0, // 失败任务id
    var use_time:Int? = 0, //生成视频消耗的时间 s
    var desc_file_id:String? = "", //描述文件 描述文件里记录生成视频的参数等信息
    var path_file_id:String? = "", //过程文件，里面保存了 生成视频的每个阶段的文件
    var resource_file_id:String? = "", //过程文件，里面保存了 生成视频所需的资源信息
    var extend:String? = "", //扩展信息，VideoCreateExtend 的 json
    var voice_code: String? = null,
    var scene_count:Int? = 1, // 场景数量
    var isLocal:Boolean? = false,// 是否是本地资源
    var localVideoUrl:String? = null,// 本地视频地址
    var localThumbUrl:String? = null,// 本地缩略图地址
    var current_queue_pos:Long? = null, //排队队列位置
    val deduction_type: Int? = 0, //扣费类型
    val extra_media_info:String? = null,
    @Transient
    var isSelect:Boolean = false
): Serializable {
    // 生成视频失败原因
    fun getExportFailReason(): String {
        // Some codes share a message: 14 and 15, 18 and 21, and 2 and 23 give the same text.
        // Unlisted codes, including null, produce an empty string.
        var failReasonMsg = when(fail_type) {
            2 -> getStr(R.string.project_video_generate_failure)
            5 -> getStr(R.string.video_duration_deduct_fail)
            6 -> getStr(R.string.cloud_no_enough_fail)
            7 -> getStr(R.string.res_download_fail)
            9 -> getStr(R.string.video_upload_cloud_fail)
            11 -> getStr(R.string.project_server_busy_and_retry)
            12 -> getStr(R.string.project_include_violation)
            13 -> getStr(R.string.project_include_violation_text)
            14, 15 -> getStr(R.string.translate_fail)
            16 -> getStr(R.string.check_language_fail)
            17 -> getStr(R.string.separate_music_and_vocals_fail)
            18, 21 -> getStr(R.string.check_origin_language_fail)
            19 -> getStr(R.string.project_resource_exceeds_limit)
            22 -> getStr(R.string.face_angle_too_large_fail)
            23 -> getStr(R.string.project_video_generate_failure)
            24 -> getStr(R.string.lip_sync_fail)
            35 -> getStr(R.string.export_talking_photo_template_fail)
            3 -> {
                getStr(R.string.tts_generate_fail)
            }
            else -> ""
        }
        // The server's fail_reason is used only for codes above 35. For example, fail_type 40
        // returns fail_reason, while unlisted 8 returns an empty string even if fail_reason is
        // set. A null fail_type becomes -1 and never qualifies.
        if (failReasonMsg.isEmpty() && (fail_type ?: -1) > 35){
            failReasonMsg = fail_reason ?: ""
        }
        return failReasonMsg
    }

    fun getPreviewFileId(): String? {
        // VIP accounts get the original file and others get the watermarked one. Both fall back to
        // video_file_id when there is no first watermark entry.
        return if (getAccount().isVIP()) {
            getWatermarkInfo()?.watermark_infos?.firstOrNull()?.origin_file_id ?: video_file_id
        } else {
            getWatermarkInfo()?.watermark_infos?.firstOrNull()?.watermark_file_id ?: video_file_id
        }
    }

    fun getWatermarkInfo(): VideoWatermarkInfo? {
        // Unlike getVideoCreateExtend, this parse has no try/catch, so malformed extra_media_info
        // throws to callers such as getPreviewFileId.
        return Gson().fromJson(extra_media_info, VideoWatermarkInfo::class.java)
    }

    /**是否是talking photo 模板*/
    fun isTalkingPhotoTemplate():Boolean{
        // Requires a non-empty sub_type in extend on top of the isTalkingPhoto check.
        return !getSubType().isNullOrEmpty() && isTalkingPhoto(this)
    }

    /**是否生成失败*/
    fun isGenerateFail(): Boolean {
        // A null or unknown status makes all three status checks false.
        return status == GENERATE_FAILURE
    }

    fun isGenerateSuccess(): Boolean {
        return status == GENERATE_DONE
    }

    fun isGenerating(): Boolean {
        return status == GENERATE_ING
    }

    /**模板ID*/
    fun getTemplateId(): String? {
        return getVideoCreateExtend()?.getTemplateId()
    }

    //模板名称
    fun getTemplateName(): String? {
        return getVideoCreateExtend()?.getTemplateName()
    }

    //子类型
    fun getSubType(): String? {
        return getVideoCreateExtend()?.getSub_type()
    }

    fun getPageType(): String? {
        return getVideoCreateExtend()?.getPageType()
    }

    fun isAIPortraitFail(): Boolean {
        // This is the code that getExportFailReason maps to the talking-photo template message.
        return fail_type == 35
    }

    fun getVideoCreateExtend(): VideoCreateExtend? {
        // Any parse failure gives null, so the template getters return null instead of throwing.
        return try {
            Gson().fromJson(extend, VideoCreateExtend::class.java)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * False when extend is missing or failure_no_retry is not explicitly true.
     */
    fun isCommonTemplateUnableRetry() = isCommonTemplate(this) && getVideoCreateExtend()?.getFailure_no_retry() == true

    companion object {

        /**
         * 生成中
         */
        const val GENERATE_ING = 1

        /**
         * 生成成功
         */
        const val GENERATE_DONE = 2

        /**
         * 生成失败
         */
        const val GENERATE_FAILURE = 3
    }
}
