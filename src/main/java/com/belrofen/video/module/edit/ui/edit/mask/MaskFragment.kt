/*
 * Keeps one LayerEntity, re-read from the previewer's selection whenever the panel is created or
 * shown again, and pushes its mask into the shared MaskViewModel. Observers on that model write
 * the user's picks back into the layer's MaskEntity, redraw the layer and request a save. Shape
 * values set during binding carry a false flag so they are not taken as edits. Background values
 * are filtered by comparing them with the stored colour instead.
 */
package com.belrofen.video.module.edit.ui.edit.mask

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.widget.CommonNavigatorExt
import com.belrofen.video.module.common.widget.ViewPager2Helper
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.project.LayerEntity
import com.belrofen.video.module.common.project.MaskEntity
import com.belrofen.video.module.common.project.TextEntity
import com.belrofen.video.module.edit.databinding.FragmentMaskBinding
import com.belrofen.video.module.edit.ex.getEditPreviewer
import com.belrofen.video.module.edit.ui.edit.ProjectViewModel
import com.belrofen.video.module.res.R

/**
 * The mask panel of the layer selected on the preview board: a shape page and a background colour
 * page (MaskViewModel); a choice becomes the layer's mask and the project is saved.
 */
class MaskFragment : BaseFragment() {
    private val binding by ViewBindingProvider(FragmentMaskBinding::class.java).also { setViewProvider(it) }
    /**
     * Scoped to the activity, so any fragment of that activity that asks for it gets the same
     * instance.
     */
    private val maskViewModel: MaskViewModel by activityViewModels()
    private val projectViewModel: ProjectViewModel by lazy { requireActivity().viewModels<ProjectViewModel>().value }

    /** The layer whose mask is edited: the one selected when the panel was shown. */
    private var layer: LayerEntity? = null

    override fun initView() {
        binding.tvTitle.text = getStr(R.string.edit_mask)
        // Only hides the panel. The fragment stays added, so showing it again goes through
        // onHiddenChanged.
        binding.ivCheck.setOnClickListener { parentFragmentManager.beginTransaction().hide(this).commit() }
        val pages = listOf(getStr(R.string.edit_mask_shape), getStr(R.string.edit_mask_background))
        binding.vp2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int): Fragment =
                if (position == 0) MaskShapeFragment() else MaskBackGroundFragment()
        }
        binding.indicator.navigator = CommonNavigatorExt.commonNavigator(requireContext(), pages, { it }, { binding.vp2.currentItem = it })
        ViewPager2Helper.bind(binding.indicator, binding.vp2)
        bindLayer()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) bindLayer()
    }

    /** Takes the selected layer and shows its mask. */
    private fun bindLayer() {
        layer = activity.getEditPreviewer()?.selectLayer
        val mask = layer?.mask ?: MaskEntity()
        // Passing false marks the shape as not chosen by the user, so the shape observer ignores
        // it. A stored shape with no entry in MaskUntil.data leaves the current shape as it was.
        MaskUntil.data.firstOrNull { it.type.value == mask.shape }?.let { maskViewModel.setMaskShape(it, false) }
        // 0 is the fallback handed to parseColor, and it is also what a layer with no mask starts
        // from.
        maskViewModel.setMaskBackGround(TextEntity.parseColor(mask.bgColor, 0))
    }

    override fun initObserve() {
        maskViewModel.shapeLiveData.observe(this) { data ->
            if (data == null || !data.second) return@observe
            update { shape = data.first.type.value }
        }
        maskViewModel.backgroundLiveData.observe(this) { color ->
            val layer = layer ?: return@observe
            // Skips the colour already stored, including the one bindLayer just set, so binding
            // does not trigger a write or a save.
            if (TextEntity.parseColor(layer.mask?.bgColor, 0) == color) return@observe
            // Stored as eight hex digits with alpha first, e.g. 0xFFFF0000 becomes "#FFFF0000".
            update { bgColor = String.format("#%08X", color) }
        }
    }

    private fun update(change: MaskEntity.() -> Unit) {
        // Does nothing when no layer is selected. Otherwise it creates the mask on the first edit,
        // applies the change, redraws the layer in the previewer and saves the project.
        val layer = layer ?: return
        (layer.mask ?: MaskEntity().also { layer.mask = it }).change()
        activity.getEditPreviewer()?.update(layer)
        projectViewModel.saveProjectSafe()
    }
}
