package com.belrofen.video.module.common.customize

/** A user's customization in progress (an uploaded avatar or voice). */
interface CustomizeInfo {
    /** Upload progress, 0..100. */
    fun progress(): Int

    /** 1 = voice; the avatar kind answers its own. */
    fun customizeType(): Int
}
