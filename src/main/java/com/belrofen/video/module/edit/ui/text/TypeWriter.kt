/*
 * Types a string into an EditText one character at a time inside the lifecycle's coroutine scope.
 * The duration is spread evenly across the characters, and onEnd is called once the last one is
 * shown.
 */
package com.belrofen.video.module.edit.ui.text

import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.xiaocydx.sample.launchSafely
import kotlinx.coroutines.delay

class TypeWriter(
    private val lifecycleOwner: LifecycleOwner,
    private val editText: EditText,
    val duration: Long = 1200L
) {

    var onEnd: () -> Unit = { }
    fun setText(text: String) {
        lifecycleOwner.lifecycleScope.launchSafely {
            // Integer division: 1200 ms over 4 characters gives 300 ms each. An empty string runs
            // no steps, so onEnd fires at once.
            val delayTime: Long = duration / text.length.coerceAtLeast(1)
            var textAdd = ""

            for (i in 0 until text.length) {
                delay(delayTime)
                textAdd += text.getOrNull(i)
                editText.setText(textAdd)
            }
            onEnd()
        }
    }
}
