/*
 * Drives a first editing session under Robolectric. It points the HTTP client at a local backend,
 * caches the packs 7001 and 8001, and builds a voice project from them. It then opens the editor
 * from the intent that forwardEditActivity queues and steps through the guide fragments hosted in
 * R.id.container. Each step waits for the next fragment before it touches that fragment's views.
 * The run ends when the container is empty, with the guide recorded as shown in MMKV and the
 * in-memory showing flag cleared.
 */
package com.belrofen.video.module.edit.ui.guide

import android.os.Looper
import android.view.View
import com.belrofen.video.module.common.forwardEditActivity
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.common.omp.Omp
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.services.videoProjectService
import com.belrofen.video.module.edit.R
import com.belrofen.video.module.edit.ui.edit.EditActivity
import com.belrofen.video.module.edit.weight.HollowOutView
import com.belrofen.video.server.BackendServer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.belrofen.video.TestSupport.waitFor

@RunWith(RobolectricTestRunner::class)
class EditGuideTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun installSystemHandler() = Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    @Test
    fun aNewUserIsGuidedThroughTheEditorOnce() {
        RetrofitClient.backendUrl = BackendServer().start()
        // One batch call fetches the pack info of elements 7001 and 8001, and each result is
        // cached in OmpResource; the project below refers to these same ids. The non-null
        // assertion fails the test if the backend answers with null.
        runBlocking { Omp.api.suspendBatchElement("7001,8001")!!.forEach { OmpResource.putFromPackInfo(it) } }
        // forwardEditActivity only queues an activity start; the editor itself is created from
        // that queued intent on the next lines.
        forwardEditActivity(videoProjectService().value.getVoiceVideoProject(true, -1, 7001, 8001, "Guide me"), "tts")
        // nextStartedActivity takes the intent out of the application's queue of started
        // activities, so the intent is used once.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val editor = Robolectric.buildActivity(EditActivity::class.java, intent).setup().get()
        // Re-read on every call, because the guide replaces the fragment in R.id.container at each
        // step; null means nothing is shown.
        val shown = { editor.supportFragmentManager.findFragmentById(R.id.container) }
        waitFor { shown() is EditGuide1Fragment }

        // The hollow view's click callback is set some time after the fragment appears, so the
        // test waits until it is non-null before it calls the callback directly.
        waitFor { shown()!!.view!!.findViewById<HollowOutView>(R.id.hollow).onClickHollow != null }
        shown()!!.view!!.findViewById<HollowOutView>(R.id.hollow).onClickHollow!!.invoke()
        waitFor { shown() is Guide2Fragment }
        Thread.sleep(600) // past the fast-click guard
        shown()!!.view!!.findViewById<View>(R.id.tvNext).performClick()
        waitFor { shown() is Guide3Fragment }
        // Advances the paused main looper's clock by 2 s of virtual time, so work the third guide
        // posts with a delay runs without a click; the test never waits on a fourth fragment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // goes on by itself
        waitFor { shown() is Guide5Fragment }
        Thread.sleep(600)
        shown()!!.view!!.findViewById<View>(R.id.tvNext).performClick()
        // Null means the last guide fragment has left the container and none replaced it.
        waitFor { shown() == null }
        // Read back from MMKV, the guide is now marked as shown, and GuideManager no longer
        // reports it as showing.
        assertTrue(MMKVManager.isEditGuideShow())
        assertFalse(GuideManager.isEditGuideShowing)
    }
}
