/*
 * Builds three equal-width buttons in code, one per alignment in options. A tap sets the text
 * alignment of the layer selected on the editor's preview board, redraws that layer and saves the
 * project through the activity's ProjectViewModel.
 */
package com.belrofen.video.module.edit.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.edit.ex.getEditPreviewer
import com.belrofen.video.module.edit.ui.edit.ProjectViewModel
import com.belrofen.video.module.res.R

/** The text style panel's align page: the selected text layer's text to the left, centre or right. */
class TextAlignFragment : BaseFragment() {
    private val options = listOf(
        Gravity.START to R.string.edit_align_left, Gravity.CENTER to R.string.edit_align_center, Gravity.END to R.string.edit_align_right,
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            // Each button gets width 0 and weight 1, which splits the row into three equal
            // columns.
            options.forEach { (gravity, title) ->
                addView(TextView(context).apply {
                    text = getStr(title)
                    setOnClickListener { align(gravity) }
                }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
        }

    private fun align(gravity: Int) {
        val previewer = activity.getEditPreviewer() ?: return
        val layer = previewer.selectLayer ?: return
        // A selected layer without text keeps its settings but is still redrawn, and the project
        // is still saved.
        layer.text?.align = gravity
        previewer.update(layer)
        requireActivity().viewModels<ProjectViewModel>().value.saveProjectSafe()
    }
}
