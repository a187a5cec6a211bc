/*
 * Checks that a text-art style picked in the editor's text panel is applied to the selected
 * subtitle layer. After the shared editor setup, the test selects the first subtitle layer on the
 * preview board and opens the main tab tagged "text". It waits for the TextTemplateListFragment
 * inside TextStyleFragment to list two styles and clicks a bound holder for the first one. It then
 * waits for the subtitle's text colour to change, and checks the border colour, the border size
 * and the page's selected id.
 */
package com.belrofen.video.module.edit.ui

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.belrofen.video.module.common.forwardEditActivity
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.omp.Omp
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.project.isSubTitle
import com.belrofen.video.module.common.services.videoProjectService
import com.belrofen.video.module.edit.R
import com.belrofen.video.module.edit.adapter.StickerPageAdapter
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
class TextStyleTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun installSystemHandler() = Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    @Test
    fun aTextArtStyleFromTheTextPanelColoursTheSelectedSubtitle() {
        RetrofitClient.backendUrl = BackendServer().start()
        runBlocking { Omp.api.suspendBatchElement("7001,8001")!!.forEach { OmpResource.putFromPackInfo(it) } }
        forwardEditActivity(videoProjectService().value.getVoiceVideoProject(true, -1, 7001, 8001, "Hello"), "tts")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val editor = Robolectric.buildActivity(EditActivity::class.java, intent).setup().get()
        waitFor { editor.scenesList.adapter!!.itemCount == 2 }
        // first throws if the scene has no subtitle layer, so the voice project must contain one.
        val subtitle = ViewModelProvider(editor)[ProjectViewModel::class.java].sceneFlow.value!!.layers.first { it.isSubTitle() }
        // The layer is selected before the panel opens so that the style has a target. The same
        // subtitle object is read afterwards, so its text fields must change in place.
        editor.findViewById<PreviewBoardView>(R.id.previewer).select(subtitle)

        val tabs = editor.findViewById<TabLayout>(R.id.mainTab)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.tag == "text" }.select()
        // Follows the text fragment's child fragments to the first TextTemplateListFragment. The
        // safe calls give null until each level exists.
        val page = {
            (editor.supportFragmentManager.findFragmentByTag("text") as? TextStyleFragment)?.childFragmentManager
                ?.fragments?.filterIsInstance<TextTemplateListFragment>()?.firstOrNull()
        }
        val rv = { page()?.view?.findViewById<RecyclerView>(R.id.rv1) }
        waitFor { rv()?.adapter?.itemCount == 2 }
        val styles = rv()!!.adapter as StickerPageAdapter
        assertEquals(listOf("Gold outline", "Label"), styles.list.map { it.title })
        // Binds position 0, "Gold outline", to a fresh holder and clicks it.
        styles.onCreateViewHolder(rv()!!, 0).also { styles.onBindViewHolder(it, 0) }.itemView.performClick()
        waitFor { subtitle.text!!.textColor == "#FFFFD700" } // its pack downloaded, then applied
        // Colours are compared as "#AARRGGBB" strings, so the alpha byte must match as well.
        assertEquals("#FF000000", subtitle.text!!.borderColor)
        // The float border size is compared exactly, with no delta.
        assertEquals(3f, subtitle.text!!.borderSize)
        assertEquals(7401, page()!!.selectedId)
    }
}
