package com.belrofen.video.module.common.extensions

import android.view.View
import com.ws.libs.utils.isFastClick

/**
 * A click listener that drops taps coming too fast after the previous one on the same view.
 */
fun View.onLightClickListener(block: (View) -> Unit) {
    setOnClickListener {
        if (it.isFastClick()) return@setOnClickListener
        block(it)
    }
}
