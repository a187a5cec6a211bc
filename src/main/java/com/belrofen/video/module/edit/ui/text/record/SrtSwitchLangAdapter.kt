/*
 * Shows each LanguageInfo as one list row, using BindAdapter's inflate hook to build the
 * ItemDialogEditAiTranslateBinding layout and onBindView to fill it.
 */
package com.belrofen.video.module.edit.ui.text.record

import android.view.LayoutInflater
import android.view.ViewGroup
import com.belrofen.video.module.common.lang.LanguageInfo
import com.belrofen.video.module.common.recycler.binding.BindAdapter
import com.belrofen.video.module.edit.databinding.ItemDialogEditAiTranslateBinding

class SrtSwitchLangAdapter : BindAdapter<LanguageInfo, ItemDialogEditAiTranslateBinding>() {
    override fun inflate(): (LayoutInflater, ViewGroup, Boolean) -> ItemDialogEditAiTranslateBinding =
        ItemDialogEditAiTranslateBinding::inflate

    override fun onBindView(
        binding: ItemDialogEditAiTranslateBinding, item: LanguageInfo, position: Int
    ) {
        // Only the name is bound and position is ignored, so rows differ by their text alone.
        binding.tvItem.text = item.name
    }
}
