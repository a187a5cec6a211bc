package com.belrofen.video.module.common.widget

/** How dialogs lay out their text. */
object DialogTextStyle {
    /** true keeps each dialog's own text alignment; false starts long texts at the text start. */
    var keepDefaultAlignment = false
}
