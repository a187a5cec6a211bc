/*
 * Drives the editor's template panel end to end against a local backend. The test starts the
 * server, caches pack info for two elements, builds a voice project from the same two ids and
 * forwards it to the editor, then builds EditActivity from the recorded intent. It selects the
 * main tab tagged "template" and waits for the ResourceListBottomFragment's category tabs and
 * pages. It then reads item titles from each page's ResourceListItemAdapter. Fragments and views
 * are looked up again on every call, because they appear asynchronously and waitFor polls the
 * lookups until they hold.
 */
package com.belrofen.video.module.edit.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belrofen.video.module.common.forwardEditActivity
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.omp.Omp
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.services.videoProjectService
import com.belrofen.video.module.edit.R
import com.belrofen.video.module.edit.adapter.ResourceListItemAdapter
import com.belrofen.video.module.edit.databinding.ResourceListItemBinding
import com.belrofen.video.module.edit.ui.edit.EditActivity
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
class ResourceListTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun installSystemHandler() = Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    @Test
    fun theTemplatePanelPagesEachTemplateCategory() {
        RetrofitClient.backendUrl = BackendServer().start()
        // Pack info for both elements is cached before getVoiceVideoProject is given the same ids.
        runBlocking { Omp.api.suspendBatchElement("7001,8001")!!.forEach { OmpResource.putFromPackInfo(it) } }
        forwardEditActivity(videoProjectService().value.getVoiceVideoProject(true, -1, 7001, 8001, "Hello"), "tts")
        // Under Robolectric the activity start is only recorded. nextStartedActivity takes that
        // intent so the editor can be built from it.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val editor = Robolectric.buildActivity(EditActivity::class.java, intent).setup().get()
        waitFor { editor.scenesList.adapter!!.itemCount == 2 } // loaded first: the new-user guide then replaces what the panel container holds

        val tabs = editor.findViewById<TabLayout>(R.id.mainTab)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.tag == "template" }.select()
        // Yields null until a fragment with the "template" tag has been added and has the expected
        // type.
        val panel = { editor.supportFragmentManager.findFragmentByTag("template") as? ResourceListBottomFragment }
        // The template category's two children: a tab and a page each.
        waitFor { panel()?.view?.findViewById<TabLayout>(com.belrofen.video.module.res.R.id.tab1)?.tabCount == 2 }
        assertEquals("Business", panel()!!.view!!.findViewById<TabLayout>(com.belrofen.video.module.res.R.id.tab1).getTabAt(0)!!.text)
        // Finds the child ResourceListFragment whose "catID" argument equals cat and returns its
        // rv1 list. It returns null while that page has no fragment or view yet. For example,
        // list(601) is the first category's list.
        val list = { cat: Int ->
            panel()!!.childFragmentManager.fragments.filterIsInstance<ResourceListFragment>()
                .firstOrNull { it.requireArguments().getInt("catID") == cat }?.view?.findViewById<RecyclerView>(R.id.rv1)
        }
        waitFor { list(601)?.adapter?.itemCount == 2 }
        val adapter = list(601)!!.adapter as ResourceListItemAdapter
        // getItemTotal is checked alongside itemCount, and both must give 2 for the first
        // category.
        assertEquals(2, adapter.getItemTotal())
        assertEquals(listOf("Pitch", "Report"), (0 until 2).map { titleAt(list(601)!!, it) })

        // Selecting the second category tab must move the ViewPager2 to page 1. The wait checks
        // both that move and that category 602's list holds its one item.
        panel()!!.view!!.findViewById<TabLayout>(com.belrofen.video.module.res.R.id.tab1).getTabAt(1)!!.select()
        waitFor { panel()!!.view!!.findViewById<ViewPager2>(R.id.vp2).currentItem == 1 && list(602)?.adapter?.itemCount == 1 }
        assertEquals("Lesson", titleAt(list(602)!!, 0))
    }

    /**
     * Creates and binds a fresh holder at position (view type 0) instead of reading an attached
     * row. This reads the title even when the RecyclerView has not laid that row out.
     */
    private fun titleAt(rv: RecyclerView, position: Int): String {
        val adapter = rv.adapter as ResourceListItemAdapter
        val holder = adapter.onCreateViewHolder(rv, 0).also { adapter.onBindViewHolder(it, position) }
        return ResourceListItemBinding.bind(holder.itemView).tvTitle.text.toString()
    }
}
