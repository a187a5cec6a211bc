package com.belrofen.video.module.common.lang

import java.util.Locale

/**
 * The app's language and the values that identify this app to its backends. The language is the
 * default locale, the same one the app's resources are shown in (applyLocale); it is read on every
 * call, so a locale change shows at once.
 */
object LanguageInstance {

    /**
     * The app's locale, e.g. for number formatting.
     */
    val local: Locale
        get() = Locale.getDefault()

    /**
     * Language code of the current locale, e.g. "en", "zh", "ja".
     */
    fun lang(): String = Locale.getDefault().language

    /**
     * Language sent to the resource server (OMP); the same code as [lang], whose default there is
     * "en".
     */
    fun ompLang(): String = lang()

    /**
     * True for any Chinese locale (zh_CN, zh_TW, ...).
     */
    fun isChinese(): Boolean = lang() == "zh"

    /**
     * This app's product id. 14571 is the product that the account-deletion notice lists first,
     * i.e. this app.
     */
    fun productId(): Int = 14571

    // The values below identify this app to its (stand-in) backend; they are plain values of our
    // own choosing, not real credentials.

    /** app_id sent with the product (CBS) settings request. */
    fun cbsAppId(): String = "belrofen-video-android"

    /** sign sent with the product (CBS) settings request. */
    fun cbsSign(): String = "belrofen-video-sign"

    /** app_secret sent with login, auto-login and token requests. */
    fun appSecret(): String = "belrofen-video-secret"

    /** domain_type sent when asking for a signed-in web page address. */
    fun domainType(): String = "1"

    /** region_type sent with a new registration. */
    fun regionType(): Int = 1

    /** Project name of the analytics server. */
    fun productTrackName(): String = "default"

    /** The designer debug mode: backgrounds are taken as transparent. */
    fun isDesigner(): Boolean = com.belrofen.video.module.common.helper.debug.DebugHelper.isDesignerMode()
}
