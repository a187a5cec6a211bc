package com.belrofen.video.module.common.web

import android.util.Log
import android.webkit.WebView

object WebViewFix {
    /**
     * Looks up the system's WebView provider once the app is up, so a device without one is
     * logged before a web page is opened.
     */
    fun checkWebView() {
        if (WebView.getCurrentWebViewPackage() == null) {
            Log.w("WebViewFix", "no WebView provider is installed")
        }
    }
}
