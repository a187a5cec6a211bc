/*
 * Checks the account's plan in order and returns "2" if it can upgrade, "1" if the VIP has
 * expired, "0" if not VIP, or null.
 */
package com.belrofen.video.module.common.track

import com.belrofen.video.module.common.accountService

fun getSubscribeType(): String? {
    val planInfo = accountService().value.bbaoPlanInfo.value
    if (planInfo != null) {
        return if (planInfo.canUpgrade()) {
            "2"
        } else if (planInfo.isVipExpired()) {
            "1"
        } else if (!planInfo.isVip()) {
            "0"
        } else {
            null
        }
    }
    return null
}
