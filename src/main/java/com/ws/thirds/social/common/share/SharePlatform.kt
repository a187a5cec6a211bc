package com.ws.thirds.social.common.share

/**
 * The apps a video can be shared to, by their package names; MORE is the system chooser.
 */
enum class SharePlatform(val packageName: String) {
    WECHAT("com.tencent.mm"),
    WECHAT_MINI("com.tencent.mm"),
    BILIBILI("tv.danmaku.bili"),
    INSTAGRAM("com.instagram.android"),
    FACEBOOK("com.facebook.katana"),
    YOUTUBE("com.google.android.youtube"),
    TIKTOK("com.zhiliaoapp.musically"),
    WHATSAPP("com.whatsapp"),
    MORE("")
}
