/*
 * Shows EditAiScriptEntity styles as rounded rows and tracks one selected row. Each row's
 * background depends on isResultActivity and on whether its position equals selectPosition.
 * Setting selectPosition asks the adapter to refresh the old and new rows, which runs onBindView
 * again so their colors update.
 */
package com.belrofen.video.module.edit.ui.text.script

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.noober.background.drawable.DrawableCreator
import com.belrofen.video.module.common.opt.OptHelper
import com.belrofen.video.module.common.recycler.binding.BindAdapter
import com.belrofen.video.module.edit.databinding.ItemDialogEditAiScriptBinding
import com.ws.libs.utils.dpf

class EditAiScriptAdapter(private val isResultActivity: Boolean) :
    BindAdapter<EditAiScriptEntity, ItemDialogEditAiScriptBinding>() {
    override fun inflate(): (LayoutInflater, ViewGroup, Boolean) -> ItemDialogEditAiScriptBinding =
        ItemDialogEditAiScriptBinding::inflate

    override fun onBindView(
        binding: ItemDialogEditAiScriptBinding, item: EditAiScriptEntity, position: Int
    ) = with(binding) {
        // The selected case must be tested before the plain isResultActivity case, or a selected
        // row would get the unselected color. When isResultActivity is false, selection has no
        // effect on the color.
        val drawable: Drawable = when {
            isResultActivity && selectPosition == position -> DrawableCreator.Builder()
                .setCornersRadius(8.dpf)
                .setSolidColor(0xffff6940.toInt())
                .build()

            isResultActivity -> DrawableCreator.Builder()
                .setCornersRadius(8.dpf)
                .setSolidColor(0xff252323.toInt())
                .build()

            else -> DrawableCreator.Builder()
                .setCornersRadius(8.dpf)
                .setSolidColor(0xff474343.toInt())
                .build()
        }
        OptHelper.setBackground(tvItem, drawable)
        tvItem.text = item.getName()
    }

    /**
     * -1 means no row is selected. A negative old or new value skips its refresh, so setting -1
     * only refreshes the row that was selected. For example, changing from 2 to 5 refreshes rows 2
     * and 5, and changing from 5 to -1 refreshes only row 5.
     */
    var selectPosition: Int = -1
        set(value) {
            val oldPosition = field
            field = value
            // Refresh both the previously selected item and the newly selected one
            if (oldPosition >= 0) notifyItemChanged(oldPosition)
            if (value >= 0) notifyItemChanged(value)
        }
}
