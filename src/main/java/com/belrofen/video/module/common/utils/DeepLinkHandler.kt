package com.belrofen.video.module.common.utils

import android.content.Context

/**
 * Keeps the deep link (a push's url scheme) that opened the app until the main screen handles it.
 */
object DeepLinkHandler {
    var globalUrlScheme: String = ""
        private set

    fun setGlobalUrlScheme(urlScheme: String) {
        globalUrlScheme = urlScheme
    }

    /** Opens the kept link once, then forgets it. */
    fun handle(context: Context, urlScheme: String) {
        if (urlScheme.isBlank()) return
        globalUrlScheme = ""
        ArouterHelper.toDynamicPage(context, urlScheme)
    }
}
