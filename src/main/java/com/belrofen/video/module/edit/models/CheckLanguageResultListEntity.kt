/*
 * Per-text result where every field has a default, so missing values stay null or false; the
 * helper methods reduce the flags and codes to yes/no checks.
 */
package com.belrofen.video.module.edit.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CheckLanguageResultListEntity(
    val lang_code: String? = null,
    val lang_name: String? = null,
    val has_emoji: Boolean? = null,
    val text: String? = null,
    val tts_id: Int? = null,
    val is_remove_non_utf8: Boolean? = null,
    val key: String? = null,
    val unsupported: Boolean? = false,
    val is_need_replace: Boolean = false,
    val is_punctuation: Boolean = false,
    val mic_lang_code: String? = null,
    val google_lang_code: String? = null,
    @SerializedName("unsupported_type")
    val unsupportedType: Int? = 0,
) : Serializable {
    companion object {
        const val UNKNOWN = "unknown"
    }

    /**
     * 是否含有emoji或不可见特殊字符
     */
    fun isNotCompliance(): Boolean {
        // Null flags count as false; any single true flag makes the text non-compliant.
        return has_emoji == true ||
                is_remove_non_utf8 == true ||
                is_need_replace ||
                is_punctuation
    }

    fun isUnSupportType(): Boolean {
        // Only code 2 counts; null or any other value returns false.
        return unsupportedType != null && unsupportedType == 2
    }

    fun isUnknownText(): Boolean {
        // Only code 1 counts, so the default unsupportedType of 0 gives false.
        return unsupportedType != null && unsupportedType == 1
    }

    fun langCodeIsUnknown(): Boolean {
        // Matching ignores case, so "Unknown" also matches; a null lang_code gives false.
        return UNKNOWN.equals(lang_code, true)
    }
}
