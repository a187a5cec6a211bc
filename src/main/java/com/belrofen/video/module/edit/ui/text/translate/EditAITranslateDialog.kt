/*
 * Shows a bottom-sheet dialog for picking the language to translate a piece of text into, then
 * runs the translation. show() waits for the language list under a loading indicator before
 * displaying, and initView fills a two-column grid from a second fetch with the same key. Tapping
 * a language logs an event and calls handlePrompt, which closes the dialog and starts the request
 * through AIScriptHelper under a loading overlay that can be cancelled. A successful result passes
 * the optional needConfirm check and opens EditAITranslateActivity through the launcher; failed or
 * rejected text is only logged through TrackCommon.
 */
package com.belrofen.video.module.edit.ui.text.translate

import android.content.Intent
import android.view.Gravity
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrofen.video.module.common.R
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.BaseDialog
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.lang.LanguageConfigHelper
import com.belrofen.video.module.common.lang.LanguageInfo
import com.belrofen.video.module.common.recycler.click.doOnItemClick
import com.belrofen.video.module.common.recycler.diver.space
import com.belrofen.video.module.common.recycler.list.OnAttachedCallback
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.common.ui.script.AIScriptHelper
import com.belrofen.video.module.edit.databinding.DialogEditAiTranslateBinding
import com.belrofen.video.module.res.R as RR
import com.ws.libs.utils.ScreenUtils
import com.ws.libs.utils.dp
import com.xiaocydx.sample.launchSafely
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job

