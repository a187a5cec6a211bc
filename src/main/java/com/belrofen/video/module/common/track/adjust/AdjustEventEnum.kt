package com.belrofen.video.module.common.track.adjust

/** The Adjust events the app sends. */
enum class AdjustEventEnum {
    CLICK_SUBSCRIBE, SUBSCRIBE_MONTHLY, SUBSCRIBE_YEARLY, SUBSCRIBE_YEARLY_PRO, PURCHASE_TIME, PURCHASE_CLOUD
}
