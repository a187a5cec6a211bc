package com.belrofen.video.module.common.constants

/** What a payment buys, for the pay dialogs and the web-page payment. */
object PayMethod {
    /** A membership (or a membership's time pack). */
    const val PAY_MEMBER = 1

    /** Cloud storage. */
    const val PAY_CLOUD = 2
}
