/*
 * Opens the editor on a freshly built voice project, set up the same way as in EditGuideTest, and
 * then exercises the music tab. The network music list must show the three library tracks the
 * local backend serves. Using the second track must set it as the project's music. The project is
 * observed through projectFlow on the ProjectViewModel scoped to the editor. Row views are created
 * and bound by hand from the adapter rather than taken from the laid-out list, so each check reads
 * what the adapter holds at that moment.
 */
package com.belrofen.video.module.edit.ui.music

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.belrofen.video.module.common.forwardEditActivity
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.omp.Omp
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.services.videoProjectService
import com.belrofen.video.module.edit.R
import com.belrofen.video.module.edit.adapter.MusicNetworkListAdapter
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
class MusicNetworkListTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun installSystemHandler() = Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    @Test
    fun theMusicPanelListsTheLibraryAndUsingOneSetsTheProjectMusic() {
        RetrofitClient.backendUrl = BackendServer().start()
        runBlocking { Omp.api.suspendBatchElement("7001,8001")!!.forEach { OmpResource.putFromPackInfo(it) } }
        forwardEditActivity(videoProjectService().value.getVoiceVideoProject(true, -1, 7001, 8001, "Hello"), "tts")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val editor = Robolectric.buildActivity(EditActivity::class.java, intent).setup().get()
        waitFor { editor.scenesList.adapter!!.itemCount == 2 } // loaded first: the new-user guide then replaces what the panel container holds
        val project = ViewModelProvider(editor)[ProjectViewModel::class.java].projectFlow

        val tabs = editor.findViewById<TabLayout>(R.id.mainTab)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.tag == "music" }.select()
        // Re-evaluated on every call, because the fragment and its view may not exist yet; it
        // yields null until they do.
        val rv = { (editor.supportFragmentManager.findFragmentByTag("music") as? MusicNetworkListFragment)?.view?.findViewById<RecyclerView>(R.id.rvMusicNetwork) }
        // Three items means the backend's library has loaded; the titles are then checked in
        // order.
        waitFor { rv()?.adapter?.itemCount == 3 }
        val adapter = rv()!!.adapter as MusicNetworkListAdapter
        assertEquals(listOf("Morning Walk", "Upbeat Day", "Calm Night"), adapter.list.map { it.title })

        // Each call creates a fresh holder and binds position 1, the second track, so every call
        // reflects the adapter's current selection and use state rather than an older view.
        val row = { adapter.onCreateViewHolder(rv()!!, 0).also { adapter.onBindViewHolder(it, 1) }.itemView }
        row().performClick() // selects it (and auditions it): its use button shows
        assertEquals(View.VISIBLE, row().findViewById<View>(R.id.tvUse).visibility)
        row().findViewById<View>(R.id.tvUse).performClick()
        // After the use tap, the project's music resource id is 9102, the id the backend gives the
        // track at position 1.
        assertEquals("9102", project.value!!.music!!.resource!!.resourceId)
        val used = row()
        // A fresh bind of the same row now shows the used marker.
        assertEquals(View.VISIBLE, used.findViewById<View>(R.id.tvHadUse).visibility)
    }
}
