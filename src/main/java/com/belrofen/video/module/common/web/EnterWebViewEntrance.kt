package com.belrofen.video.module.common.web

/** The feature that opens a web page in WebViewActivity. */
enum class EnterWebViewEntrance {
    QUESTIONNAIRE,
}
