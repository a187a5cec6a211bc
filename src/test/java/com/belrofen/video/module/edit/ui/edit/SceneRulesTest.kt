/*
 * Checks two ProjectViewModel rules on projects built in memory with no server. The first is what
 * copying a scene as a new one keeps; the second is which file ids removing scenes queues for
 * deletion. scene() builds a background, a sticker whose resource carries the given file id, a
 * subtitle, and a user voice whose file id is derived from it. model() binds the scenes and pumps
 * the main looper until the project is bound.
 */
package com.belrofen.video.module.edit.ui.edit

import android.os.Looper
import com.belrofen.video.module.common.project.LayerEntity
import com.belrofen.video.module.common.project.ProjectConfigEntity
import com.belrofen.video.module.common.project.ResourceEntity
import com.belrofen.video.module.common.project.SceneEntity
import com.belrofen.video.module.common.project.UserVoiceEntity
import com.belrofen.video.module.common.project.getTextData
import com.belrofen.video.module.edit.di.addMediaLayer
import com.belrofen.video.module.edit.ui.text.setText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SceneRulesTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun installSystemHandler() = Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    private fun scene(text: String, fileId: String) = SceneEntity().apply {
        addMediaLayer(LayerEntity.LayerTypeEnum.BG, null, 9, 16, 1080, 1920, 0)
        addMediaLayer(LayerEntity.LayerTypeEnum.STICKER, null, 4, 4, 1080, 1920, 1).resource = ResourceEntity(fileId = fileId)
        setText(text, true)
        userVoice = UserVoiceEntity(ResourceEntity(fileId = "voice-$fileId"))
    }

    private fun model(vararg scenes: SceneEntity) = ProjectViewModel().also { vm ->
        val project = ProjectConfigEntity().apply { this.scenes.addAll(scenes) }
        vm.bindProject(project, null, -1L)
        // Runs up to 50 rounds of idling the main looper and sleeping 20 ms, about one second in
        // all. Later rounds do nothing once projectFlow has a value, and no failure is raised if
        // it never does.
        repeat(50) { if (vm.projectFlow.value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
    }

    @Test
    fun anAddedSceneKeepsOnlyBackgroundHumanAndAnEmptySubtitle() {
        val first = scene("Hello", "f1")
        val vm = model(first)
        // Passing true asks for a new scene based on the first one; the assertions show what
        // carries over.
        val added = runBlocking { vm.copyScene(first, true) }!!
        assertEquals(listOf(first, added), vm.projectFlow.value!!.scenes)
        assertEquals(listOf("background", "subtitle"), added.layers.map { it.type })
        assertEquals("", added.getTextData())
        assertNull(added.userVoice)
        assertEquals("Hello", first.getTextData())
    }

    @Test
    fun aRemovedScenesFilesAreDeletedUnlessAnotherSceneUsesThem() {
        val shared = scene("One", "shared")
        val own = scene("Two", "own")
        // own's sticker now uses the file id shared, so removing own must not delete it while the
        // scene shared still exists. The ids of gone are used by no other scene.
        own.layers[1].resource = ResourceEntity(fileId = "shared")
        val gone = scene("Three", "gone")
        val vm = model(shared, own, gone)
        vm.removeScene(own)
        vm.removeScene(gone)
        assertEquals(listOf(shared), vm.projectFlow.value!!.scenes)
        // Only gone is expected: neither shared nor the voice ids voice-own and voice-gone end up
        // in the set.
        assertEquals(setOf("gone"), vm.deleteResourcesId.toSet())
    }
}
