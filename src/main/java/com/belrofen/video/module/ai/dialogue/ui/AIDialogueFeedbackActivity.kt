/*
 * Shows a feedback form where the user toggles predefined feedback-type chips, can type a custom
 * type and writes free-text advice, then sends these to tracking. initView wires the listeners and
 * builds the chips from getTypeList through addView. Every chip tap updates the shared
 * selectedTypes list, shows or hides the custom-type field for the label8 option, and re-runs
 * checkSubmitBtn. On submit, getVideoTypes merges the chosen labels with the custom text into one
 * comma-separated string, TrackCommon receives it with the advice, a toast is shown and the
 * activity finishes.
 */
package com.belrofen.video.module.ai.dialogue.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.flexbox.FlexboxLayout
import com.noober.background.drawable.DrawableCreator
import com.belrofen.video.module.ai.dialogue.databinding.ActivityAiDialogueFeedbackBinding
import com.belrofen.video.module.common.R
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.extensions.afterTextChange
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.extensions.toImmersive
import com.belrofen.video.module.common.opt.OptHelper
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.common.utils.EmojiFilter
import com.ws.libs.utils.ClickUtils
import com.ws.libs.utils.KeyboardUtils
import com.ws.libs.utils.getDp

class AIDialogueFeedbackActivity : BaseActivity() {
    private val bindingProvider = ViewBindingProvider(ActivityAiDialogueFeedbackBinding::class.java)
    /**
     * Delegates to bindingProvider, which init hands to BaseActivity through setViewProvider.
     */
    private val binding: ActivityAiDialogueFeedbackBinding by bindingProvider

    init {
        setViewProvider(bindingProvider)
    }

