/*
 * Runs the simple editor end to end against the local backend, twice. The first test edits the
 * script: it inserts a pause at a caret position, changes the pause length through the chip's
 * dialog, and replaces the text with a translation returned by the translation screen. The second
 * taps generate: the backend's check refuses a word, which is cached, reported in a toast and
 * marked in the text, and no activity starts. After the word is removed, the project is saved to
 * the server and the export screen opens. Scene state is read through lambdas that query
 * ProjectViewModel's sceneFlow on each call.
 */
package com.belrofen.video.module.edit.ui.simple.edit

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.project.getSubTittleLayer
import com.belrofen.video.TestSupport
import com.belrofen.video.module.edit.R
import com.belrofen.video.module.edit.ui.export.ExportingActivity
import com.belrofen.video.module.edit.ui.simple.IllegalWordCacheHelper
import com.belrofen.video.module.edit.ui.text.parse.TextHighLineHelper
import com.belrofen.video.module.edit.ui.TalkingPhotoMainActivityTest
import com.belrofen.video.module.edit.ui.edit.ProjectViewModel
import com.belrofen.video.module.edit.ui.simple.TalkingPhotoProject
import com.belrofen.video.module.edit.ui.text.DragSpan
import com.belrofen.video.module.edit.ui.text.setText
import com.belrofen.video.module.edit.ui.text.translate.EditAITranslateActivity
import com.belrofen.video.server.BackendServer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.belrofen.video.TestSupport.waitFor

