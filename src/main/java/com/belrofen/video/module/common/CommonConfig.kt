package com.belrofen.video.module.common

/**
 * Build switches of this app: the overseas build shipped on Google Play. Each value is the one
 * its readers imply for that build; nothing changes them at run time.
 */
object CommonConfig {

    /**
     * MMKVManager.privacyAgree reports agreement without asking while this is true. The privacy
     * consent is asked in this build, so SplashActivity waits for the stored answer.
     */
    val skipPrivacy: Boolean = false

    /**
     * Selects the Google Play Billing branch in the pay screens (QuickBuyPackageDialog,
     * SpacePackFragment): product details and offer tokens from Play, googlePrice instead of a
     * "¥" price. The app's pay module is com.belrofen.video.module.google.pay.
     */
    val isGooglePlay: Boolean = true

    /**
     * Overseas build. TrackManger then reports the account's email as the login account instead
     * of a mobile number; accounts here sign in by email or Google (LoginActivity).
     */
    val isOS: Boolean = true

    /**
     * CBSHomeBannerData.compatibleTitle takes the per-locale titleI18n text while this is true,
     * as the multi-language overseas build needs, instead of the single plain title.
     */
    val isCompatible: Boolean = true

    /**
     * Read only by VipResourceDialog. While true the dialog offers the VIP purchase alone (the
     * privilege-pack button and its label are hidden; no screen here handles a pack purchase),
     * and VIP state comes from the account's plan info (bbaoPlanInfo.isVip()), the source the
     * overseas pay code (GooglePayHelper, getSubscribeType, MineVipFragment) reads as well.
     */
    val hasPrivilegePack: Boolean = true
}
