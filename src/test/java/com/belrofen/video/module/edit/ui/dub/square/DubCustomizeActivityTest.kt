/*
 * Walks the dub flow from text entry to a video task on the local backend. The test makes the
 * account a member, signs in, loads the account's base settings and one voice element, and opens
 * DubCustomizeActivity with that voice wrapped in a ResourceNode. Entering text and tapping create
 * shows a VideoDirectionSelector, and confirming it starts EditActivity, which the test builds
 * from the recorded intent. The test then checks the text the server received and the speech
 * duration it produced. Last, it exports through the format dialog until the server records a
 * video task.
 */
package com.belrofen.video.module.edit.ui.dub.square

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.belrofen.video.module.common.accountService
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.omp.Omp
import com.belrofen.video.module.common.omp.ResourceNode
import com.belrofen.video.module.common.project.getCommonScenes
import com.belrofen.video.module.common.widget.dialog.VideoDirectionSelector
import com.belrofen.video.module.edit.R
import com.belrofen.video.module.edit.ui.edit.EditActivity
import com.belrofen.video.module.edit.ui.edit.ProjectViewModel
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
import org.robolectric.shadows.ShadowDialog
import com.belrofen.video.TestSupport.signIn
import com.belrofen.video.TestSupport.waitFor

@RunWith(RobolectricTestRunner::class)
class DubCustomizeActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun installSystemHandler() = Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    /**
     * The server is kept as a field so the test can read its recorded TTS requests and video tasks
     * after the flow.
     */
    private val server = BackendServer()

    @Test
    fun dubsTheTextWithTheVoiceAndTheServerMakesTheVideo() {
        RetrofitClient.backendUrl = server.start()
        // Membership ends 86400 seconds, one day, after now, in epoch seconds.
        server.setMemberUntil("demo@example.com", System.currentTimeMillis() / 1000 + 86400) // export time
        signIn()
        runBlocking { accountService().value.getCBSInfoSu() } // as the splash screen does: the white backgrounds
        // single() fails unless exactly one element comes back for the one id.
        val voice = runBlocking { Omp.api.suspendBatchElement("8001")!!.single() } // as the voice square lists it
        // Only id, title, type and extension are copied into the node passed as ARG_NODE.
        val node = ResourceNode(id = voice.id, title = voice.title, type = voice.type, extension = voice.extension)
        val intent = Intent(RuntimeEnvironment.getApplication(), DubCustomizeActivity::class.java).putExtra("ARG_NODE", node)
        val dub = Robolectric.buildActivity(DubCustomizeActivity::class.java, intent).setup().get()
        val text = "Hello. This is my voice."
        dub.findViewById<EditText>(R.id.etInput).setText(text)
        Thread.sleep(600) // past the shared fast-click guard
        dub.findViewById<View>(R.id.llCreateVideo).performClick()
        // The selector is added asynchronously, so the test waits for its tag before casting it.
        waitFor { dub.supportFragmentManager.findFragmentByTag("HomeTemplateDialog") != null }
        val selector = dub.supportFragmentManager.findFragmentByTag("HomeTemplateDialog") as VideoDirectionSelector
        Thread.sleep(600) // past the fast-click guard
        // This llCreateVideo lives in the selector's own view, separate from the activity's button
        // clicked above.
        selector.requireView().findViewById<View>(R.id.llCreateVideo).performClick()

        val app = shadowOf(RuntimeEnvironment.getApplication())
        var edit: Intent? = null
        // nextStartedActivity consumes each recorded intent. generateSequence drains them until
        // null or an EditActivity intent, discarding intents for other screens. The elvis keeps a
        // match found on an earlier poll.
        waitFor { edit = edit ?: generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == EditActivity::class.java.name }; edit != null }
        val editor = Robolectric.buildActivity(EditActivity::class.java, edit).setup().get()
        val project = ViewModelProvider(editor)[ProjectViewModel::class.java].projectFlow
        // Two items means the project's one scene is listed, so the project is ready to read.
        waitFor { editor.scenesList.adapter!!.itemCount == 2 } // the scene and the add control
        // The scene's speech length is the one the server made: 24 characters at Emma's 60 ms.
        assertEquals(text, server.ttsRequests.last().get("content").asString)
        // Worked number: "Hello. This is my voice." has 24 characters, and 24 × 60 ms gives 1440
        // ms. single() also requires the project to have exactly one common scene.
        assertEquals(24 * 60L, project.value!!.getCommonScenes().single().tempTtsDuration)
        editor.findViewById<View>(R.id.tvGenerate).performClick()
        // The latest dialog after tvGenerate is taken as the export-format dialog, whose export
        // button ExportFormatDialogTest also clicks.
        val format = ShadowDialog.getLatestDialog()
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(600) // past the fast-click guard
        format.findViewById<View>(R.id.export).performClick()
        // The test passes once the server records any video task. The task's contents are not
        // checked.
        waitFor { server.videoTasks.isNotEmpty() }
    }
}
