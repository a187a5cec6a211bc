/*
 * Robolectric test that opens EditAITranslateDialog over an EditAITranslateActivity and taps
 * Español in its language list. It checks that the callback receives the server's translation
 * together with the language name, and that the server got exactly one request, for language code
 * es.
 */
package com.belrofen.video.module.edit.ui.text.translate

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.edit.R
import com.belrofen.video.server.BackendServer
import org.junit.Assert.assertEquals
import java.time.Duration
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.belrofen.video.TestSupport.waitFor

@RunWith(RobolectricTestRunner::class)
class EditAITranslateDialogTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun installSystemHandler() = Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    @Test
    fun pickingALanguageTranslatesTheScriptOnTheServer() {
        val server = BackendServer()
        RetrofitClient.backendUrl = server.start()
        val activity = Robolectric.buildActivity(EditAITranslateActivity::class.java).setup().get()
        // Set by the dialog's callback, which returns true.
        var result: Pair<String, String>? = null
        val dialog = EditAITranslateDialog(activity, "Hello world", 1, { text, language -> result = text to language; true })
        dialog.show()
        val list = { dialog.findViewById<RecyclerView>(R.id.rv) }
        // The four languages come from the server.
        waitFor(Duration.ofMillis(100)) { dialog.isShowing && list().adapter?.itemCount == 4 }
        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        // Laid out at 1000 by 1000 so the rows exist as children; picking among children 0 to 3
        // needs all four rows to fit.
        list().measure(exactly(1000), exactly(1000)); list().layout(0, 0, 1000, 1000)
        val spanish = (0 until 4).map { list().getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvItem).text == "Español" }
        spanish.performClick()
        waitFor(Duration.ofMillis(100)) { result != null }
        // The server's translation prefixes the text with the target code in brackets.
        assertEquals("[es] Hello world" to "Español", result)
        assertEquals("es", server.translateRequests.single().get("to").asString)
    }
}
