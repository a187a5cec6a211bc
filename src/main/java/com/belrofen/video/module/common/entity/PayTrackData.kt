package com.belrofen.video.module.common.entity

import java.io.Serializable

/**
 * What a purchase page reports about how it was reached: the entry ([enterType], an EnterType
 * value) and the page it was opened from ([subscribeType]: 4 the Me tab, 9 the pack dialog).
 */
data class PayTrackData(
    val enterType: Int,
    val subscribeType: Int = 0,
    val isSubs: Boolean = false
) : Serializable
