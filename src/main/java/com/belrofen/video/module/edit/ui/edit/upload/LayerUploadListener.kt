/*
 * A callback pair reporting whether a layer's upload succeeded or failed.
 */
package com.belrofen.video.module.edit.ui.edit.upload

import com.belrofen.video.module.common.project.LayerEntity

interface LayerUploadListener {

    fun onSuccess(layerEntity: LayerEntity)

    fun onFail(layerEntity: LayerEntity)

}
