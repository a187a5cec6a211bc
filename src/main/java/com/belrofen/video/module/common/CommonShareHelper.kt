package com.belrofen.video.module.common

/**
 * Where a share or a rating prompt comes from; source is the value tracking and the rating
 * dialog receive.
 */
object CommonShareHelper {
    enum class From(val source: String) {
        Preview("preview"),
    }

    val FromPreview = From.Preview
}
