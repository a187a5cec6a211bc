package com.belrofen.video.module.ai.dialogue

import android.content.Context
import com.belrofen.video.module.ai.dialogue.databinding.DialogAiDialogueProgressBinding
import com.belrofen.video.module.common.base.BaseDialog
import com.belrofen.video.module.common.base.view.ViewBindingProvider

/**
 * The progress of a video download: a text, a ring and its percentage; the close button hides it.
 */
class ProgressDialog(context: Context) : BaseDialog(context) {
    private val bindingProvider = ViewBindingProvider(DialogAiDialogueProgressBinding::class.java)
    private val binding by bindingProvider

    init {
        setViewProvider(bindingProvider)
        setCancelable(false)
    }

    override fun initView() {
        binding.ivClose.setOnClickListener { dismiss() }
    }

    fun setContent(content: String) {
        binding.tvContent.text = content
    }

    /** progress runs from 0 to 100. */
    fun setProgress(progress: Float) {
        binding.progress.progress = progress.toInt()
        binding.tvProgress.text = "${progress.toInt()}%"
    }
}
