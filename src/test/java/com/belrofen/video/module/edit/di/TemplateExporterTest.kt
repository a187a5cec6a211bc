/*
 * Checks that exporting one scene as a template writes JSON without subtitle layers, voice or
 * music, and leaves the project's own scene untouched. The test loads two resources from a local
 * backend into the resource cache and builds a one-scene voice project from them. It hands an
 * exporter an EditAITranslateActivity, then parses the written file with Gson and compares it with
 * the returned text and the live project.
 */
package com.belrofen.video.module.edit.di

import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.omp.Omp
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.project.ProjectConfigEntity
import com.belrofen.video.module.common.project.getCommonScenes
import com.belrofen.video.module.common.project.isSubTitle
import com.belrofen.video.module.common.services.videoProjectService
import com.belrofen.video.module.edit.ui.text.translate.EditAITranslateActivity
import com.belrofen.video.server.BackendServer
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TemplateExporterTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun installSystemHandler() = Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    @Test
    fun aSceneTemplateKeepsTheSceneWithoutSubtitlesOrVoice() {
        RetrofitClient.backendUrl = BackendServer().start()
        // One batch call fetches both ids, and each result goes into the resource cache before the
        // project is built from them.
        runBlocking { Omp.api.suspendBatchElement("7001,8001")!!.forEach { OmpResource.putFromPackInfo(it) } }
        val project = videoProjectService().value.getVoiceVideoProject(true, -1, 7001, 8001, "A template")
        val scene = project.getCommonScenes().single()
        // This precondition shows that the missing subtitle in the template comes from the export,
        // not from the source scene.
        assertTrue(scene.layers.any { it.isSubTitle() })
        val exporter = TemplateExporter(Robolectric.buildActivity(EditAITranslateActivity::class.java).setup().get())
        val file = File.createTempFile("scene", ".json")

        val text = exporter.writeTemplate(file, project, scene)

        // The returned text and the file contents must match, so callers can use either one.
        assertEquals(text, file.readText())
        val template = Gson().fromJson(text, ProjectConfigEntity::class.java)
        val saved = template.getCommonScenes().single()
        assertTrue(saved.layers.isNotEmpty() && saved.layers.none { it.isSubTitle() })
        assertNull(saved.voice)
        assertNull(template.music)
        assertEquals(1, project.getCommonScenes().size) // the project itself keeps its scenes
        assertTrue(scene.layers.any { it.isSubTitle() } && scene.voice != null) // and the open scene its subtitle and voice
    }
}
