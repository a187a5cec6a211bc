package com.belrofen.video.module.common.constants

/**
 * Where a purchase page was entered from, sent with the pay tracking events (ENTER_TYPE of the
 * membership page).
 */
object EnterType {
    /** Me tab: a benefit's "upgrade" arrow tapped by a member (opens the time packs). */
    const val USER_CENTER_OPEN_VIP = 401

    /** Me tab: the membership card's button of an expired member. */
    const val NEW_USER_CENTER_RENEW_NOW = 402

    /** Me tab: the membership card's button of a user who never was a member. */
    const val NEW_USER_CENTER_JOIN_VIP = 403

    /** Me tab: the membership card's "buy time pack" button of a member. */
    const val NEW_USER_CENTER_BUY_REFUEL = 404

    /** Me tab: "buy time pack" in a member's export-time help dialog. */
    const val USER_CENTER_DURATION_DESC_DIALOG = 405

    /** Export paywall: the membership button. */
    const val EXPORT_VIDEO_OPEN_VIP = 501

    /** Export paywall: a member short of export time buys a time pack. */
    const val EXPORT_VIDEO_REFUEL_NOW = 502

    /** Export paywall: a member short of cloud space. */
    const val EXPORT_VIDEO_NO_CLOUD_SPACE = 503

    /** Export paywall: a member short of both time and space. */
    const val EXPORT_VIDEO_NO_SPACE_DURATION = 504

    /** The export-time panel's buy button. */
    const val ESTIMATED_DURATION_BENEFITS = 505

    /** The cloud storage screen opened from creation to expand the drive. */
    const val CREATION_EXPAND_CLOUD_SPACE = 601

    /** The time-pack dialog the main screen offers (QuickBuyPackageDialog). */
    const val COMMERCIAL_DIALOG_BUY_PACKAGE = 601
}
