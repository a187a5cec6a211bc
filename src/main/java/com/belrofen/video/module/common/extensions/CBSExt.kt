/*
 * Picks the text of a CBSI18n that matches the device language, and saves a remote image to the
 * album off the main thread, reporting the outcome through optional callbacks.
 */
package com.belrofen.video.module.common.extensions

import android.content.Context
import com.bumptech.glide.Glide
import com.belrofen.video.module.common.account.CBSI18n
import com.xiaocydx.sample.launchSafely
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale
import unnamed.AlbumUtils

fun CBSI18n?.getCBSI18nText(defaultText: String? = ""): String {
    if (this == null) return defaultText ?: ""
    val locale = Locale.getDefault()
    val language = locale.language.lowercase()
    // Matching uses Locale.language, with one exception for Portuguese: "pt" with country "BR"
    // gives pt_BR, "pt" with country "PT" gives en_US, and so does any unlisted language.
    val text = when {
        language == "zh" || language == "zh-cn" -> zh_CN
        language == "fr" || language == "fr-fr" -> fr_FR
        language == "de" || language == "de-de" -> de_DE
        language == "es" || language == "es-es" -> es_ES
        language == "ja" || language == "ja-jp" -> ja_JP
        language == "pt" || language == "pt-br" -> {
            val country = locale.country
            if (country == "BR") {
                pt_BR
            } else {
                en_US
            }
        }
        else -> en_US
    }
    // A missing translation falls back to defaultText, and a null defaultText falls back to "".
    return text ?: defaultText ?: ""
}

fun String.saveImageToAlbum(
    context: Context,
    scope: CoroutineScope,
    onSuccess: ((String) -> Unit)?,
    onFail: (() -> Unit)?,
){
    scope.launchSafely {
        // Glide's submit().get() blocks, so the download runs on the IO dispatcher; a null file or
        // a null save result leads to onFail, while any non-null string is passed to onSuccess.
        val result = withContext(Dispatchers.IO) {
            val file =
                Glide.with(context).downloadOnly().load(this@saveImageToAlbum).submit().get()
            if (file == null) {
                return@withContext null
            }
            AlbumUtils.saveFileToAlbum(context, file.absolutePath, false)
        }
        if (result == null) {
            onFail?.invoke()
        } else {
            onSuccess?.invoke(result)
        }
    }
}
