package com.belrofen.video.module.common.utils

/**
 * Keeps the deep link (a push's url scheme) that opened the app until the main screen handles it.
 */
object DeepLinkHandler {
    var globalUrlScheme: String = ""
        private set

    fun setGlobalUrlScheme(urlScheme: String) {
        globalUrlScheme = urlScheme
    }
}
