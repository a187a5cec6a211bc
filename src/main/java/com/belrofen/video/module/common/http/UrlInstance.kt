package com.belrofen.video.module.common.http

import com.belrofen.video.module.common.lang.LanguageInstance

/**
 * The app's web pages. Their hosts are `*.example` like the backends, so WebViewActivity reaches
 * them through RetrofitClient.webUrl (the stand-in server when RetrofitClient.backendUrl is set).
 */
object UrlInstance {
    const val USER_AGREEMENT = "https://www.example/agreement/user-agreement.html"

    const val PRIVACY_POLICY = "https://www.example/agreement/privacy-policy.html"

    /** The page listing the member benefits. */
    const val EQUITY_DETAILS = "https://www.example/vip/equity-details.html"

    private const val SUPPORT_URL = "https://support.example/chat"

    /** The online support chat of the user with uid [account], in the app's language. */
    fun getCustomerServiceUrl(account: Long): String =
        "$SUPPORT_URL?uid=$account&lang=${LanguageInstance.lang()}"
}
