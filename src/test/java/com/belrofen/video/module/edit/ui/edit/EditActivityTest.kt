package com.belrofen.video.module.edit.ui.edit

import android.view.View
import com.belrofen.video.module.common.forwardEditActivity
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.omp.Omp
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.project.getCommonScenes
import com.belrofen.video.module.common.services.videoProjectService
import com.belrofen.video.module.edit.R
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
import com.belrofen.video.TestSupport.waitFor

@RunWith(RobolectricTestRunner::class)
class EditActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun installSystemHandler() = Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    @Test
    fun editorShowsTheScenesAndAddsOne() {
        RetrofitClient.backendUrl = BackendServer().start()
        runBlocking { Omp.api.suspendBatchElement("7001,8001")!!.forEach { OmpResource.putFromPackInfo(it) } }
        val project = videoProjectService().value.getVoiceVideoProject(true, -1, 7001, 8001, "Hello from the editor")
        forwardEditActivity(project, "tts")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val editor = Robolectric.buildActivity(EditActivity::class.java, intent).setup().get()
        val scenes = editor.scenesList
        waitFor { scenes.adapter!!.itemCount == 2 } // one scene and the add control
        assertTrue(editor.findViewById<com.belrofen.video.module.edit.weight.preview.PreviewBoardView>(R.id.previewer).childCount > 1) // the layers beside the save overlay

        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        scenes.scrollToPosition(1) // the add control ends the strip
        scenes.measure(exactly(1000), exactly(200)); scenes.layout(0, 0, 1000, 200)
        val add = (0 until scenes.childCount).map { scenes.getChildAt(it) }
            .first { scenes.getChildViewHolder(it) !is com.belrofen.video.module.edit.ui.scenes.ScenesAdapter.SceneItemViewHolder }
        add.performClick()
        waitFor { project.getCommonScenes().size == 2 }
        waitFor { scenes.adapter!!.itemCount == 3 }
    }
}
