/*
 * Checks that choosing a scene template in the editor gives the current scene the template's
 * layers. After the shared editor setup, the test selects the main tab tagged "scene" and waits
 * for TemplateListBottomFragment's ViewPager2 to hold two category pages. It also waits for the
 * first TemplateListFragment's list to show two templates. Clicking a bound holder for the first
 * template should download its pack and apply it. The test then checks the layer count, the page's
 * selected template id, and that the preview board lists the same layers.
 */
package com.belrofen.video.module.edit.ui

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belrofen.video.module.common.forwardEditActivity
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.omp.Omp
import com.belrofen.video.module.common.omp.OmpResource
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
class TemplateListTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun installSystemHandler() = Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    @Test
    fun pickingASceneTemplateGivesTheSceneItsLayers() {
        RetrofitClient.backendUrl = BackendServer().start()
        runBlocking { Omp.api.suspendBatchElement("7001,8001")!!.forEach { OmpResource.putFromPackInfo(it) } }
        forwardEditActivity(videoProjectService().value.getVoiceVideoProject(true, -1, 7001, 8001, "Hello"), "tts")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val editor = Robolectric.buildActivity(EditActivity::class.java, intent).setup().get()
        // Waiting for two items in the scene list means the project has loaded before the scene is
        // read from sceneFlow.
        waitFor { editor.scenesList.adapter!!.itemCount == 2 }
        // As in the sticker test, the later waits read this same scene object's layers.
        val scene = ViewModelProvider(editor)[ProjectViewModel::class.java].sceneFlow.value!!

        val tabs = editor.findViewById<TabLayout>(R.id.mainTab)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.tag == "scene" }.select()
        val panel = { editor.supportFragmentManager.findFragmentByTag("scene") as? TemplateListBottomFragment }
        // The vertical project gets the vertical sub-category of each scene category: Business, Education.
        waitFor { panel()?.view?.findViewById<ViewPager2>(R.id.vp2)?.adapter?.itemCount == 2 }
        // The first TemplateListFragment is taken as the first category's page. The lambda looks
        // it up again on every call.
        val page = { panel()!!.childFragmentManager.fragments.filterIsInstance<TemplateListFragment>().firstOrNull() }
        val rv = { page()?.view?.findViewById<RecyclerView>(R.id.rv1) }
        waitFor { rv()?.adapter?.itemCount == 2 }
        // Templates are listed through StickerPageAdapter, the same adapter the sticker and
        // text-style tests read titles from.
        val list = rv()!!.adapter as StickerPageAdapter
        assertEquals(listOf("Pitch", "Report"), list.list.map { it.title })

        // Position 0 is the "Pitch" template.
        val holder = list.onCreateViewHolder(rv()!!, 0).also { list.onBindViewHolder(it, 0) }
        holder.itemView.performClick() // downloads the template's pack, then applies its scene
        // The wait ends once any layer holds the text "Our pitch". The size check then requires
        // that the scene holds exactly two layers, not the old ones plus new ones.
        waitFor { scene.layers.any { it.text?.textData == "Our pitch" } }
        assertEquals(2, scene.layers.size)
        assertEquals(7301, page()!!.selectedTemplateID)
        val board = editor.findViewById<com.belrofen.video.module.edit.weight.preview.PreviewBoardView>(R.id.previewer)
        // List equality means the board's adapter shows the same layers in the same order.
        assertEquals(scene.layers, board.previewAdapter.currentList) // the board shows them
    }
}
