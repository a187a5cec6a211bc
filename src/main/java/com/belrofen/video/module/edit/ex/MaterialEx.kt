package com.belrofen.video.module.edit.ex

import com.belrofen.video.module.common.project.LayerEntity
import com.belrofen.video.module.common.project.SceneEntity
import com.belrofen.video.module.common.project.isImage
import com.belrofen.video.module.common.project.isVideo

/** The scene's own pictures and videos (the media layers a user adds or uploads). */
fun SceneEntity.getMaterials(): List<LayerEntity> = layers.filter { it.isImage() || it.isVideo() }
