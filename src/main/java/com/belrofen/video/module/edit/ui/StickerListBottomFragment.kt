/*
 * Finds the sticker category in the cached category tree, then shows one StickerListFragment page
 * per child category, or the category alone when it has no children. Each page reports a picked
 * sticker to addSticker. addSticker reads the open project and current scene from the activity's
 * ProjectViewModel, measures the sticker's thumbnail, adds it as the top layer, redraws the
 * preview board and saves the project.
 */
package com.belrofen.video.module.edit.ui

import android.graphics.BitmapFactory
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.omp.CategoryTreeModel
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.project.LayerEntity
import com.belrofen.video.module.common.project.ResourceEntity
import com.belrofen.video.module.edit.databinding.FragmentStickerListBottomBinding
import com.belrofen.video.module.edit.di.addMediaLayer
import com.belrofen.video.module.edit.ex.getEditPreviewer
import com.belrofen.video.module.edit.models.initCategoryTreeModel
import com.belrofen.video.module.edit.ui.edit.ProjectViewModel

/**
 * The editor's sticker panel: a StickerListFragment page for each category under the sticker
 * category; a picked sticker goes on top of the current scene, centred.
 */
class StickerListBottomFragment : BaseFragment() {
    private val binding by ViewBindingProvider(FragmentStickerListBottomBinding::class.java).also { setViewProvider(it) }

    /** The sticker added last, -1 before any. */
    var currentSelectStickerID = -1
        private set

    override fun initView() {
        // The check button only hides the panel, which stays in the fragment manager.
        binding.ivCheck.setOnClickListener { parentFragmentManager.beginTransaction().hide(this).commit() }
        initCategoryTreeModel(this, CategoryTreeModel.SLUG_STICKER) { node ->
            binding.tvTitle.text = node.name
            showCategoryPages(binding.indicator, binding.vp2, node.children?.takeIf { it.isNotEmpty() } ?: listOf(node)) {
                // Every page the adapter creates gets addSticker as its pick callback.
                StickerListFragment.newInstance(it.id ?: 0).also { page -> page.onListSelect = ::addSticker }
            }
        }
    }

    private fun addSticker(sticker: OmpResource) {
        val activity = activity as? AppCompatActivity ?: return
        val viewModel: ProjectViewModel by activity.viewModels()
        val project = viewModel.projectFlow.value ?: return
        val scene = viewModel.sceneFlow.value ?: return
        val path = OmpResource.getThumbFilePaths(sticker.id).firstOrNull()
        // Decodes only the bounds, so outWidth and outHeight give the file's size without loading
        // its pixels.
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(path, it) }
        // A side that was not read (0 or below) counts as 1, so the sticker still gets a layout: 1
        // x 1 on a 1080 x 1920 canvas fits to 1.0 x 0.5625.
        val w = size.outWidth.takeIf { it > 0 } ?: 1
        val h = size.outHeight.takeIf { it > 0 } ?: 1
        // Index scene.layers.size puts the sticker above every layer, using the local file when
        // there is one and the thumbnail url otherwise. For example, 300 x 300 on 1080 x 1920
        // gives scale 3.6 and a layout of 1.0 x 0.5625.
        val layer = scene.addMediaLayer(LayerEntity.LayerTypeEnum.STICKER, path ?: sticker.thumbUrl, w, h, project.width, project.height, scene.layers.size)
        // A sticker starts at a third of the size that would fill the canvas.
        layer.layout?.apply { scale_x /= 3; scale_y /= 3 }
        layer.resource = ResourceEntity(resourceId = sticker.id.toString())
        currentSelectStickerID = sticker.id
        // The layer list changed in place, so the board is handed the scene again before the
        // project is saved.
        activity.getEditPreviewer()?.setScene(project, scene)
        viewModel.saveProjectSafe()
    }
}
