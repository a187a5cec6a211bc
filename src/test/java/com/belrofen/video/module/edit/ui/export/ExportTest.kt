/*
 * Runs the make-video flow from the editor's generate button; makeVideo taps it, lets the format
 * dialog settle, and taps export. One test follows a member through ExportingActivity to
 * ExportSuccessActivity, then saves to the album, shares and goes home. Another checks that a free
 * account gets the paywall, both for missing time and for a pro background, and that no video task
 * is sent. The last checks that a zero drive quota brings up the space dialog.
 */
package com.belrofen.video.module.edit.ui.export

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.belrofen.video.TestSupport
import com.belrofen.video.module.common.R as CR
import com.belrofen.video.module.common.account.AccountService
import com.belrofen.video.module.common.forwardEditActivity
import com.belrofen.video.module.common.helper.auth.pay.SpaceNoEnoughDialog
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.omp.Omp
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.services.videoProjectService
import com.belrofen.video.module.edit.R
import com.belrofen.video.module.edit.ui.edit.EditActivity
import com.belrofen.video.server.BackendServer
import com.cydalin.drive.CydalinDriveApi
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.time.Duration
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.belrofen.video.TestSupport.waitFor

@RunWith(RobolectricTestRunner::class)
class ExportTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun installSystemHandler() = Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    /**
     * A getter, so each use reads the application of the test currently running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun makeVideoFromTheEditorChoosesAFormatExportsAndSavesTheVideo() {
        val server = BackendServer()
        RetrofitClient.backendUrl = server.start()
        server.setMemberUntil("demo@example.com", System.currentTimeMillis() / 1000 + 86400)
        TestSupport.signIn()
        makeVideo(openEditor(7001))
        var exporting: Intent? = null
        // The intent is captured inside the wait because nextStartedActivity removes each intent
        // from the queue as it is read.
        waitFor(Duration.ofMillis(100)) { shadowOf(app).nextStartedActivity?.also { exporting = it } != null }
        assertEquals(ExportingActivity::class.java.name, exporting!!.component!!.className)

        // Setting up ExportingActivity starts the export; the next wait expects it to start the
        // success screen with file_id and id extras.
        Robolectric.buildActivity(ExportingActivity::class.java, exporting).setup()
        var success: Intent? = null
        waitFor(Duration.ofMillis(100)) { shadowOf(app).nextStartedActivity?.also { success = it } != null }
        val fileId = success!!.getStringExtra("file_id")!!
        assertEquals(server.videoTasks.single().get("project_id").asLong, success!!.getLongExtra("id", 0))
        // The account's remaining time, fetched through the ARouter-provided AccountService.
        val plan = runBlocking { ARouter.getInstance().navigation(AccountService::class.java).getSuspendUserTime(true)!! }
        assertEquals(1800 - server.videoTasks.single().get("duration").asInt, plan.duration) // the made video used its length

        // The made video on the drive, as the render would store it.
        File(CydalinDriveApi.root.apply { mkdirs() }, fileId).writeBytes(ByteArray(64))
        TestSupport.useSharedStorage()
        val done = Robolectric.buildActivity(ExportSuccessActivity::class.java, success).setup().get()
        done.findViewById<View>(R.id.btnSave).performClick()
        val album = shadowOf(done.contentResolver) // the download written into the album
        waitFor(Duration.ofMillis(100)) { album.insertStatements.isNotEmpty() }
        // The size recorded by the album insert must be the 64 bytes written to the drive file
        // above.
        assertEquals(64L, album.insertStatements[0].contentValues.getAsLong(MediaStore.MediaColumns.SIZE))
        // Share: the saved video goes to the share sheet through the app's file provider.
        Thread.sleep(600) // past the shared fast-click guard
        done.findViewById<View>(R.id.btnShare).performClick()
        // peek leaves the chooser intent in the queue, so the next line can take it.
        waitFor(Duration.ofMillis(100)) { shadowOf(done).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        // The chooser wraps the actual send intent in its EXTRA_INTENT.
        val send = shadowOf(done).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(done.packageName + ".fileProvider", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)
        done.findViewById<View>(R.id.ivHome).performClick()
        // ivHome is expected to start the main screen.
        assertTrue(shadowOf(app).nextStartedActivity.component!!.className.endsWith("TalkingPhotoMainActivity"))
    }

    @Test
    fun aFreeAccountWithoutTimeOrWithAProResourceGetsThePaywallAndNothingIsSent() {
        val server = BackendServer()
        RetrofitClient.backendUrl = server.start()
        TestSupport.signIn()
        makeVideo(openEditor(7001))
        waitFor(Duration.ofMillis(100)) { paywallTexts().contains("Not enough export time") }
        // Waits past the same fast-click guard that makeVideo waits out, before the buy button is
        // clicked.
        Thread.sleep(600)
        ShadowDialog.getLatestDialog().findViewById<View>(CR.id.tvBuyVip).performClick()
        assertTrue(shadowOf(app).nextStartedActivity.component!!.className.endsWith("MemberPayActivity"))

        makeVideo(openEditor(7003)) // a pro background
        waitFor(Duration.ofMillis(100)) { paywallTexts().contains("Gold (vertical, pro)") }
        // Neither paywall case may reach the server with a video task.
        assertTrue(server.videoTasks.isEmpty())
    }

    @Test
    fun aFullDriveRefusesTheNewProjectAndGetsTheSpaceDialog() {
        val server = BackendServer()
        RetrofitClient.backendUrl = server.start()
        server.setMemberUntil("demo@example.com", System.currentTimeMillis() / 1000 + 86400)
        TestSupport.signIn()
        val editor = openEditor(7001)
        CydalinDriveApi.quota = 0 // the drive at its quota
        // The quota is restored in finally, so a failing wait does not leave the drive full for
        // the tests that follow.
        try {
            makeVideo(editor)
            waitFor(Duration.ofMillis(100)) { ShadowDialog.getLatestDialog() is SpaceNoEnoughDialog }
        } finally {
            CydalinDriveApi.quota = CydalinDriveApi.FREE_SIZE
        }
        assertTrue(server.videoTasks.isEmpty())
    }

    private fun openEditor(background: Int): EditActivity {
        // Clears the queued intents, so the editor below is built from the intent
        // forwardEditActivity has just queued.
        shadowOf(app).clearNextStartedActivities()
        runBlocking { Omp.api.suspendBatchElement("$background,8001")!!.forEach { OmpResource.putFromPackInfo(it) } }
        forwardEditActivity(videoProjectService().value.getVoiceVideoProject(true, -1, background, 8001, "Export me"), "tts")
        val editor = Robolectric.buildActivity(EditActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor(Duration.ofMillis(100)) { editor.scenesList.adapter!!.itemCount == 2 }
        return editor
    }

    private fun makeVideo(editor: EditActivity) {
        Thread.sleep(600) // past the fast-click guard
        editor.findViewById<View>(R.id.tvGenerate).performClick()
        // The format dialog is the latest dialog right after the click. Idling the main looper
        // lets it finish showing before its export button is clicked.
        val format = ShadowDialog.getLatestDialog() as Dialog
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(600)
        format.findViewById<View>(R.id.export).performClick()
    }

    /** The texts of the paywall's items. */
    private fun paywallTexts(): List<String> {
        // With no dialog, or a dialog without the list, the method returns an empty list and the
        // caller's wait keeps polling.
        val list = ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(CR.id.rvVipResource) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(CR.id.tvTitle).text.toString() }
    }
}
