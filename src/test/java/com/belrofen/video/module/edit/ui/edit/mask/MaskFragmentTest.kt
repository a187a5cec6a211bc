/*
 * Opens the editor on a built project and selects the scene's background layer on the board. It
 * then opens the mask tab and applies a circle shape and then red through MaskViewModel, checking
 * that each change reaches the layer's mask. The MaskViewModel comes from the activity's
 * ViewModelProvider, so it is the instance the editor's mask panel can share.
 */
package com.belrofen.video.module.edit.ui.edit.mask

import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import com.belrofen.video.module.common.forwardEditActivity
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.omp.Omp
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.project.MaskEntity
import com.belrofen.video.module.common.project.isBackground
import com.belrofen.video.module.common.services.videoProjectService
import com.belrofen.video.module.edit.R
import com.belrofen.video.module.edit.ui.edit.EditActivity
import com.belrofen.video.module.edit.ui.edit.ProjectViewModel
import com.belrofen.video.module.edit.weight.preview.PreviewBoardView
import com.belrofen.video.server.BackendServer
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.belrofen.video.TestSupport.waitFor

@RunWith(RobolectricTestRunner::class)
class MaskFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun installSystemHandler() = Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    @Test
    fun aShapeAndColourFromTheMaskPanelBecomeTheSelectedLayersMask() {
        RetrofitClient.backendUrl = BackendServer().start()
        runBlocking { Omp.api.suspendBatchElement("7001,8001")!!.forEach { OmpResource.putFromPackInfo(it) } }
        val project = videoProjectService().value.getVoiceVideoProject(true, -1, 7001, 8001, "Hello")
        forwardEditActivity(project, "tts")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val editor = Robolectric.buildActivity(EditActivity::class.java, intent).setup().get()
        waitFor { editor.scenesList.adapter!!.itemCount == 2 }
        val layer = ViewModelProvider(editor)[ProjectViewModel::class.java].sceneFlow.value!!.layers.first { it.isBackground() }
        val previewer = editor.findViewById<PreviewBoardView>(R.id.previewer)
        previewer.select(layer)
        // Confirms the selection took hold before the panel is used, since the mask checks read
        // this same layer.
        assertEquals(layer, previewer.selectLayer)

        // Tab index 2 is expected to host the fragment tagged mask; the wait lasts until that
        // fragment has a view.
        editor.findViewById<TabLayout>(R.id.mainTab).getTabAt(2)!!.select()
        waitFor { editor.supportFragmentManager.findFragmentByTag("mask")?.view != null }
        val masks = ViewModelProvider(editor)[MaskViewModel::class.java]
        // Searches MaskUntil.data for its circle entry; first() fails the test if there is none.
        masks.setMaskShape(MaskUntil.data.first { it.type == MaskEntity.Type.CIRCLE }, true)
        waitFor { layer.mask?.shape == MaskEntity.Type.CIRCLE.value }
        masks.setMaskBackGround(Color.RED)
        // Color.RED is expected back as the ARGB hex string, alpha first.
        waitFor { layer.mask?.bgColor == "#FFFF0000" }
    }
}
