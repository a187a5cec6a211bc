package com.belrofen.video.module.edit.ui.preview

import android.view.View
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
        server.setMemberUntil("demo@example.com", System.currentTimeMillis() / 1000 + 86400) // export time
        TestSupport.signIn()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).clearNextStartedActivities()
        runBlocking { Omp.api.suspendBatchElement("7001,8001")!!.forEach { OmpResource.putFromPackInfo(it) } }
        forwardEditActivity(videoProjectService().value.getVoiceVideoProject(true, -1, 7001, 8001, "Preview me"), "tts")
        val editor = Robolectric.buildActivity(EditActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        TestSupport.waitFor { editor.scenesList.adapter!!.itemCount == 2 }

        editor.findViewById<View>(R.id.tvVideoPreview).performClick()
        val opened = shadowOf(editor).nextStartedActivityForResult
        val preview = Robolectric.buildActivity(EditPreviewNleActivity::class.java, opened.intent).setup().get()
        TestSupport.waitFor { PlaybackController.getInstance().isPlaying }
        val config = AppConfig.getInstance()
        assertEquals(1, config.mainTrack.clipCount) // the scene's picture, as long as its script is spoken
        assertEquals(config.dataSource.clips.single().trimLength.toInt(), config.timelineDuration)

        preview.findViewById<View>(R.id.tvExport).performClick()
        shadowOf(editor).receiveResult(opened.intent, shadowOf(preview).resultCode, null)
        TestSupport.waitFor { server.videoTasks.isNotEmpty() }
    }
}
