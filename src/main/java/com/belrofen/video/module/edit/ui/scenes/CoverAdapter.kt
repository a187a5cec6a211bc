/*
 * Shows one scene through the normal scene item layout, with the round and duration views hidden
 * on every bound row.
 */
package com.belrofen.video.module.edit.ui.scenes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.RequestManager
import com.belrofen.video.module.common.project.SceneEntity
import com.belrofen.video.module.common.recycler.binding.BindAdapter
import com.belrofen.video.module.edit.databinding.ItemEditSceneNormalBinding

class CoverAdapter(requestManager: RequestManager) :
    BindAdapter<SceneEntity, ItemEditSceneNormalBinding>() {

    private val glide: RequestManager = requestManager

    /**
     * Replaces the adapter's list with a one-element list, so after this call the adapter holds
     * just this scene.
     */
    fun submit(item: SceneEntity) {
        submitList(listOf(item))
    }

    override fun inflate(): (
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean,
    ) -> ItemEditSceneNormalBinding = ItemEditSceneNormalBinding::inflate

    override fun onBindView(
        binding: ItemEditSceneNormalBinding,
        item: SceneEntity,
        position: Int,
    ): Unit = with(binding) {
        // Binding only changes visibility and uses no field of the scene.
        round.visibility = View.GONE
        tvDuration.visibility = View.GONE
    }
}
