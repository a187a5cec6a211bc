/*
 * Shows colorsFill in an eight-column grid: one full row, then four colours. A tap writes the
 * colour as an #AARRGGBB string into the field the type argument picks. It then marks the colour
 * in the adapter, redraws the layer on the board and saves the project.
 */
package com.belrofen.video.module.edit.ui

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.project.TextEntity
import com.belrofen.video.module.edit.adapter.ColorSelectItemActionListener
import com.belrofen.video.module.edit.adapter.ColorSelectListItemAdapter
import com.belrofen.video.module.edit.databinding.FragmentShapeBinding
import com.belrofen.video.module.edit.ex.getEditPreviewer
import com.belrofen.video.module.edit.ui.edit.ProjectViewModel

/**
 * A text settings page of the text style panel: a palette whose colour becomes the selected text
 * layer's text colour (type 0), stroke colour (1) or fill, the colour behind the text (2). Its fill
 * palette is also the mask background's.
 */
class TextConfigFragment : BaseFragment(), ColorSelectItemActionListener {
    private val binding by ViewBindingProvider(FragmentShapeBinding::class.java).also { setViewProvider(it) }
    /**
     * The adapter always shows colorsFill, whatever the type.
     */
    private val adapter by lazy { ColorSelectListItemAdapter(SPAN, this, colorsFill) }

    override fun initView() {
        binding.rvList.layoutManager = GridLayoutManager(requireContext(), SPAN)
        binding.rvList.adapter = adapter
    }

    override fun onItemClicked(color: Int) {
        val previewer = activity.getEditPreviewer() ?: return
        val layer = previewer.selectLayer ?: return
        val text = layer.text ?: return
        // Eight hex digits keep the alpha: Color.WHITE gives #FFFFFFFF and Color.TRANSPARENT gives
        // #00000000.
        val value = String.format("#%08X", color)
        // The type is read from the arguments on each tap; any value other than 0 or 1 sets the
        // background.
        when (requireArguments().getInt(TYPE)) {
            0 -> text.textColor = value
            1 -> {
                text.borderColor = value
                // Picking transparent removes the stroke (size 0); any other colour makes it at
                // least 2, so 0 becomes 2 and 5 stays 5.
                text.borderSize = if (color == Color.TRANSPARENT) 0f else maxOf(text.borderSize, 2f)
            }
            else -> text.backgroundColor = value
        }
        adapter.selectColor(color)
        previewer.update(layer)
        requireActivity().viewModels<ProjectViewModel>().value.saveProjectSafe()
    }

    companion object {
        private const val TYPE = "type"
        private const val SPAN = 8

        /** Fill colours: transparent, then white, black and a spread of hues. */
        val colorsFill: List<Int> = listOf(
            Color.TRANSPARENT, Color.WHITE, Color.BLACK, 0xFFFF4D4F.toInt(), 0xFFFFA940.toInt(), 0xFFFADB14.toInt(),
            0xFF52C41A.toInt(), 0xFF13C2C2.toInt(), 0xFF1677FF.toInt(), 0xFF722ED1.toInt(), 0xFFEB2F96.toInt(), 0xFF8C8C8C.toInt(),
        )

        fun newInstance(type: Int) = TextConfigFragment().apply { arguments = Bundle().apply { putInt(TYPE, type) } }
    }
}
