/*
 * Image record: url and bitmap hash may be null, while memory size and dimensions may not.
 */
package com.belrofen.video.module.common.opt

data class ImageInfo(
    val url: String?,
    val bitmapHashCode: Int?,
    val memorySize: Double,
    val width: Int,
    val height: Int
)
