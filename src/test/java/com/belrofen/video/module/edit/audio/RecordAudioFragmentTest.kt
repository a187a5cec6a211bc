/*
 * Records a voice-over through the simple editor's UI and checks that it lands in the scene. The
 * test starts a local backend and a temporary drive root, feeds a tone into the audio-record
 * shadow, creates a talking-photo project, and opens SimpleEditActivity on it. It opens the record
 * panel, records about four seconds, stops, taps synthesis, and waits for the full-screen panel to
 * close. It then reads the scene from ProjectViewModel and checks the uploaded voice file id, its
 * subtitle file, the scene text, and the subtitle input field.
 */
package com.belrofen.video.module.edit.audio

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.project.getTextData
import com.belrofen.video.module.edit.R
import com.belrofen.video.module.edit.ui.TalkingPhotoMainActivityTest
import com.belrofen.video.module.edit.ui.edit.ProjectViewModel
import com.belrofen.video.module.edit.ui.simple.TalkingPhotoProject
import com.belrofen.video.module.edit.ui.simple.edit.SimpleEditActivity
import com.belrofen.video.server.BackendServer
import com.cydalin.drive.CydalinDriveApi
import java.nio.file.Files
import java.time.Duration
import kotlin.math.sin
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
import org.robolectric.shadows.ShadowAudioRecord
import com.belrofen.video.TestSupport.waitFor

@RunWith(RobolectricTestRunner::class)
class RecordAudioFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun installSystemHandler() = Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    @Test
    fun aRecordedVoiceOverBecomesTheScenesVoiceAndScript() {
        RetrofitClient.backendUrl = BackendServer().start()
        CydalinDriveApi.root = Files.createTempDirectory("drive").toFile()
        var t = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource { // a 440 Hz tone
            override fun readInShortArray(data: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                for (i in 0 until size) data[offset + i] = (3000 * sin(2 * Math.PI * 440 * t++ / 44100)).toInt().toShort()
                // The 2 ms pause per read paces the fake source, so samples build up over time
                // rather than in one burst.
                Thread.sleep(2)
                return size
            }
        })
        // The permission is granted before the editor opens, so the record button is not held up
        // by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // createProject suspends, so it runs under runBlocking; the 400 × 400 picture comes from
        // the talking-photo test's helper.
        val project = runBlocking { TalkingPhotoProject.createProject("f-1", TalkingPhotoMainActivityTest.picture(400, 400), "p.png") }
        val intent = Intent(RuntimeEnvironment.getApplication(), SimpleEditActivity::class.java).putExtra("ARG_PROJECT", project)
        val editor = Robolectric.buildActivity(SimpleEditActivity::class.java, intent).setup().get()
        editor.findViewById<View>(R.id.llRecord).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        editor.findViewById<View>(R.id.recordButton).performClick()
        // 44100 × 4 = 176400 samples is four seconds of tone at 44100 Hz, counted by t across all
        // reads.
        waitFor(Duration.ofMillis(100)) { t >= 44100 * 4 } // 4 s of speech
        editor.findViewById<View>(R.id.recordButton).performClick()
        editor.findViewById<View>(R.id.ivSynthesis).performClick()
        // The record panel sits in fullScreenContainer, so an empty slot means synthesis has
        // finished and the panel has closed.
        waitFor(Duration.ofMillis(100)) { editor.supportFragmentManager.findFragmentById(R.id.fullScreenContainer) == null }

        val scene = ViewModelProvider(editor)[ProjectViewModel::class.java].sceneFlow.value!!
        assertTrue(scene.userVoice!!.resource!!.fileId!!.isNotEmpty())
        // Four seconds at one line every 3 s gives two cues: 00:00:00,000 to 00:00:03,000, then
        // one from 3 s whose end the prefix match leaves open.
        assertTrue(scene.userVoice!!.srtFileString!!.startsWith("1\n00:00:00,000 --> 00:00:03,000\nLine 1. \n\n2\n00:00:03,000 --> 00:00:0"))
        assertTrue(scene.getTextData().startsWith("Line 1. Line 2. ")) // recognised from the stored take (over 3 s)
        // The subtitle input must show exactly the scene's text.
        assertEquals(scene.getTextData(), editor.findViewById<EditText>(R.id.etSubtitleInput).text.toString())
    }
}
