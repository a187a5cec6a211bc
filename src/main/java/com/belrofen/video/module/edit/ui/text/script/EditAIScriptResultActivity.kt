/*
 * Shows the original text, the written script and the style grid, with the style used for that
 * script selected. Tapping another style writes a new script from the original. The new script
 * replaces the shown one and the selection moves only when that succeeds. "Replace" returns the
 * shown script under ARG_SCRIPT, which EditAIScriptActivity then forwards to its own caller.
 */
package com.belrofen.video.module.edit.ui.text.script

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.GridLayoutManager
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.recycler.click.doOnItemClick
import com.belrofen.video.module.common.recycler.diver.space
import com.belrofen.video.module.common.ui.script.AIScriptHelper
import com.belrofen.video.module.edit.databinding.ActivityAiScripResultBinding
import com.belrofen.video.module.edit.ui.text.script.EditAIScriptActivity.Companion.ARG_SCRIPT
import com.belrofen.video.module.res.R as RR
import com.ws.libs.utils.dp

/**
 * The written script under the original, with the styles (the one it was written in selected); another
 * style writes the original again, "replace" hands the script back under ARG_SCRIPT.
 */
class EditAIScriptResultActivity : BaseActivity() {
    companion object {
        fun start(
            activity: Activity,
            content: String,
            script: String,
            style: EditAiScriptEntity,
            launcher: ActivityResultLauncher<Intent>
        ) {
            // The style is passed by its type and matched back to the grid in initView.
            launcher.launch(
                Intent(activity, EditAIScriptResultActivity::class.java).putExtra("ARG_CONTENT", content)
                    .putExtra(ARG_SCRIPT, script).putExtra("ARG_STYLE", style.type)
            )
        }
    }

    private val binding by ViewBindingProvider(ActivityAiScripResultBinding::class.java).also { setViewProvider(it) }
    private val aiScriptHelper by lazy(LazyThreadSafetyMode.NONE) { AIScriptHelper(this) }

    override fun initView() {
        // A missing original becomes empty, which generateAiScript refuses.
        val content = intent.getStringExtra("ARG_CONTENT").orEmpty()
        binding.tvTitle.text = getStr(RR.string.home_smart_script)
        binding.tvOrigin.text = getStr(RR.string.generate_result_original)
        binding.tvPreContent.text = content
        binding.tvContent.text = intent.getStringExtra(ARG_SCRIPT)
        binding.btnBack.setOnClickListener { finish() }
        val styles = EditAiScriptEntity.getStyles()
        val adapter = EditAiScriptAdapter(true)
        binding.rvStyle.layoutManager = GridLayoutManager(this, 3)
        binding.rvStyle.space(8.dp)
        binding.rvStyle.adapter = adapter
        adapter.submitList(styles)
        // Selects the first style whose type matches. With no match, indexOfFirst gives -1. A
        // missing extra reads as type 0.
        adapter.selectPosition = styles.indexOfFirst { it.type == intent.getIntExtra("ARG_STYLE", 0) }
        // Every new script is written from the original content, not from the script shown.
        binding.rvStyle.doOnItemClick { _, position ->
            generateAiScript(aiScriptHelper, content, styles[position]) {
                binding.tvContent.text = it
                adapter.selectPosition = position
            }
        }
        binding.btnReplace.setOnClickListener {
            // Returns whatever script is shown now, that is, the latest one written.
            setResult(RESULT_OK, Intent().putExtra(ARG_SCRIPT, binding.tvContent.text.toString()))
            finish()
        }
    }
}
