/*
 * Binds one language per row: inflate supplies the row binding and onBindView shows the language's
 * name.
 */
package com.belrofen.video.module.edit.ui.text.translate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.belrofen.video.module.common.lang.LanguageInfo
import com.belrofen.video.module.common.recycler.binding.BindAdapter
import com.belrofen.video.module.edit.databinding.ItemDialogEditAiTranslateBinding

/** The target languages of the translate dialog, one name a row. */
class EditAiTranslateAdapter : BindAdapter<LanguageInfo, ItemDialogEditAiTranslateBinding>() {
    override fun inflate(): (LayoutInflater, ViewGroup, Boolean) -> ItemDialogEditAiTranslateBinding =
        ItemDialogEditAiTranslateBinding::inflate

    override fun onBindView(binding: ItemDialogEditAiTranslateBinding, item: LanguageInfo, position: Int) {
        binding.tvItem.text = item.name
    }
}
