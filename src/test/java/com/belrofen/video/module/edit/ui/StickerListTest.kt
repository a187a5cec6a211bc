/*
 * Checks that picking a sticker in the editor's sticker panel adds it as the scene's top layer.
 * The setup matches the other editor tests: a local backend, cached pack info, and a voice project
 * forwarded to EditActivity, followed by a wait for the scene list. The test then opens the second
 * main tab and waits for the first StickerListFragment's StickerPageAdapter to list two stickers.
 * Finally it clicks a bound holder for the first one and waits for a sticker layer on top.
 */
package com.belrofen.video.module.edit.ui

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.belrofen.video.module.common.forwardEditActivity
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.omp.Omp
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.project.isSticker
import com.belrofen.video.module.common.services.videoProjectService
import com.belrofen.video.module.edit.R
import com.belrofen.video.module.edit.adapter.StickerPageAdapter
import com.belrofen.video.module.edit.ui.edit.EditActivity
import com.belrofen.video.module.edit.ui.edit.ProjectViewModel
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
class StickerListTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun installSystemHandler() = Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    @Test
    fun pickingAStickerPutsItOnTopOfTheScene() {
        RetrofitClient.backendUrl = BackendServer().start()
        runBlocking { Omp.api.suspendBatchElement("7001,8001")!!.forEach { OmpResource.putFromPackInfo(it) } }
        val project = videoProjectService().value.getVoiceVideoProject(true, -1, 7001, 8001, "Hello")
        forwardEditActivity(project, "tts")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val editor = Robolectric.buildActivity(EditActivity::class.java, intent).setup().get()
        waitFor { editor.scenesList.adapter!!.itemCount == 2 }
        // The scene is read once here. The later waits only pass if the view model changes this
        // same scene's layers rather than replacing the scene object.
        val scene = ViewModelProvider(editor)[ProjectViewModel::class.java].sceneFlow.value!!

        // The sticker tab is picked by index 1, not by tag as in the other panel tests, so
        // reordering the main tabs would change which panel this opens.
        editor.findViewById<TabLayout>(R.id.mainTab).getTabAt(1)!!.select()
        val panel = { editor.supportFragmentManager.findFragmentByTag("sticker") as? StickerListBottomFragment }
        // Takes the first StickerListFragment among the panel's children. The safe calls yield
        // null until the panel and its pages exist.
        val page = { panel()?.childFragmentManager?.fragments?.filterIsInstance<StickerListFragment>()?.firstOrNull() }
        val rv = { page()?.view?.findViewById<RecyclerView>(R.id.rv1) }
        waitFor { rv()?.adapter?.itemCount == 2 }
        val list = rv()!!.adapter as StickerPageAdapter
        assertEquals(listOf("Star", "Heart"), list.list.map { it.title })

        // Binds position 0, the "Star" sticker, to a fresh holder so its click listener is
        // attached before the click.
        val holder = list.onCreateViewHolder(rv()!!, 0).also { list.onBindViewHolder(it, 0) }
        holder.itemView.performClick() // downloads the pack, then adds the sticker
        // Only the last layer is checked, because an added sticker goes on top. The resource id
        // "7201" and the panel's selected id 7201 are the string and int forms of the same id.
        waitFor { scene.layers.lastOrNull()?.isSticker() == true }
        assertEquals("7201", scene.layers.last().resource?.resourceId)
        assertEquals(7201, panel()!!.currentSelectStickerID)
    }
}
