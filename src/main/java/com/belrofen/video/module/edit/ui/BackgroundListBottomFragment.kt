package com.belrofen.video.module.edit.ui

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.omp.CategoryNode
import com.belrofen.video.module.common.omp.CategoryTreeModel
import com.belrofen.video.module.edit.databinding.FragmentBackgroundListBottomBinding
import com.belrofen.video.module.edit.models.initCategoryTreeModel
import com.belrofen.video.module.edit.ui.edit.ProjectViewModel
import com.ws.libs.utils.getDp

/**
 * The editor's background panel: one BackgroundListFragment page for each category under the
 * background category of the server's tree (or the category itself when it has none).
 */
class BackgroundListBottomFragment : BaseFragment() {
    private val binding by ViewBindingProvider(FragmentBackgroundListBottomBinding::class.java).also { setViewProvider(it) }

    /** The resource id of the current scene's layer of [layerType], -1 when it has none. */
    fun getCurrentSceneResourceID(layerType: String): Int {
        val activity = activity as? AppCompatActivity ?: return -1
        val viewModel: ProjectViewModel by activity.viewModels()
        return viewModel.sceneFlow.value?.layers?.firstOrNull { it.type == layerType }
            ?.resource?.resourceId?.toIntOrNull() ?: -1
    }

    override fun initView() {
        binding.ivCheck.setOnClickListener { parentFragmentManager.beginTransaction().hide(this).commit() }
        initCategoryTreeModel(this, CategoryTreeModel.SLUG_BACKGROUND) { node ->
            binding.tvTitle.text = node.name
            initData(node.children?.takeIf { it.isNotEmpty() } ?: listOf(node))
        }
    }

    private fun initData(categories: List<CategoryNode>) =
        showCategoryPages(binding.indicator, binding.vp2, categories) {
            BackgroundListFragment.newInstance(it.id ?: 0, it.slug ?: "")
        }

    companion object {
        /** The height of the background list, which the transparency tip stays above. */
        val LIST_HEIGHT = 88.getDp()
    }
}
