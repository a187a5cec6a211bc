/*
 * Drives ProjectViewModel against a local BackendServer with no activity. It binds a freshly built
 * project, copies and then removes a scene, and saves. It then asks the server to create the video
 * and reads the task's status three times through CreativeApi. Membership expiry and sign-in are
 * set up before anything else.
 */
package com.belrofen.video.module.edit.ui.edit

import com.belrofen.video.module.common.creative.CreativeApi
import com.belrofen.video.module.common.creative.VideoCreateExtend
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.omp.Omp
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.project.getCommonScenes
import com.belrofen.video.module.common.project.getTextData
import com.belrofen.video.module.common.services.videoProjectService
import com.belrofen.video.server.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.belrofen.video.TestSupport.signIn
import com.belrofen.video.TestSupport.waitFor

@RunWith(RobolectricTestRunner::class)
class ProjectViewModelTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun installSystemHandler() {
            // Android's runtime always has a default handler before the app starts.
            Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        }
    }

    @Test
    fun editorSavesAServiceProjectAndTheServerMakesItsVideo() {
        val server = BackendServer()
        RetrofitClient.backendUrl = server.start()
        // The expiry is in seconds: the current time in milliseconds divided by 1000, plus 86400,
        // which is one day.
        server.setMemberUntil("demo@example.com", System.currentTimeMillis() / 1000 + 86400) // export time
        signIn()
        // The background and voice as the voice square registers them: from their element info.
        runBlocking { Omp.api.suspendBatchElement("7001,8001")!!.forEach { OmpResource.putFromPackInfo(it) } }
        val project = videoProjectService().value.getVoiceVideoProject(true, -1, 7001, 8001, "Hello from the editor")

        val vm = ProjectViewModel()
        vm.bindProject(project, null, -1L, "tts")
        // bindProject completes asynchronously. The wait needs the flow to hold this very project
        // instance and a current scene to exist.
        waitFor { vm.projectFlow.value === project && vm.sceneFlow.value != null }
        vm.toUploadCloudUp()
        val scene = vm.sceneFlow.value!!
        // With false, the copy keeps the scene's text, as the assertions that follow check.
        val copy = runBlocking { vm.copyScene(scene, false) }!!
        assertEquals(listOf(scene, copy), project.getCommonScenes())
        assertEquals("Hello from the editor", copy.getTextData())
        vm.removeScene(copy)
        assertEquals(listOf(scene), project.getCommonScenes())

        runBlocking { vm.saveNow() }
        val node = vm.projectNode!!
        val params = ProjectViewModel.CreateVideoParams("My voice video", true, true, VideoCreateExtend.VideoType.DEFAULT)
        val result = runBlocking { vm.createVideo(id = node.id, createVideoParams = params) }
        assertTrue(result.taskId > 0)
        assertEquals(node.id, server.videoTasks.single().get("project_id").asLong)

        val api = RetrofitClient.create(CreativeApi::class.java)
        // Three separate requests, each in its own runBlocking, so the statuses come from
        // successive server answers.
        val status = (1..3).map { runBlocking { api.videoDetail(result.taskId).status } }
        assertEquals(listOf(1, 1, 2), status)
    }
}
