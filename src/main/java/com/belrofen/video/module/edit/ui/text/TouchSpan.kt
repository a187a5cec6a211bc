/*
 * Base for replacement spans that can claim touch events on their hosting view.
 */
package com.belrofen.video.module.edit.ui.text

import android.text.style.ReplacementSpan
import android.view.MotionEvent
import android.view.View

abstract class TouchSpan : ReplacementSpan() {

    abstract fun onTouch(view: View, event: MotionEvent): Boolean

}
