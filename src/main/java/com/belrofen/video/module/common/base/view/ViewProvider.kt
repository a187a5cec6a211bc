package com.belrofen.video.module.common.base.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Builds the content view of a screen or dialog when its host creates it.
 */
interface ViewProvider {
    fun get(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): View
}
