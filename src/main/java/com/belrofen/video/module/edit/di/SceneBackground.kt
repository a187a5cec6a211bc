package com.belrofen.video.module.edit.di

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.belrofen.video.module.common.project.LayerEntity
import com.belrofen.video.module.common.project.MediaEntity
import com.belrofen.video.module.common.project.ResourceEntity
import com.belrofen.video.module.common.project.isBackground
import com.belrofen.video.module.edit.ui.edit.ProjectViewModel
import com.belrofen.video.module.edit.weight.preview.PreviewBoardView

/**
 * Puts the OMP background [resourceId] under the current scene (in place of its background, or as
 * a new bottom layer filling the frame), shows the scene again and saves the project.
 */
fun PreviewBoardView.setCurrentSceneBackGround(resourceId: String, thumbUrl: String?, isTransparent: Boolean?) {
    val activity = context as? AppCompatActivity ?: return
    val viewModel: ProjectViewModel by activity.viewModels()
    val project = viewModel.projectFlow.value ?: return
    val scene = viewModel.sceneFlow.value ?: return
    val w = project.width
    val h = project.height
    val layer = scene.layers.firstOrNull { it.isBackground() }
        ?: scene.addMediaLayer(LayerEntity.LayerTypeEnum.BG, thumbUrl, w, h, w, h, 0)
    layer.media = MediaEntity(w.toFloat(), h.toFloat(), thumbUrl)
    layer.resource = ResourceEntity(resourceId = resourceId).apply { alphaChannelSupported = isTransparent }
    setScene(project, scene)
    viewModel.saveProjectSafe()
}
