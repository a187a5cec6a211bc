/*
 * Collects feedback on AI video translation: the user picks chips in two groups (video type and
 * what was unsatisfying), may type free text for each group's "other" chip, and may add a
 * suggestion. Chip taps handled in addView keep selectedTypeList and selectedNoSatisfiedList in
 * step with the checked chips and re-run checkSubmitBtn, as do the two "other" text watchers, so
 * Submit is enabled only when both groups have a usable answer. On submit, each group is joined
 * into a comma-separated string and passed with the suggestion to
 * TrackCommon.aiTranslationFeedback, then a toast is shown and the screen closes.
 */
package com.belrofen.video.module.home.ui.video_translate.feedback

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.MotionEvent
import android.widget.CheckedTextView
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.flexbox.FlexboxLayout
import com.noober.background.drawable.DrawableCreator
import com.belrofen.video.module.common.R
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.extensions.afterTextChange
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.extensions.toImmersive
import com.belrofen.video.module.common.opt.OptHelper
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.common.utils.EmojiFilter
import com.belrofen.video.module.home.databinding.ActivityAiVideoTranslateFeedbackBinding
import com.ws.libs.utils.ClickUtils
import com.ws.libs.utils.KeyboardUtils
import com.ws.libs.utils.getDp
import logger.AppLog
import com.belrofen.video.module.res.R as ResR

@SuppressLint("ClickableViewAccessibility", "SetTextI18n")
class AIVideoTranslateFeedbackActivity : BaseActivity() {

    companion object {
        /**
         * Maximum suggestion length: it caps the EmojiFilter on the suggestion box and is the
         * denominator of the "n / 300" counter.
         */
        private const val SUGGESTION_LIMIT = 300

        fun startActivity(context: Context) {
            context.startActivity(Intent(context, AIVideoTranslateFeedbackActivity::class.java))
        }
    }

    /**
     * Binding is created by the provider registered in init, so getBinding() is only meaningful
     * once the base activity has inflated the layout.
     */
    private val bindingProvider = ViewBindingProvider(ActivityAiVideoTranslateFeedbackBinding::class.java)
    private fun getBinding() = bindingProvider.value

    init {
        setViewProvider(bindingProvider)
    }

    override fun initView() {
        with(getBinding()) {
            toImmersive()
            btnBack.setOnClickListener {
                finish()
            }
            btnSubmit.setOnClickListener {
                submitClick()
            }
            // Typing in either "other" box can turn a lone "other" selection into a valid answer,
            // so both boxes re-check the Submit state.
            etType.afterTextChange {
                checkSubmitBtn()
            }
            etNoSatisfied.afterTextChange {
                checkSubmitBtn()
            }
            // Any touch-down on the background closes the keyboard; returning false lets the event
            // continue to the views underneath.
            clContainer.setOnTouchListener { _, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    KeyboardUtils.hideSoftInput(this@AIVideoTranslateFeedbackActivity)
                }
                false
            }
            etProductSuggestion.filters = arrayOf(EmojiFilter(SUGGESTION_LIMIT))
            // Keep the parent from stealing the touch so the suggestion box can scroll
            etProductSuggestion.setOnTouchListener { view, event ->
                when (event.action) {
                    // Claims the gesture on touch-down and releases it on up or cancel, so a
                    // scrolling parent regains control after each gesture.
                    MotionEvent.ACTION_DOWN -> {
                        view.parent.requestDisallowInterceptTouchEvent(true)
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        view.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                false
            }
            etProductSuggestion.afterTextChange {
                // Past the limit the label keeps its last value rather than showing a count above
                // 300.
                if (it.length <= SUGGESTION_LIMIT) {
                    tvSuggestionLimit.text = "${it.length} / $SUGGESTION_LIMIT"
                }
            }
            // Each call fills its own FlexboxLayout and selection list, and ties the group to its
            // own "other" EditText.
            addView(getTypeList(), fbLType, selectedTypeList, etType)
            addView(getNoSatisfied(), fblNoSatisfied, selectedNoSatisfiedList, etNoSatisfied)
        }
    }

    /**
     * Hold the chip labels in tap order; checkSubmitBtn reads them, and the getters below build
     * the submitted strings from them.
     */
    private val selectedTypeList = mutableListOf<String>()
    private val selectedNoSatisfiedList = mutableListOf<String>()

    private fun getTypeList(): List<String> {
        return arrayListOf(
            getString(ResR.string.collect_product_introduction),
            getString(ResR.string.collect_advertising_promotion),
            getString(ResR.string.collect_festivals),
            getString(ResR.string.collect_amway_grass_planting),
            getString(ResR.string.collect_cross_border_e_commerce),
            getString(ResR.string.collect_discount_promotion),
            getString(ResR.string.explain_video),
            getString(ResR.string.speak_video),
            getString(ResR.string.collect_other)
        )
    }

    private fun getNoSatisfied(): List<String> {
        return arrayListOf(
            getString(ResR.string.translate_dub_effect),
            getString(ResR.string.video_speed_effect),
            getString(ResR.string.translate_result_content),
            getString(ResR.string.translate_subtitle_effect),
            getString(ResR.string.collect_other)
        )
    }

    /**
     * Builds one checkable chip per label in list and adds it to fbLayout; taps update
     * selectedList by label text, so matching relies on labels within a group being distinct.
     */
    private fun addView(
        list: List<String>,
        fbLayout: FlexboxLayout,
        selectedList: MutableList<String>,
        etView: EditText,
    ) {
        list.forEach {
            val view = CheckedTextView(this).apply {
                text = it
                OptHelper.setBackground(this, ContextCompat.getDrawable(context, R.drawable.bg_item_feedback))
                setOnClickListener {
                    // The new state is computed first and applied last; checkSubmitBtn reads only
                    // the lists, so it already sees the updated selection.
                    val newChecked = !isChecked
                    if (newChecked) {
                        selectedList.add(text.toString())
                    } else {
                        selectedList.remove(text.toString())
                    }
                    // The group's "other" box is shown only while "other" is among its selected
                    // labels, and hidden again when it is unchecked.
                    etView.isVisible =
                        selectedList.contains(getString(ResR.string.collect_other))
                    checkSubmitBtn()
                    isChecked = newChecked
                }
            }
            // Chips use the same accent colour when pressed or checked and this theme colour
            // otherwise.
            val unCheckTextColor = resources.getColor(R.color.darkTextIconPrimary)
            val textColor =
                DrawableCreator.Builder().setPressedTextColor(Color.parseColor("#FF6940"))
                    .setCheckedTextColor(Color.parseColor("#FF6940"))
                    .setUnPressedTextColor(unCheckTextColor)
                    .buildTextColor()
            with(view) {
                isSingleLine = true
                setPadding(12.getDp(), 10.getDp(), 12.getDp(), 10.getDp())
                textSize = 12f
                setTextColor(textColor)
                isClickable = true
                layoutParams = FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(8.getDp(), 12.getDp(), 0, 0)
                }
            }
            fbLayout.addView(view)
        }

    }

