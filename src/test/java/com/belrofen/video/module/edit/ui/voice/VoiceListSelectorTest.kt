/*
 * Robolectric test that builds a voice project, opens it in EditActivity and picks a voice in the
 * voice selector. The picker is a fragment inside the editor; its ViewPager2 holds one
 * VoiceListFragment per language tab. The test finds the fragment for category 501, taps its
 * second row, and checks that the scene's voice, the voice code and the recently used voices all
 * take that voice.
 */
package com.belrofen.video.module.edit.ui.voice

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belrofen.video.module.common.forwardEditActivity
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.omp.Omp
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.services.videoProjectService
import com.belrofen.video.module.edit.R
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
class VoiceListSelectorTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun installSystemHandler() = Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    @Test
    fun theVoiceChosenInThePickerBecomesTheScenesVoice() {
        RetrofitClient.backendUrl = BackendServer().start()
        // Fetches packs 7001 and 8001 from the server and registers each one in OmpResource before
        // the project refers to them.
        runBlocking { Omp.api.suspendBatchElement("7001,8001")!!.forEach { OmpResource.putFromPackInfo(it) } }
        forwardEditActivity(videoProjectService().value.getVoiceVideoProject(true, -1, 7001, 8001, "Hello"), "tts")
        // forwardEditActivity starts the editor from the application, so its intent is taken from
        // the application's started activities.
        val editor = Robolectric.buildActivity(EditActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        // Two items in the scene list mark the project as loaded.
        waitFor { editor.scenesList.adapter!!.itemCount == 2 }
        // Read once; the wait below only passes if the voice is changed on this same scene object.
        val scene = ViewModelProvider(editor)[ProjectViewModel::class.java].sceneFlow.value!!

        // Tab index 3 opens the voice selector.
        editor.findViewById<TabLayout>(R.id.mainTab).getTabAt(3)!!.select()
        val picker = { editor.supportFragmentManager.findFragmentByTag("voice_selector_fragment") as? VoiceListSelectorFragment }
        // One tab per language below the voice category.
        waitFor { picker()?.view?.findViewById<ViewPager2>(R.id.vp2)?.adapter?.itemCount == 2 }
        // Looked up on each call, since ViewPager2 creates its page fragments lazily.
        val english = {
            picker()!!.childFragmentManager.fragments.filterIsInstance<VoiceListFragment>()
                .firstOrNull { it.requireArguments().getInt("catID") == 501 }?.view?.findViewById<RecyclerView>(R.id.rv1)
        }
        waitFor { english()?.adapter?.itemCount == 2 }
        val adapter = english()!!.adapter as VoicePageAdapter
        assertEquals(listOf("Olivia Warm", "James Deep"), adapter.list.map { it.title })
        // Binding position 1 gives the James Deep row.
        adapter.onCreateViewHolder(english()!!, 0).also { adapter.onBindViewHolder(it, 1) }.itemView.performClick()
        waitFor { scene.voice?.resourceId == "8102" }
        assertEquals("en-US-James", scene.voice!!.voiceCode)
        assertEquals("8102", com.belrofen.video.module.common.mmkv.MMKVManager.getRecentlyUsedVoice().first()) // a recently used voice
    }
}
