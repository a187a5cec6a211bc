package com.belrofen.video.module.edit.ui.text.translate

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.edit.R
import com.belrofen.video.server.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.time.Duration
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
        var result: Pair<String, String>? = null
        val dialog = EditAITranslateDialog(activity, "Hello world", 1, { text, language -> result = text to language; true })
        dialog.show()
        val list = { dialog.findViewById<RecyclerView>(R.id.rv) }
        waitFor { dialog.isShowing && list().adapter?.itemCount == 4 }
        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        list().measure(exactly(1000), exactly(1000)); list().layout(0, 0, 1000, 1000)
        val spanish = (0 until 4).map { list().getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvItem).text == "Español" }
        spanish.performClick()
        waitFor { result != null }
        assertEquals("[es] Hello world" to "Español", result)
        assertEquals("es", server.translateRequests.single().get("to").asString)
    }

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(50)
        }
        assertTrue(condition())
    }
}
