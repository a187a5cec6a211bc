package com.belrofen.video.module.common.widget.dialog

import android.content.Context
import com.belrofen.video.module.common.base.BaseDialog
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.databinding.DialogProgressDownloadBinding

/**
 * A download's progress in percent (0 to 100) under a line of text; the close button dismisses it.
 * Values set before the dialog is first shown are applied once its views exist.
 */
class DownloadProgressDialog(context: Context) : BaseDialog(context) {

    private val binding by ViewBindingProvider(DialogProgressDownloadBinding::class.java).also {
        setViewProvider(it)
    }

    private var content: String = ""
    private var progress: Float = 0f

    fun setContent(content: String) {
        this.content = content
        if (isCreated) binding.tvContent.text = content
    }

    fun setProgress(progress: Float) {
        this.progress = progress.coerceIn(0f, 100f)
        if (isCreated) showProgress()
    }

    private fun showProgress() {
        binding.progress.progress = progress.toInt()
        binding.tvProgress.text = "${progress.toInt()}%"
    }

    override fun initView() {
        setCancelable(false)
        binding.tvContent.text = content
        showProgress()
        binding.ivClose.setOnClickListener { dismiss() }
    }
}
