/*
 * Robolectric tests of the export-format dialog. open() builds an activity and shows the dialog
 * with a callback that appends each chosen format to a list, then lets the dialog settle before
 * any click. Each test clicks views by id and checks both the recorded formats and whether the
 * dialog is still showing.
 */
package com.belrofen.video.module.edit.ui

import android.os.Looper
import android.view.View
import com.belrofen.video.module.edit.R
import com.belrofen.video.module.edit.ui.text.translate.EditAITranslateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExportFormatDialogTest {
    companion object {
        /**
         * Runs once per class so that an exception thrown on any thread is printed rather than
         * left to the JVM's default handling.
         */
        @JvmStatic
        @BeforeClass
        fun installSystemHandler() = Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    private fun open(): Pair<ExportFormatDialog, MutableList<String>> {
        val activity = Robolectric.buildActivity(EditAITranslateActivity::class.java).setup().get()
        val chosen = mutableListOf<String>()
        val dialog = ExportFormatDialog.newInstance(activity).also { it.callBack = { format -> chosen += format } }
        dialog.show()
        // Idling the main looper runs the work that show() queued, so the dialog's views exist
        // before the tests look them up.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(600) // past the fast-click guard
        return dialog to chosen
    }

    @Test
    fun webmIsTheDefaultAndMp4CanBeChosen() {
        val (dialog, chosen) = open()
        // The webm marker starts visible. Choosing mp4 must hide it, and export must then report
        // exactly one format, MP4.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.webmSelect).visibility)
        dialog.findViewById<View>(R.id.mp4).performClick()
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.webmSelect).visibility)
        dialog.findViewById<View>(R.id.export).performClick()
        assertEquals(listOf(ExportFormatDialog.MP4), chosen)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun closingChoosesNothing() {
        val (dialog, chosen) = open()
        // Close must dismiss the dialog without ever calling the callback, so the recorded list
        // stays empty.
        dialog.findViewById<View>(R.id.close).performClick()
        assertEquals(emptyList<String>(), chosen)
        assertFalse(dialog.isShowing)
    }
}
