/*
 * Formats epoch milliseconds as a local date and time in the default locale, building a new
 * formatter on each call.
 */
package com.belrofen.video.module.edit.ui.preview.helper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object PreviewTimeFormatter {
    /** A wall-clock time such as 2024-05-01 13:45:09. */
    fun formatTime(timeMillis: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(timeMillis))
}
