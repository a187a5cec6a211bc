package com.belrofen.video.module.edit.ui.text.pause

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.belrofen.video.module.res.R

/** Picks the length of a voice pause; confirming runs [onCheck], which reads [currentValue]. */
class PauseDialog(private val context: Context) {
    companion object {
        /** The lengths offered, in seconds. */
        val DURATIONS = listOf(0.5f, 1f, 1.5f, 2f, 3f)
    }

    var onCheck: (() -> Unit)? = null

    /** The length chosen (seconds); the one shown first until another is chosen. */
    var currentValue: Float? = null
        private set

    fun show(value: Float) {
        currentValue = value
        AlertDialog.Builder(context)
            .setSingleChoiceItems(DURATIONS.map { "${it}s" }.toTypedArray(), DURATIONS.indexOf(value)) { _, which ->
                currentValue = DURATIONS[which]
            }
            .setPositiveButton(R.string.sure) { _, _ -> onCheck?.invoke() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
