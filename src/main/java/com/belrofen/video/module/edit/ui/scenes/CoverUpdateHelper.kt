/*
 * Redraws scene covers with ScenesCoverDrawer inside the activity's lifecycle scope, so the work
 * is cancelled when the activity is destroyed. Scenes are drawn one at a time on the IO
 * dispatcher. Each new cover path is stored back on its scene, and the scene's position among the
 * project's common scenes is reported so that a list can refresh that row. Nothing runs when
 * either the drawer or the activity is null.
 */
package com.belrofen.video.module.edit.ui.scenes

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.belrofen.video.module.common.project.ProjectConfigEntity
import com.belrofen.video.module.common.project.SceneEntity
import com.belrofen.video.module.common.project.getCommonScenes
import com.xiaocydx.sample.launchSafely
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun SceneEntity.getCoverFile(): String? = coverFile

/** Draws scene covers off the main thread and reports each redrawn scene's index in the strip (the common scenes). */
object CoverUpdateHelper {
    fun updateCover(
        activity: FragmentActivity?,
        coverDrawer: ScenesCoverDrawer?,
        projectConfigEntity: ProjectConfigEntity,
        sceneEntries: List<SceneEntity>,
        onIndexChange: (Int) -> Unit
    ) {
        val drawer = coverDrawer ?: return
        val scope = activity?.lifecycleScope ?: return
        scope.launchSafely {
            sceneEntries.forEach { scene ->
                val file = withContext(Dispatchers.IO) { drawer.drawScene(projectConfigEntity, scene, false) }
                // A failed draw (null file) clears the scene's cover path.
                scene.coverFile = file?.absolutePath
                // Scenes are matched by identity, not equality. A scene outside the common scenes
                // (index -1) is still redrawn but is not reported.
                val index = projectConfigEntity.getCommonScenes().indexOfFirst { it === scene }
                if (index >= 0) onIndexChange(index)
            }
        }
    }

    fun updateAllCover(
        activity: FragmentActivity?,
        coverDrawer: ScenesCoverDrawer?,
        projectConfigEntity: ProjectConfigEntity,
        onIndexChange: (Int) -> Unit
    ) = updateCover(activity, coverDrawer, projectConfigEntity, projectConfigEntity.getCommonScenes(), onIndexChange)
}
