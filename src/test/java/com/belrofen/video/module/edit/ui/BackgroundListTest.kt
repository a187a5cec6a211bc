/*
 * Walks the edit screen's background panel against a local backend. The test caches two resources,
 * builds a voice project, and opens EditActivity through forwardEditActivity. After selecting the
 * first main tab, it waits for the panel's pager to reach two pages. It taps the second item on
 * the first page and waits until the scene's background layer points at that resource, then does
 * the same on the second page with a see-through one. The lambdas look up the panel, lists and
 * layer on each call, because these may not exist yet when defined.
 */
package com.belrofen.video.module.edit.ui

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belrofen.video.module.common.forwardEditActivity
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.common.omp.Omp
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.project.isBackground
import com.belrofen.video.module.common.services.videoProjectService
import com.belrofen.video.module.edit.R
import com.belrofen.video.module.edit.adapter.BackgroundPageAdapter
import com.belrofen.video.module.edit.ui.edit.EditActivity
import com.belrofen.video.module.edit.ui.edit.ProjectViewModel
import com.belrofen.video.server.BackendServer
import com.google.android.material.tabs.TabLayout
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
class BackgroundListTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun installSystemHandler() = Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    @Test
    fun pickingABackgroundFromTheListPutsItUnderTheScene() {
        RetrofitClient.backendUrl = BackendServer().start()
        runBlocking { Omp.api.suspendBatchElement("7001,8001")!!.forEach { OmpResource.putFromPackInfo(it) } }
        val project = videoProjectService().value.getVoiceVideoProject(true, -1, 7001, 8001, "Hello")
        // Robolectric records the launch instead of creating the screen, so the activity is built
        // below from the recorded intent.
        forwardEditActivity(project, "tts")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val editor = Robolectric.buildActivity(EditActivity::class.java, intent).setup().get()
        // Waits until the editor has filled its scene list before the view model's scene is read.
        waitFor { editor.scenesList.adapter!!.itemCount == 2 }
        val scene = ViewModelProvider(editor)[ProjectViewModel::class.java].sceneFlow.value!!

        editor.findViewById<TabLayout>(R.id.mainTab).getTabAt(0)!!.select()
        // Looked up on each call because the panel fragment may not exist yet; the safe cast
        // yields null until it does.
        val panel = { editor.supportFragmentManager.findFragmentByTag("background") as? BackgroundListBottomFragment }
        // The category tree's background node has two children: one page each.
        waitFor { panel()?.view?.findViewById<ViewPager2>(R.id.vp2)?.adapter?.itemCount == 2 }
        // Finds the page fragment whose catID argument matches and returns its RecyclerView, or
        // null while that page is not yet created or has no view.
        val list = { cat: Int ->
            panel()!!.childFragmentManager.fragments.filterIsInstance<BackgroundListFragment>()
                .firstOrNull { it.requireArguments().getInt("catID") == cat }?.view?.findViewById<RecyclerView>(R.id.rv1)
        }
        // single fails if the scene has no background layer or more than one.
        val background = { scene.layers.single { it.isBackground() } }
        waitFor { list(301)?.adapter?.itemCount == 2 }
        assertEquals(listOf("Blue", "Grey"), (list(301)!!.adapter as BackgroundPageAdapter).list.map { it.title })
        tap(list(301)!!, 1) // downloads the pack, then applies it
        waitFor { background().resource?.resourceId == "7102" }
        assertTrue(OmpResource.isPackValid(7102))

        // A see-through background is marked on its layer, and its tip shows (once).
        panel()!!.view!!.findViewById<ViewPager2>(R.id.vp2).currentItem = 1
        waitFor { list(302)?.adapter?.itemCount == 2 }
        tap(list(302)!!, 1)
        waitFor { background().resource?.resourceId == "7104" }
        assertEquals(true, background().resource!!.alphaChannelSupported)
        assertTrue(MMKVManager.isBkTipShow)
    }

    private fun tap(rv: RecyclerView, position: Int) {
        val adapter = rv.adapter as BackgroundPageAdapter
        // Creates and binds a holder directly, without layout, so the click runs the listener
        // bound for that position even when the item is not laid out.
        adapter.onCreateViewHolder(rv, 0).also { adapter.onBindViewHolder(it, position) }.itemView.performClick()
    }
}
