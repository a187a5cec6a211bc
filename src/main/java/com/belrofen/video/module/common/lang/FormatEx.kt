package com.belrofen.video.module.common.lang

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Numbers as the user's language writes them (decimal mark and grouping), e.g. 2.5 as "2,5" in
 * German.
 */
object FormatEx {

    /** [value] with up to one decimal place. */
    fun dotFormat(value: Double): String {
        val format = NumberFormat.getNumberInstance(Locale.getDefault())
        format.maximumFractionDigits = 1
        return format.format(value)
    }

    /** A number given as text; text that isn't a number is returned unchanged. */
    fun dotFormat(value: String): String {
        return value.toDoubleOrNull()?.let { dotFormat(it) } ?: value
    }

    /** The date of [millis] as year-month-day. */
    fun datetimeStringYMD(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(millis))
}
