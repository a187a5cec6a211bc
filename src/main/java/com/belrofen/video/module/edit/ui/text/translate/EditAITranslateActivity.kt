/*
 * Shows the original text next to its translation, with the language name as the title. "Use"
 * returns the translation under ARG_TRANSLATE and the same language name under ARG_LANGUAGE, then
 * finishes. Back finishes without a result.
 */
package com.belrofen.video.module.edit.ui.text.translate

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.edit.databinding.ActivityAiTranslateResultBinding

/**
 * The translation beside the original text; "use" hands the translation back to the caller's
 * launcher under ARG_TRANSLATE (with ARG_LANGUAGE).
 */
class EditAITranslateActivity : BaseActivity() {
    companion object {
        const val ARG_TRANSLATE = "ARG_TRANSLATE"
        const val ARG_LANGUAGE = "ARG_LANGUAGE"

        fun start(
            activity: Activity,
            content: String,
            translate: String,
            languageName: String,
            entrance: Int,
            launcher: ActivityResultLauncher<Intent>
        ) {
            launcher.launch(
                Intent(activity, EditAITranslateActivity::class.java).putExtra("ARG_CONTENT", content)
                    .putExtra(ARG_TRANSLATE, translate).putExtra(ARG_LANGUAGE, languageName)
                    .putExtra("ARG_ENTRANCE", entrance)
            )
        }
    }

    private val binding by ViewBindingProvider(ActivityAiTranslateResultBinding::class.java).also { setViewProvider(it) }

    override fun initView() {
        // The translation is read once; a missing one becomes empty, and that value is what the
        // button returns.
        val translate = intent.getStringExtra(ARG_TRANSLATE).orEmpty()
        binding.tvOrigin.text = intent.getStringExtra("ARG_CONTENT")
        binding.tvTranslate.text = translate
        binding.tvTitle.text = intent.getStringExtra(ARG_LANGUAGE)
        binding.btnBack.setOnClickListener { finish() }
        binding.btnTranslate.setOnClickListener {
            // The language name is read again from the launching intent, so the caller gets back
            // what it sent.
            setResult(RESULT_OK, Intent().putExtra(ARG_TRANSLATE, translate)
                .putExtra(ARG_LANGUAGE, intent.getStringExtra(ARG_LANGUAGE)))
            finish()
        }
    }
}
