/*
 * Shows the two choices in a popup dropped below the anchor. Tapping either one first dismisses
 * the popup, then hands its code and key to onSelected, so the caller's work runs after the popup
 * is gone.
 */
package com.belrofen.video.module.ai.dialogue.ui

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.belrofen.video.module.ai.dialogue.databinding.PopupAiDialogueGenderSelectorBinding

/**
 * The popup under the gender button: female (2) or male (1), given back with its template key.
 */
object AIDialogueGenderSelector {

    fun showAiDialogueGenderSelector(activity: Activity, anchor: View, onSelected: (gender: Int, genderStr: String) -> Unit) {
        val binding = PopupAiDialogueGenderSelectorBinding.inflate(activity.layoutInflater)
        // Focusable, so the popup takes key input and a back press dismisses it without calling
        // onSelected.
        val popup = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        binding.itemFemale.setOnClickListener {
            popup.dismiss()
            onSelected(2, "female")
        }
        binding.itemMale.setOnClickListener {
            popup.dismiss()
            onSelected(1, "male")
        }
        popup.showAsDropDown(anchor, 0, 0, Gravity.START)
    }
}
