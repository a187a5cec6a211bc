/*
 * Covers the preview path from the editor through to export, and one ordering rule of the player.
 * The first test signs in a member and builds a TTS project with an extra scene voiced by an
 * uploaded recording. It opens the editor and then the preview, and checks the timeline AppConfig
 * built: two picture clips on the main track, two speech clips of type 4 over them, and a total
 * length equal to the pictures' lengths. It then exports and waits for the backend to receive a
 * video task. The second test checks that a listener added right after stop receives the next
 * status.
 */
package com.belrofen.video.module.edit.ui.preview

import android.media.MediaMetadataRetriever
import android.os.Looper
import android.view.View
import com.belrofen.video.module.common.driver.CloudHelper
import com.belrofen.video.module.common.project.ResourceEntity
import com.belrofen.video.module.common.project.UserVoiceEntity
import com.belrofen.video.module.common.project.getCommonScenes
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import playback.PlaybackEngine
import java.io.File
import com.belrofen.video.TestSupport
import com.belrofen.video.module.common.forwardEditActivity
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.omp.Omp
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.services.videoProjectService
import com.belrofen.video.module.edit.R
import com.belrofen.video.module.edit.ui.edit.EditActivity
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

@RunWith(RobolectricTestRunner::class)
class EditPreviewNleActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun installSystemHandler() = Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    @Test
    fun thePreviewPlaysTheScenesTimelineAndItsExportMakesTheVideo() {
        val server = BackendServer()
        RetrofitClient.backendUrl = server.start()
        // The membership end is given in epoch seconds: now plus 86400, one day.
        server.setMemberUntil("demo@example.com", System.currentTimeMillis() / 1000 + 86400) // export time
        TestSupport.signIn()
        val app = RuntimeEnvironment.getApplication()
        // Clears activity starts already queued, such as any from sign-in, so nextStartedActivity
        // below returns the editor's intent.
        shadowOf(app).clearNextStartedActivities()
        runBlocking { Omp.api.suspendBatchElement("7001,8001")!!.forEach { OmpResource.putFromPackInfo(it) } }
        val project = videoProjectService().value.getVoiceVideoProject(true, -1, 7001, 8001, "Preview me")
        // A second scene speaks the user's recorded take (13 s, as the device's decoder reports it).
        val takeId = CloudHelper.upload(File.createTempFile("take", ".wav").apply { writeBytes(ByteArray(64)) }.path, CloudHelper.Type.Upload, "take.wav")
        // Registers a 13000 ms duration for the downloaded file's path with the shadow retriever;
        // the take's speech length below is derived from this value.
        ShadowMediaMetadataRetriever.addMetadata(CloudHelper.download(takeId).filePath, MediaMetadataRetriever.METADATA_KEY_DURATION, "13000")
        // Takes the single common scene of a second generated project and sets the uploaded take
        // as its user voice before appending it to the project.
        project.scenes.add(videoProjectService().value.getVoiceVideoProject(true, -1, 7001, 8001, "My voice").getCommonScenes().single()
            .apply { userVoice = UserVoiceEntity(ResourceEntity(fileId = takeId)) })
        forwardEditActivity(project, "tts")
        val editor = Robolectric.buildActivity(EditActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Three list items mean the edited project, including the added scene, has loaded.
        TestSupport.waitFor { editor.scenesList.adapter!!.itemCount == 3 }

        editor.findViewById<View>(R.id.tvVideoPreview).performClick()
        // The preview is started for a result, so its export outcome can be handed back to the
        // editor below.
        val opened = shadowOf(editor).nextStartedActivityForResult
        val preview = Robolectric.buildActivity(EditPreviewNleActivity::class.java, opened.intent).setup().get()
        // The timeline is read only once playback has started.
        TestSupport.waitFor { PlaybackController.getInstance().isPlaying }
        val config = AppConfig.getInstance()
        assertEquals(2, config.mainTrack.clipCount) // each scene's picture, as long as it speaks
        // partition splits on clip type: type 4 gives the speech clips, and every other type
        // counts as a picture.
        val (speech, pictures) = config.dataSource.clips.partition { it.type == 4 }
        // trimLength counts frames, so the timeline duration is a frame count as well.
        assertEquals(pictures.sumOf { it.trimLength }.toInt(), config.timelineDuration)
        // Each speech plays over its picture for its length (30 fps): the script's TTS (a fetched WAV, 16 bytes a ms after
        // its header), then the take.
        assertEquals(listOf(0L, pictures[0].trimLength), speech.map { it.position }) // the main track runs its pictures one after another
        // Integer maths throughout. A 32044-byte WAV gives (32044 - 44) / 16 = 2000 ms, which
        // becomes 2000 * 30 / 1000 = 60 frames; the take's 13000 ms becomes 390 frames.
        assertEquals(listOf((File(speech[0].path).length() - 44) / 16 * 30 / 1000, 13000L * 30 / 1000), speech.map { it.trimLength })

        preview.findViewById<View>(R.id.tvExport).performClick()
        // Robolectric does not route results between activities, so the preview's result code is
        // handed to the editor by hand; the test then waits for the backend to receive a video
        // task.
        shadowOf(editor).receiveResult(opened.intent, shadowOf(preview).resultCode, null)
        TestSupport.waitFor { server.videoTasks.isNotEmpty() }
    }

    @Test
    fun aListenerAddedRightAfterAStopHearsThePlayer() {
        val player = PlaybackController()
        val heard = mutableListOf<Long>()
        player.stop() // as a closing preview does, just before the next one adds its listener
        player.addListener(object : PlaybackEngine.PlaybackListener {
            override fun onStatusChanged(status: Long) { heard += status }
            override fun onProgress(position: Long, duration: Long) = Unit
            override fun onCurFps(fps: Int) = Unit
            override fun onMotionStatusChanged(clipIndex: Int, e1: Double, e2: Double, s1: Double, s2: Double, degree: Double) = Unit
        })
        // Status changes reach listeners through the main looper, so idle delivers them. The list
        // must hold READY alone: any status from the earlier stop delivered now would make it
        // longer.
        player.openClip(1, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(PlaybackEngine.STATUS_READY), heard)
    }
}
