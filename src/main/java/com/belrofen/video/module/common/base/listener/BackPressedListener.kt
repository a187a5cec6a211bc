package com.belrofen.video.module.common.base.listener

/**
 * A fragment that may consume the back press before its activity handles it.
 */
interface BackPressedListener {
    /** True when the back press was consumed. */
    fun handleBackPressed(): Boolean
}
