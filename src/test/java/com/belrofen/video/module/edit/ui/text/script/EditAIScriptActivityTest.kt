/*
 * Robolectric test of the simple editor's AI script flow against a local BackendServer. The editor
 * starts EditAIScriptActivity, a style choice sends the script to the server, and
 * EditAIScriptResultActivity shows the rewrite. Replace then returns the rewrite through both
 * activities into the scene's script. Robolectric does not pass results between activities, so the
 * test builds each started activity from its intent and hands each result back with receiveResult,
 * innermost first.
 */
package com.belrofen.video.module.edit.ui.text.script

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrofen.video.module.account.api.AccountServiceImpl
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.edit.R
import com.belrofen.video.module.edit.ui.TalkingPhotoMainActivityTest
import com.belrofen.video.module.edit.ui.simple.TalkingPhotoProject
import com.belrofen.video.module.edit.ui.simple.edit.SimpleEditActivity
import com.belrofen.video.module.edit.ui.text.setText
import com.belrofen.video.server.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.belrofen.video.TestSupport.waitFor

@RunWith(RobolectricTestRunner::class)
class EditAIScriptActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun installSystemHandler() = Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    @Test
    fun aStyleRewritesTheScriptOnTheServerAndReplaceReturnsIt() {
        // Kept so the test can read the AI script requests the server received.
        val server = BackendServer()
        RetrofitClient.backendUrl = server.start()
        // Loads the style prompts into the app before any screen needs them.
        runBlocking { AccountServiceImpl().getCBSInfoSu() } // the style prompts, as the splash loads them
        val project = runBlocking { TalkingPhotoProject.createProject("f-1", TalkingPhotoMainActivityTest.picture(400, 400), "p.png") }
        project.scenes.first().setText("Hello world. Buy it now!", true)
        val intent = Intent(RuntimeEnvironment.getApplication(), SimpleEditActivity::class.java).putExtra("ARG_PROJECT", project)
        val editor = Robolectric.buildActivity(SimpleEditActivity::class.java, intent).setup().get()
        val script = editor.findViewById<EditText>(R.id.etSubtitleInput)
        // Waits until the editor's input shows the scene's script.
        waitFor(Duration.ofMillis(100)) { script.text.isNotEmpty() }
        editor.findViewById<View>(R.id.llAIScript).performClick() // the simple editor's "AI script"
        val started = shadowOf(editor).nextStartedActivity // also the one started for a result
        val entry = Robolectric.buildActivity(EditAIScriptActivity::class.java, started).setup().get()

        val list = entry.findViewById<RecyclerView>(R.id.rvAiScript)
        // A RecyclerView has no child views until it is laid out, so the list is measured at
        // exactly 1000 by 1000 and laid out to create rows to search.
        val exactly = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        list.measure(exactly, exactly); list.layout(0, 0, 1000, 1000)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvItem).text == "Brief" }.performClick()
        // peekNextStartedActivity leaves the intent in place, so the later nextStartedActivity
        // still gets it.
        waitFor(Duration.ofMillis(100)) { shadowOf(entry).peekNextStartedActivity() != null }

        val shown = shadowOf(entry).nextStartedActivity
        val result = Robolectric.buildActivity(EditAIScriptResultActivity::class.java, shown).setup().get()
        // The rewrite shown is the original's two sentences in swapped order.
        assertEquals("Buy it now! Hello world.", result.findViewById<TextView>(R.id.tvContent).text.toString())
        result.findViewById<View>(R.id.btnReplace).performClick()
        // Hands the result activity's code and intent to the entry activity, which must then set
        // its own result for the editor.
        shadowOf(entry).receiveResult(shown, shadowOf(result).resultCode, shadowOf(result).resultIntent)

        shadowOf(editor).receiveResult(started, shadowOf(entry).resultCode, shadowOf(entry).resultIntent)
        waitFor(Duration.ofMillis(100)) { script.text.toString() == "Buy it now! Hello world." } // now the scene's script
        // single() also proves that only one request was sent; its prompt is the style's text
        // followed by the original script.
        assertEquals("Make this video script shorter:\nHello world. Buy it now!", server.aiScriptRequests.single().get("prompt").asString)
    }
}