    companion object {
        /**
         * Character limit for the advice field, shared by the EmojiFilter and the "n / 300"
         * counter.
         */
        private const val SUGGESTION_LIMIT = 300
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, AIDialogueFeedbackActivity::class.java))
        }
    }

    /**
     * Adds one CheckedTextView chip per label, in list order. Each chip flips its own checked
     * state in its click listener, because CheckedTextView does not toggle itself on click.
     */
    private fun addView(list: List<String>, container: FlexboxLayout, selectedList: MutableList<String>, editText: EditText) {
        for (s in list) {
            val view = CheckedTextView(this)
            view.text = s
            OptHelper.setBackground(view, ContextCompat.getDrawable(this, R.drawable.bg_item_feedback))
            view.setOnClickListener {
                // New state is the inverse of the current one. selectedList is the same list as
                // selectedTypes, so this add or remove is what checkSubmitBtn and getVideoTypes
                // read.
                val checked = view.isChecked.not()
                if (checked) {
                    selectedList.add(s)
                } else {
                    selectedList.remove(s)
                }
                // Hiding the custom-type field does not clear its text. getVideoTypes ignores that
                // text unless label8 is still selected.
                editText.isVisible = selectedList.contains(getString(com.belrofen.video.module.res.R.string.suggestion_for_products_label8))
                checkSubmitBtn()
                view.isChecked = checked
            }
            // Pressed or checked chips use the accent colour, and unpressed ones use the primary
            // dark text colour.
            val tColors: ColorStateList = DrawableCreator.Builder()
                .setPressedTextColor(Color.parseColor("#FF6940"))
                .setCheckedTextColor(Color.parseColor("#FF6940"))
                .setUnPressedTextColor(resources.getColor(R.color.darkTextIconPrimary))
                .buildTextColor()
            view.isSingleLine = true
            view.setPadding(12.getDp(), 10.getDp(), 12.getDp(), 10.getDp())
            view.textSize = 12f
            view.setTextColor(tColors)
            view.isClickable = true
            val lp = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setMargins(8.getDp(),12.getDp(),0,0)
            }
            view.layoutParams = lp
            container.addView(view)
        }
    }

    /**
     * With no selection the button is disabled. If label8 is the only selection, the custom text
     * must be non-blank: label8 alone with "  " gives disabled, and with "A" gives enabled. Any
     * other label in the selection enables the button whatever the custom text is.
     */
    private fun checkSubmitBtn() {
        if (selectedTypes.isEmpty()) {
            binding.btnSubmit.isEnabled = false
        } else {
            if (selectedTypes.size == 1 && selectedTypes.first() == getString(com.belrofen.video.module.res.R.string.suggestion_for_products_label8)) {
                if (binding.etType.text.toString().trim().isEmpty()) {
                    binding.btnSubmit.isEnabled = false
                } else {
                    binding.btnSubmit.isEnabled = true
                }
            } else {
                binding.btnSubmit.isEnabled = true
            }
        }
    }

    private fun getAdvice(): String {
        // Returns the trimmed advice, or an empty string when the text is null.
        return binding.etProductSuggestion.text?.toString()?.trim() ?: ""
    }

    /**
     * The order here is the chip display order, with label8 added last.
     */
    private fun getTypeList(): MutableList<String> {
        val list = arrayListOf<String>()
        list.add(getString(com.belrofen.video.module.res.R.string.suggestion_for_products_label1))
        list.add(getString(com.belrofen.video.module.res.R.string.suggestion_for_products_label2))
        list.add(getString(com.belrofen.video.module.res.R.string.suggestion_for_products_label3))
        list.add(getString(com.belrofen.video.module.res.R.string.suggestion_for_products_label4))
        list.add(getString(com.belrofen.video.module.res.R.string.suggestion_for_products_label5))
        list.add(getString(com.belrofen.video.module.res.R.string.suggestion_for_products_label6))
        list.add(getString(com.belrofen.video.module.res.R.string.suggestion_for_products_label7))
        list.add(getString(com.belrofen.video.module.res.R.string.suggestion_for_products_label8))
        return list
    }

    /**
     * Labels in the order they were tapped, filled by the chip listeners created in addView.
     */
    private val selectedTypes: MutableList<String> = mutableListOf()

    private fun getVideoTypes(): String {
        // Removes label8 from selectedTypes and records whether it was present. Because this
        // changes the list, it runs once per submit, just before finish.
        val otherSelected = selectedTypes.remove(getString(com.belrofen.video.module.res.R.string.suggestion_for_products_label8))
        //选中的类型标签
        var types = selectedTypes.joinToString(",")
        //其他输入框文字
        val otherText = binding.etType.text.toString().trim()
        // label1 with label8 and "X" gives "label1,X". Only label8 with "X" gives "X". label8 with
        // blank text is simply dropped.
        if (otherSelected && otherText.isNotEmpty()) {
            types = if (types.isEmpty()) otherText else "$types,${otherText}"
        }
        return types
    }

    private fun submitClick() {
        // A tap reported as a fast click returns early, so nothing is tracked or shown for it.
        if (ClickUtils.isFastClick()) {
            return
        }
        // getVideoTypes is evaluated before getAdvice, in argument order.
        TrackCommon.aiVideoFeedback(getVideoTypes(), getAdvice())
        showToast(com.belrofen.video.module.res.R.string.collect_submit_success)
        finish()
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun initView() {
        toImmersive()
        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.btnSubmit.setOnClickListener {
            submitClick()
        }
        // Editing the custom text can change the button state when label8 is the only selection.
        binding.etType.afterTextChange {
            checkSubmitBtn()
        }
        // 页面空白处收起键盘
        binding.clContainer.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                KeyboardUtils.hideSoftInput(this)
            }
            // Returning false leaves the touch unconsumed, so the container's normal handling
            // still runs.
            false
        }
        binding.etProductSuggestion.filters = arrayOf(EmojiFilter(SUGGESTION_LIMIT))
        binding.etProductSuggestion.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // 手指触摸输入框时，禁止父容器拦截事件
                    v.parent.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // 手指离开输入框时，允许父容器拦截事件
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false keeps the EditText's own touch handling, such as cursor placement
            // and scrolling.
            false
        }
        binding.etProductSuggestion.afterTextChange {
            // Once the text exceeds the limit, the counter keeps its previous value. For example,
            // 12 characters show "12 / 300".
            if (it.length <= SUGGESTION_LIMIT) {
                binding.tvSuggestionLimit.text = "${it.length} / $SUGGESTION_LIMIT"
            }
        }
        val list = getTypeList()
        // The chips are built once, into fbLType, and share selectedTypes and etType with the rest
        // of the screen.
        addView(list, binding.fbLType, selectedTypes, binding.etType)
    }

    override fun initObserve() {
    }

}
