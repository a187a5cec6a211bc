/*
 * Formats a byte count as a short size string using 1024-based units from bytes up to P. The
 * public overload picks the unit and divisor, and the private overload formats the value to one
 * decimal in the app's locale, then drops a trailing zero decimal.
 */
package com.belrofen.video.module.project.ext

import com.belrofen.video.module.common.lang.LanguageInstance

/**
 * Rounds to one decimal. A result ending in ".0" or ",0" loses those two characters before the
 * suffix is added, so 2048 bytes gives "2 K".
 */
private fun spaceString(value: Double, unitSuffix: String): String {
    var str = String.format(LanguageInstance.local, "%.1f", value)
    // Both separators are checked because the locale may use a comma as the decimal mark.
    return if (str.endsWith(".0") || str.endsWith(",0")) {
        str = str.substring(0, str.length - 2)
        str + unitSuffix
    } else {
        str + unitSuffix
    }
}

/**
 * Sizes under 1024 are always "<n>B" with no space, whatever the flags say. Example with default
 * flags: 1536 gives 1536 / 1024 = 1.5, so the result is "1.5 K".
 */
fun spaceString(size: Long, isNeedB: Boolean = false, isNeedSpace: Boolean = true): String {
    val space = if (isNeedSpace) " " else ""
    val unit = if (isNeedB) "B" else ""
    return run {
        when {
            0 <= size && size < 1024 -> size.toString() + "B"
            1024 <= size && size < 1024 * 1024 -> spaceString(
                (size * 1.0) / 1024, space + "K" + unit
            )
            1024 * 1024 <= size && size < 1024 * 1024 * 1024 -> spaceString(
                (size * 1.0) / (1024 * 1024), space + "M" + unit
            )
            1024 * 1024 * 1024 <= size && size < 1024L * 1024L * 1024L * 1024L -> spaceString(
                (size * 1.0) / (1024 * 1024 * 1024), space + "G" + unit
            )
            1024L * 1024L * 1024L * 1024L <= size && size < 1024L * 1024L * 1024L * 1024L * 1024L -> spaceString(
                (size * 1.0) / (1024L * 1024 * 1024 * 1024), space + "T" + unit
            )
            // The top bound is 1024^6 (2^60), which still fits in a Long. Negative sizes and sizes
            // at or above this bound fall to "-".
            1024L * 1024L * 1024L * 1024L * 1024L <= size && size < 1024L * 1024L * 1024L * 1024L * 1024L * 1024 -> spaceString(
                (size * 1.0) / (1024L * 1024 * 1024 * 1024 * 1024), space + "P" + unit
            )
            else -> "-"
        }
    }
}