@RunWith(RobolectricTestRunner::class)
class SimpleEditContentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun installSystemHandler() = Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    @Test
    fun theScriptEditorWritesTextAndPausesIntoTheSceneAndTakesATranslation() {
        RetrofitClient.backendUrl = BackendServer().start()
        val project = runBlocking { TalkingPhotoProject.createProject("f-1", TalkingPhotoMainActivityTest.picture(400, 400), "p.png") }
        project.scenes.first().setText("Hello world", true)
        // The project is passed in the intent under ARG_PROJECT, so the editor is built from it
        // directly.
        val intent = Intent(RuntimeEnvironment.getApplication(), SimpleEditActivity::class.java).putExtra("ARG_PROJECT", project)
        val controller = Robolectric.buildActivity(SimpleEditActivity::class.java, intent).setup().visible()
        val editor = controller.get()
        val input = editor.findViewById<EditText>(R.id.etSubtitleInput)
        // The input is filled only after setup, so the test waits until it shows the script.
        waitFor(Duration.ofMillis(100)) { input.text.toString() == "Hello world" }

        // Puts the caret right after Hello, at index 5, where the pause button inserts its pause.
        input.setSelection(5)
        editor.findViewById<View>(R.id.llPause).performClick()
        input.text.append("!")
        val scene = { ViewModelProvider(editor)[ProjectViewModel::class.java].sceneFlow.value!! }
        val subtitle = { scene().getSubTittleLayer()!!.text!! }
        // textData holds the typed text with no pause mark; the pause is kept apart as one symbol
        // at index 5 lasting 0.5 s.
        assertEquals("Hello world!", subtitle().textData)
        assertEquals(5 to 0.5f, subtitle().symbol!!.voicePauseSymbols!!.single().let { it.index to it.duration })

        // A tap on the pause chip picks its length.
        input.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        input.layout(0, 0, 1000, 400)
        // x lands 2 px right of where character 5 starts and y at the middle of the first line,
        // both shifted by the input's padding into view coordinates.
        val x = input.layout.getPrimaryHorizontal(5) + input.totalPaddingLeft + 2
        val y = (input.layout.getLineTop(0) + input.layout.getLineBottom(0)) / 2f + input.totalPaddingTop
        val span = (input.text as Spanned).getSpans(0, input.length(), DragSpan::class.java).single()
        // The touch is sent straight to the span as an ACTION_UP at those coordinates, and the
        // length dialog it opens is then taken as the latest dialog.
        span.onTouch(input, MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, 2, 2) // 1.5 s
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the work the confirmed dialog posted; the space appended next is followed by the
        // subtitle check, which finds the pause at 1.5 s.
        shadowOf(Looper.getMainLooper()).idle()
        input.text.append(" ")
        assertEquals(1.5f, subtitle().symbol!!.voicePauseSymbols!!.single().duration)

        // Translated on the server, confirmed on the translation screen: its answer becomes the script.
        editor.findViewById<View>(R.id.llAITranslate).performClick()
        // Reads the latest dialog on every call, because the language list appears only after the
        // tap; the result stays null until its rv exists.
        val list = { ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv) }
        waitFor(Duration.ofMillis(100)) { list()?.adapter?.itemCount == 4 }
        // The list is laid out by hand so that its four children exist and can be searched by
        // label.
        list().measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list().layout(0, 0, 1000, 1000)
        (0 until 4).map { list().getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvItem).text == "Español" }.performClick()
        waitFor(Duration.ofMillis(100)) { shadowOf(editor).peekNextStartedActivityForResult() != null }
        val started = shadowOf(editor).nextStartedActivityForResult.intent
        // The translation screen receives the backend's reply for Spanish, which keeps the
        // trailing space appended earlier.
        assertEquals("[es] Hello world! ", started.getStringExtra(EditAITranslateActivity.ARG_TRANSLATE))
        // Robolectric does not deliver results on its own, so the translation screen's OK reply is
        // handed to the editor directly; its text replaces both the input and the subtitle.
        shadowOf(editor).receiveResult(started, Activity.RESULT_OK, Intent().putExtra(EditAITranslateActivity.ARG_TRANSLATE, "Hola mundo"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals("Hola mundo", input.text.toString())
        assertEquals("Hola mundo", subtitle().textData)
    }

    @Test
    fun makeVideoMarksTheWordsTheCheckRefusesThenSavesTheNewProjectAndOpensTheExport() {
        val server = BackendServer()
        RetrofitClient.backendUrl = server.start()
        // The membership end is given in epoch seconds, one day after now.
        server.setMemberUntil("demo@example.com", System.currentTimeMillis() / 1000 + 86400)
        TestSupport.signIn()
        val project = runBlocking { TalkingPhotoProject.createProject("f-1", TalkingPhotoMainActivityTest.picture(400, 400), "p.png") }
        project.scenes.first().setText("Say forbiddenword", true)
        val intent = Intent(RuntimeEnvironment.getApplication(), SimpleEditActivity::class.java).putExtra("ARG_PROJECT", project)
        val editor = Robolectric.buildActivity(SimpleEditActivity::class.java, intent).setup().get()
        val input = editor.findViewById<EditText>(R.id.etSubtitleInput)
        waitFor(Duration.ofMillis(100)) { input.text.toString() == "Say forbiddenword" }
        shadowOf(editor).clearNextStartedActivities() // the sign-in's

        editor.findViewById<View>(R.id.tvGenerate).performClick()
        // The refusal shows up in two places: the cached list of refused words and a toast with
        // the policy message.
        waitFor(Duration.ofMillis(100)) { IllegalWordCacheHelper.getIllegalWords() == listOf("forbiddenword") }
        waitFor(Duration.ofMillis(100)) { ShadowToast.getTextOfLatestToast() == "The project text contains content that violates our policies." }
        input.text.append(".") // the script editor marks the word
        // Exactly one TagSpan must exist, and the text between its start and end must be the
        // refused word.
        assertEquals("forbiddenword", (input.text as Spanned).getSpans(0, input.length(), TextHighLineHelper.TagSpan::class.java).single()
            .let { input.text.substring(input.text.getSpanStart(it), input.text.getSpanEnd(it)) })
        assertTrue(shadowOf(editor).nextStartedActivity == null) // no video made

        // With the refused word gone, the second tap goes through the check.
        input.setText("Say hello")
        editor.findViewById<View>(R.id.tvGenerate).performClick()
        // peek leaves the start queued, so the next line can take it and check its target.
        waitFor(Duration.ofMillis(100)) { shadowOf(editor).peekNextStartedActivity() != null }
        assertEquals(ExportingActivity::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)
        assertTrue(ViewModelProvider(editor)[ProjectViewModel::class.java].projectNode!!.id > 0) // saved to the server first
    }
}
