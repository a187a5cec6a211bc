/*
 * Opens the simple editor on a talking-photo project and checks that tapping a voice in its list
 * makes that voice the current scene's voice. The project is created against the local backend
 * from a 600 x 800 picture and passed on with forwardTalkingPhotoEdit. The editor is then built
 * from the queued intent. The list shows the backend's three voices. The second voice is bound and
 * clicked by hand, and the scene from ProjectViewModel's sceneFlow is polled until its voice
 * changes. A last call checks that the view model returns a non-empty audition for that voice.
 */
package com.belrofen.video.module.edit.ui.simple

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.belrofen.video.module.common.forwardTalkingPhotoEdit
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.edit.R
import com.belrofen.video.module.edit.ui.TalkingPhotoMainActivityTest
import com.belrofen.video.module.edit.ui.edit.ProjectViewModel
import com.belrofen.video.module.edit.ui.preview.vm.TTSRepository
import com.belrofen.video.module.edit.ui.simple.edit.SimpleEditActivity
import com.belrofen.video.server.BackendServer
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import com.belrofen.video.TestSupport.waitFor

@RunWith(RobolectricTestRunner::class)
class VoiceFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun installSystemHandler() = Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    @Test
    fun theVoiceTappedInTheSimpleEditorBecomesTheScenesVoice() {
        RetrofitClient.backendUrl = BackendServer().start()
        val photo = TalkingPhotoMainActivityTest.picture(600, 800)
        forwardTalkingPhotoEdit(photo, runBlocking { TalkingPhotoProject.createProject("m1", photo, "photo.png") })
        val editor = Robolectric.buildActivity(SimpleEditActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        val list = { editor.findViewById<RecyclerView>(R.id.rvList) }
        // The voices of the voice category (mobile-tts-voice) and the languages below it.
        waitFor { list().adapter?.itemCount == 3 }
        val voices = (list().adapter as VoiceAdapter).currentList
        assertEquals(listOf("Olivia Warm", "James Deep", "Sofia Warm"), voices.map { it.title })
        // A tap also plays the voice's preview.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voices[1].preview_url), ShadowMediaPlayer.MediaInfo(1000, 0))
        // Creates a holder of position 1's view type, binds it and clicks its item view, so the
        // tap reaches the adapter's click handling without laying out the list.
        list().adapter!!.let { a -> a.createViewHolder(list(), a.getItemViewType(1)).also { a.bindViewHolder(it, 1) } }.itemView.performClick()
        // The scene object is taken once; the wait below reads its voice field, so the new voice
        // must be set on this same object.
        val scene = ViewModelProvider(editor)[ProjectViewModel::class.java].sceneFlow.value!!
        waitFor { scene.voice?.resourceId == "8102" }
        assertEquals("en-US-James", scene.voice!!.voiceCode)
        assertEquals("en-US", scene.voice!!.langCode)
        // The key is built from the script text and the scene's voice and language codes, with the
        // remaining fields null.
        val key = TTSRepository.Key("Hello", scene.voice!!.voiceCode, scene.voice!!.langCode, null, null, null, null)
        assertTrue(runBlocking { ViewModelProvider(editor)[ProjectViewModel::class.java].getAudition(key) }.isNotEmpty()) // the server speaks it
    }
}
