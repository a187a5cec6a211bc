/*
 * Shows the user's text next to a three-column grid of AI script styles. Tapping a style runs
 * generateAiScript, which checks the input, shows a cancellable loading dialog, requests a script
 * through AIScriptHelper and reports the outcome to TrackCommon. On success it opens
 * EditAIScriptResultActivity through resultLauncher. When that screen returns OK, this activity
 * passes the same data intent up as its own result and finishes, so the caller receives the result
 * screen's ARG_SCRIPT.
 */
package com.belrofen.video.module.edit.ui.text.script

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.recycler.click.doOnItemClick
import com.belrofen.video.module.common.recycler.diver.space
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.common.ui.script.AIScriptHelper
import com.belrofen.video.module.edit.databinding.ActivityAiScriptV2Binding
import com.belrofen.video.module.res.R as RR
import com.ws.libs.utils.dp
import kotlinx.coroutines.Job

/**
 * The script beside the AI styles; a style writes the script in it and opens the result screen,
 * whose applied script goes back to the caller's launcher under ARG_SCRIPT.
 */
class EditAIScriptActivity : BaseActivity() {
    companion object {
        const val ARG_SCRIPT = "ARG_SCRIPT"

        /**
         * Opens the screen through the caller's launcher, so the caller receives the applied
         * script as an activity result.
         */
        fun start(activity: Activity, content: String, entrance: Int, launcher: ActivityResultLauncher<Intent>) {
            launcher.launch(
                Intent(activity, EditAIScriptActivity::class.java).putExtra("ARG_CONTENT", content)
                    .putExtra("ARG_ENTRANCE", entrance)
            )
        }
    }

    private val binding by ViewBindingProvider(ActivityAiScriptV2Binding::class.java).also { setViewProvider(it) }
    /**
     * The helper is created on first use and is used only from the main thread.
     */
    private val aiScriptHelper by lazy(LazyThreadSafetyMode.NONE) { AIScriptHelper(this) }

    // The script applied on the result screen is handed on to this screen's caller.
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A result screen that is closed without applying leaves this screen open, so another
        // style can be tried.
        if (it.resultCode == RESULT_OK) {
            // The result screen's intent is forwarded unchanged, ARG_SCRIPT included.
            setResult(RESULT_OK, it.data)
            finish()
        }
    }

    override fun initView() {
        binding.tvTitle.text = getStr(RR.string.home_smart_script)
        binding.etInput.setText(intent.getStringExtra("ARG_CONTENT"))
        binding.ivClose.setOnClickListener { finish() }
        val adapter = EditAiScriptAdapter(false)
        binding.rvAiScript.layoutManager = GridLayoutManager(this, 3)
        binding.rvAiScript.space(8.dp)
        binding.rvAiScript.adapter = adapter
        adapter.submitList(EditAiScriptEntity.getStyles())
        binding.rvAiScript.doOnItemClick { _, position ->
            val style = adapter.currentList[position]
            // The text is trimmed, so whitespace-only input becomes empty and is refused without a
            // request.
            val content = binding.etInput.text.toString().trim()
            generateAiScript(aiScriptHelper, content, style) {
                // The result screen gets the trimmed original, so it can write again in another
                // style.
                EditAIScriptResultActivity.start(this@EditAIScriptActivity, content, it, style, resultLauncher)
            }
        }
    }
}

/**
 * Writes [content] in [style] behind the loading dialog (its close cancels the request); [onScript]
 * gets the written script, a failure shows why.
 */
internal fun BaseActivity.generateAiScript(
    helper: AIScriptHelper,
    content: String,
    style: EditAiScriptEntity,
    onScript: (String) -> Unit
) {
    // The prompt is null when the style has no template for this content.
    val prompt = style.aiScriptPrompt(content)
    // Empty content or a missing prompt is reported as a failure and shows a toast; no request is
    // made.
    if (content.isEmpty() || prompt == null) {
        TrackCommon.aiScriptDone("1", if (content.isEmpty()) "文本内容为空" else "没有提示词模板")
        showToast(RR.string.generate_fail_and_wait)
        return
    }
    // The job is declared before the loading dialog so the close button can cancel whichever
    // request is assigned. A close before the assignment finds it null and cancels nothing.
    var job: Job? = null
    showLoading(getStr(RR.string.ai_dialogue_message_loading_tips_1), isShowClose = true, onCloseClick = { job?.cancel() })
    job = helper.generateAiScript(prompt) { response, reason ->
        hideLoading()
        if (response != null && response.isSuccess()) {
            TrackCommon.aiScriptDone("0", null)
            // A successful response with no choices passes an empty script.
            onScript(response.choices.orEmpty())
        } else {
            // The failure reason and toast are chosen in this order: no response first, using the
            // helper's reason, then illegal text, then exhausted uses, then a generic failure.
            val (failReason, message) = when {
                response == null -> reason to RR.string.generate_fail_and_wait
                response.isIllegalText() -> "文本违规" to RR.string.generate_fail_sensitive
                response.isExceededTimes() -> "次数用完" to RR.string.ai_script_times_exhausted
                else -> "接口返回生成失败" to RR.string.generate_fail_and_wait
            }
            // The tracking call for every failure uses the same code, "1", and differs only in the
            // reason.
            TrackCommon.aiScriptDone("1", failReason)
            showToast(message)
        }
    }
}
