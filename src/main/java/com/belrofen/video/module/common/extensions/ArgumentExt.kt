package com.belrofen.video.module.common.extensions

import android.app.Activity

/**
 * An extra of the activity's intent, read on first use: [defaultValue] when the intent lacks it
 * or holds another type under [key].
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Activity.argument(key: String, defaultValue: T? = null): Lazy<T?> = lazy {
    (intent?.extras?.get(key) as? T) ?: defaultValue
}