class EditAITranslateDialog(
    private val activity: BaseActivity,
    private val content: String,
    private val entrance: Int,
    private val needConfirm: ((translate: String, language: String) -> Boolean)? = null,
    private val launcher: ActivityResultLauncher<Intent>? = null
) : BaseDialog(activity, R.style.AppBottomSheetGray) {

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the helper must be first touched from
     * one thread only.
     */
    private val aiScriptHelper by lazy(LazyThreadSafetyMode.NONE) {
        AIScriptHelper(activity)
    }
    /**
     * The provider is handed to BaseDialog in init, and binding resolves through it.
     */
    private val provider = ViewBindingProvider(DialogEditAiTranslateBinding::class.java)
    private val binding by provider

    init {
        setViewProvider(provider)
    }

    companion object {
        /**
         * Both fetchLanguageList calls use this key, so show() and the grid load the same config.
         */
        private const val TRANSLATE_LANGUAGE_INFO_KEY = "translate_lang_v2"
    }

    private suspend fun fetchLanguageList() =
        LanguageConfigHelper.fetchLangInfo(TRANSLATE_LANGUAGE_INFO_KEY)

    private fun handlePrompt(entity: LanguageInfo) {
        // The start time is recorded before the empty check, so an empty-content attempt still
        // overwrites it.
        TrackCommon.startScriptTranslationTime = System.currentTimeMillis()
        if (content.isEmpty()) {
            TrackCommon.aiScriptDone(
                "1",
                "文本内容为空"
            )
            showToast(RR.string.generate_fail_and_wait)
            return
        }

        // The close callback captures this variable by reference, so it cancels whichever job is
        // assigned by generateTranslateScript below.
        var job: Job? = null
        activity.showLoading(getStr(RR.string.text_translating), isShowClose = true, onCloseClick = {
            job?.cancel()
            TrackCommon.scriptTranslation(
                entrance,
                "2",
                content,
                entity.name
            )
        })
        // The loading overlay belongs to the activity, so it stays visible after the dialog is
        // dismissed here.
        dismiss()
        job = aiScriptHelper.generateTranslateScript(
            content,
            entity.languageCode.orEmpty(),
        ) { response, source ->
            activity.hideLoading()
            // A null response logs only aiScriptDone, with source as the reason, and no
            // scriptTranslation event.
            if (response == null) {
                TrackCommon.aiScriptDone("1", source)
                return@generateTranslateScript
            }
            val languageName = entity.name

            // There is no else branch: a response with none of the three flags set does nothing
            // beyond hiding the overlay.
            when {
                response.isGenerateSuccess -> {
                    val translate = response.choices.orEmpty()
                    // A null needConfirm opens the result screen directly. If needConfirm returns
                    // false, nothing opens, but the success event below is still logged.
                    if (needConfirm == null || needConfirm.invoke(translate, languageName)) {
                        // Without a launcher, a successful translation opens no screen.
                        launcher?.let {
                            EditAITranslateActivity.start(
                                activity,
                                content,
                                translate,
                                languageName,
                                entrance,
                                it
                            )
                        }
                    }
                    TrackCommon.scriptTranslation(
                        entrance,
                        "3",
                        content,
                        languageName,
                        choicesText = translate
                    )
                }

                response.isGenerateFail -> {
                    TrackCommon.scriptTranslation(
                        entrance,
                        "4",
                        content,
                        languageName,
                        translateError = "0"
                    )
                    TrackCommon.aiScriptDone("1", "接口返回生成失败")
                }

                response.isIllegalText -> {
                    TrackCommon.scriptTranslation(
                        entrance,
                        "4",
                        content,
                        languageName,
                        translateError = "1"
                    )
                    TrackCommon.aiScriptDone("1", "文本违规")
                }
            }
        }
    }

    private fun initRv() {
        val adapter = EditAiTranslateAdapter()
        // If the adapter already has a RecyclerView, the click handler is attached now; otherwise
        // the attach callback below installs the same handler later.
        adapter.recyclerView?.let { recyclerView ->
            recyclerView.doOnItemClick({ itemView }) { holder, itemPosition ->
                var bindingAdapterPosition = itemPosition

                runCatching {
                    // Inside a ConcatAdapter the click position is global, so it is mapped into
                    // this adapter. For example, with a 2-item adapter in front, position 5
                    // becomes 3.
                    if (recyclerView.adapter is ConcatAdapter) {
                        val concatAdapter = recyclerView.adapter as ConcatAdapter
                        bindingAdapterPosition = concatAdapter.findRelativeAdapterPositionIn(adapter, holder, itemPosition)
                    }
                }.onFailure {
                    // A failed mapping marks the click invalid, and the check below ignores it.
                    bindingAdapterPosition = -1
                }
                if (bindingAdapterPosition != -1) {
                    // 执行点击处理
                    runCatching {
                        // runCatching absorbs an out-of-range index, so a stale click does nothing.
                        val entity = adapter.currentList[bindingAdapterPosition]
                        TrackCommon.scriptTranslation(
                            entrance,
                            "1",
                            content,
                            entity.name
                        )
                        handlePrompt(entity)
                    }
                }
            }
        } ?: adapter.addOnAttachedCallback(object : OnAttachedCallback {
            // The same handler as above, installed once the adapter gets a RecyclerView.
            override fun onAttachRecyclerView(recyclerView: RecyclerView) {
                recyclerView.doOnItemClick({ itemView }) { holder, itemPosition ->
                    var bindingAdapterPosition = itemPosition
                    runCatching {
                        if (recyclerView.adapter is ConcatAdapter) {
                            val concatAdapter = recyclerView.adapter as ConcatAdapter
                            bindingAdapterPosition = concatAdapter.findRelativeAdapterPositionIn(adapter, holder, itemPosition)
                        }
                    }.onFailure {
                        bindingAdapterPosition = -1
                    }
                    if (bindingAdapterPosition != -1) {
                        // 执行点击处理
                        runCatching {
                            // runCatching turns an out-of-range index into a no-op.
                            val entity = adapter.currentList[bindingAdapterPosition]
                            TrackCommon.scriptTranslation(
                                entrance,
                                "1",
                                content,
                                entity.name
                            )
                            handlePrompt(entity)
                        }
                    }
                }
            }

            override fun onDetachRecyclerView(recyclerView: RecyclerView) {
                // The callback removes itself on detach, so a later re-attach gets no new click
                // handler from it.
                adapter.removeOnAttachedCallback(this)
            }
        })

        // Two columns with 8dp spacing between cells.
        binding.rv.layoutManager = GridLayoutManager(context, 2)
        binding.rv.space(8.dp)
        binding.rv.adapter = adapter
        // The fetch runs in the activity's scope, so items may be added after the dialog is
        // closed.
        activity.lifecycleScope.launchSafely {
            val languageInfoList = fetchLanguageList()
            adapter.addItems(languageInfoList)
        }
    }

    override fun initView() {
        super.initView()
        // Full screen width and content height, anchored to the bottom edge.
        window?.setLayout(ScreenUtils.getScreenWidth(context), LinearLayout.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        initRv()
    }

    /**
     * The language list is fetched before the dialog appears. invokeOnCompletion also runs on
     * failure or cancellation, so the loading indicator is always hidden. The dialog shows unless
     * the activity's scope was cancelled.
     */
    override fun show() {
        activity.showLoading()
        activity.lifecycleScope.launchSafely {
            fetchLanguageList()
        }.invokeOnCompletion {
            activity.hideLoading()
            if (it is CancellationException) return@invokeOnCompletion
            super.show()
        }
    }
}
