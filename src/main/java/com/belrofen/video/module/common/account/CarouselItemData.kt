package com.belrofen.video.module.common.account

import java.io.Serializable

/** One page of a benefits/home carousel: its placeholder image and its video, in the user's language. */
data class CarouselItemData(
    val localePlaceholder: String = "",
    val localeVideoUrl: String = ""
) : Serializable
