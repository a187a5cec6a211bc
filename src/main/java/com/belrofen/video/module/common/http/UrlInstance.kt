package com.belrofen.video.module.common.http

import com.belrofen.video.module.common.lang.LanguageInstance

/**
 * Addresses of the app's web pages.
 */
object UrlInstance {
    private const val SUPPORT_URL = "https://support.example/chat"

    /** The online support chat of the user with uid [account], in the app's language. */
    fun getCustomerServiceUrl(account: Long): String =
        "$SUPPORT_URL?uid=$account&lang=${LanguageInstance.lang()}"
}
