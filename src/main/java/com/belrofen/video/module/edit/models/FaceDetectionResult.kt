/*
 * Models a face-check result parsed from JSON (Gson maps the error_code key) and turns its numeric
 * state and error code into flags and user-facing messages. The result integer drives the
 * detecting, success and failure flags, but errorCode on its own can also mark a failure.
 * errorReason gives a fixed Chinese text for each known code or falls back to the server's reason.
 * errorResId maps the same codes to string resources.
 */
package com.belrofen.video.module.edit.models

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.belrofen.video.module.res.R
import java.io.Serializable

data class FaceDetectionResult(
    var result: Int?,
    @SerializedName("error_code")
    var errorCode: String?,
    var reason: String?
) : Serializable {
    /**
     * Result codes are 1 for detecting, 2 for success and 3 for failure. A null or any other value
     * makes the first two flags false.
     */
    val isDetecting: Boolean
        get() = result == 1
    val isSuccess: Boolean
        get() = result == 2
    /**
     * True for result 3, or for any listed code whatever the result is, so result 2 with
     * MSS.50001001 reads as both success and failure. Codes 50001012 to 50001014 count here but
     * have no message of their own below.
     */
    val isFailure: Boolean
        get() = result == 3 || errorCode in listOf(
            CODE_MSS_50001001,
            CODE_MSS_50001005,
            CODE_MSS_50001006,
            CODE_MSS_50001015,
            CODE_MSS_50001017,
            CODE_MSS_50001018,
            CODE_MSS_50001016,

            CODE_MSS_50001012,
            CODE_MSS_50001013,
            CODE_MSS_50001014,
        )

    /**
     * Changes only result. errorCode and reason are kept, so errorReason and errorResId still
     * reflect them.
     */
    fun setFailure() {
        result = 3
    }

    val errorReason: String
        get() = when (errorCode) {
            CODE_MSS_50001001 -> {
                "未检测到人脸"
            }

            CODE_MSS_50001005 -> {
                "图片格式不支持"
            }

            CODE_MSS_50001006 -> {
                "图像中面部比例占据过大"
            }

            CODE_MSS_50001015 -> {
                "图片中人脸数量大于1"
            }

            CODE_MSS_50001016 -> {
                "上传图片脸部倾斜度超过15度"
            }

            CODE_MSS_50001017 -> {
                "脸部不完整或者非人类"
            }

            CODE_MSS_50001018 -> {
                "嘴部张开过大"
            }

            else -> {
                // For a null or unlisted code, a blank reason yields a generic text with the code
                // embedded, where a null code prints as null. Otherwise the server's reason is
                // returned unchanged.
                if (reason.isNullOrEmpty()) {
                    "其它错误，错误码: $errorCode"
                } else {
                    reason ?: ""
                }
            }
        }

    /**
     * Maps the same seven codes to string resources. Any other code, including null, falls back to
     * the no-face message, which is also the resource for MSS.50001001.
     */
    @get:StringRes
    val errorResId: Int
        get() {
            return when (errorCode) {
                CODE_MSS_50001001 -> R.string.no_contain_face_tips
                CODE_MSS_50001005 -> R.string.talking_photo_face_code_50001005
                CODE_MSS_50001006 -> R.string.talking_photo_face_code_50001006
                CODE_MSS_50001015 -> R.string.talking_photo_face_code_50001015
                CODE_MSS_50001016 -> R.string.talking_photo_face_code_50001016
                CODE_MSS_50001017 -> R.string.talking_photo_face_code_50001017
                CODE_MSS_50001018 -> R.string.talking_photo_face_code_50001018
                else -> {
                    R.string.no_contain_face_tips
                }
            }
        }

    companion object {
        //未检测到人脸
        private const val CODE_MSS_50001001 = "MSS.50001001"

        //图片格式不支持
        private const val CODE_MSS_50001005 = "MSS.50001005"

        //图像中面部比例占据过大
        private const val CODE_MSS_50001006 = "MSS.50001006"

        /**
         * These three codes have no mapped text and are only used by isFailure.
         */
        private const val CODE_MSS_50001012 = "MSS.50001012"

        private const val CODE_MSS_50001013 = "MSS.50001013"

        private const val CODE_MSS_50001014 = "MSS.50001014"

        //图片中人脸数量大于1
        private const val CODE_MSS_50001015 = "MSS.50001015"

        //上传图片脸部倾斜度超过15度
        private const val CODE_MSS_50001016 = "MSS.50001016"

        //脸部不完整或者非人类
        private const val CODE_MSS_50001017 = "MSS.50001017"

        //嘴部张开过大
        private const val CODE_MSS_50001018 = "MSS.50001018"
    }
}
