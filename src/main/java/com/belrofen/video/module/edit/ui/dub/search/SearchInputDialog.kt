/*
 * Shows a full-width text box at the bottom of the screen and passes its keyword, trimmed and
 * non-empty, to the callback when the keyboard's search action fires; cancel only closes it.
 */
package com.belrofen.video.module.edit.ui.dub.search

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.belrofen.video.module.common.base.BaseDialog
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.edit.databinding.DialogVoiceSearchBinding

/**
 * The search bar over a voice list: the keyboard's search action with a non-blank text closes it
 * and hands the text to [searchCallback]; it opens with [defaultKeyword] filled in.
 */
class SearchInputDialog(
    activity: Activity,
    private val defaultKeyword: String? = null,
    private val searchCallback: (String) -> Unit,
) : BaseDialog(activity, com.belrofen.video.module.common.R.style.AppBottomSheetGray) {

    private val viewProvider = ViewBindingProvider(DialogVoiceSearchBinding::class.java)
    private val binding by viewProvider

    init {
        setViewProvider(viewProvider)
    }

    override fun initView() {
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
        binding.etSearch.setText(defaultKeyword.orEmpty())
        // Puts the cursor after the filled-in keyword; a null or empty default gives position 0.
        binding.etSearch.setSelection(binding.etSearch.text?.length ?: 0)
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            val keyword = binding.etSearch.text?.toString()?.trim().orEmpty()
            // Any other action, or a text that trims to nothing (for example "  "), returns false,
            // so the editor handles the action itself and the dialog stays open.
            if (actionId != EditorInfo.IME_ACTION_SEARCH || keyword.isEmpty()) return@setOnEditorActionListener false
            // The dialog is dismissed before the callback runs, so a callback that opens the
            // results dialog does so with this one already closing.
            dismiss()
            searchCallback(keyword)
            true
        }
        binding.tvCancel.setOnClickListener { dismiss() }
    }
}
