package com.belrofen.video.module.common.http

/**
 * The app's web pages. Their hosts are `*.example` like the backends, so WebViewActivity reaches
 * them through RetrofitClient.webUrl (the stand-in server when RetrofitClient.backendUrl is set).
 */
object UrlInstance {
    const val USER_AGREEMENT = "https://www.example/agreement/user-agreement.html"

    const val PRIVACY_POLICY = "https://www.example/agreement/privacy-policy.html"
}