    /**
     * Example: types = [other] with blank type text disables Submit; types = [product
     * introduction, other] with blank text enables it, because "other" is no longer the only
     * choice. Either list being empty also disables it.
     */
    private fun checkSubmitBtn() {
        with(getBinding()) {
            if (selectedTypeList.isNotEmpty() && selectedNoSatisfiedList.isNotEmpty()) {
                val other = getString(ResR.string.collect_other)
                // Text is trimmed, so whitespace alone does not count as an "other" answer.
                if (selectedTypeList.size == 1 && selectedTypeList.first() == other && etType.text.toString()
                        .trim().isEmpty()
                ) {
                    btnSubmit.isEnabled = false
                    return
                }
                if (selectedNoSatisfiedList.size == 1 && selectedNoSatisfiedList.first() == other && etNoSatisfied.text.toString()
                        .trim().isEmpty()
                ) {
                    btnSubmit.isEnabled = false
                    return
                }
                btnSubmit.isEnabled = true
            } else {
                btnSubmit.isEnabled = false
            }
        }
    }

    private fun submitClick() {
        // Taps that ClickUtils reports as too fast are ignored, so one quick double tap does not
        // report twice or finish twice.
        if (ClickUtils.isFastClick()) return
        // The getters remove "other" from the selection lists, so this log call already changes
        // them before the tracking call; the second calls return the same strings because "other"
        // stays gone and the box visibility is unchanged.
        AppLog.debug("AIVideoTranslateFeedbackActivity", "getVideoTypes: ${getVideoTypes()} getVideoNoSatisfied: ${getVideoNoSatisfied()} getAdvice: ${getAdvice()}")
        TrackCommon.aiTranslationFeedback(getVideoTypes(),getVideoNoSatisfied(),getAdvice())
        showToast(ResR.string.collect_submit_success)
        finish()
    }

    // Joins the selected items, replacing "other" with the text typed for it
    private fun getVideoNoSatisfied(): String {
        // Removing the "other" label means its typed text replaces it instead of the label being
        // sent; example: [speed, other] with text "lag" gives "speed,lag".
        selectedNoSatisfiedList.remove(getString(ResR.string.collect_other))
        var arrayStr = selectedNoSatisfiedList.joinToString(",")
        var otherStr = getBinding().etNoSatisfied.text.toString().trim()
        // Typed text is used only while its box is visible, so text left in a box after "other"
        // was unchecked is dropped.
        if (otherStr.isNotEmpty() && getBinding().etNoSatisfied.isVisible) {
            arrayStr = if (arrayStr.isEmpty()) otherStr else "$arrayStr,$otherStr"
        }
        return arrayStr
    }

    private fun getAdvice(): String {
        // Returns an empty string rather than null when the box has no text.
        return getBinding().etProductSuggestion.text?.toString()?.trim() ?: ""
    }

    // Joins the selected types, replacing "other" with the text typed for it
    private fun getVideoTypes(): String {
        // Same as getVideoNoSatisfied for the type group; example: only "other" with text "vlog"
        // gives "vlog", and with blank text gives "".
        selectedTypeList.remove(getString(ResR.string.collect_other))
        var arrayStr = selectedTypeList.joinToString(",")
        var otherStr = getBinding().etType.text.toString().trim()
        if (otherStr.isNotEmpty() && getBinding().etType.isVisible) {
            arrayStr = if (arrayStr.isEmpty()) otherStr else "$arrayStr,$otherStr"
        }
        return arrayStr
    }
}
