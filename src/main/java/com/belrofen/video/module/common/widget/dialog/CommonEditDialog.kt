/*
 * Shows a dialog with a text field, a length counter, a confirm button and a close icon. Callers
 * build it through create, which stores the title, preset text and confirm label in private
 * fields. initView reads those fields and limitNumber when the view is set up, so they must be set
 * before then. onYesClick may be assigned before or after setup, and dismissing hides the soft
 * keyboard before closing.
 */
package com.belrofen.video.module.common.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.belrofen.video.module.common.base.BaseDialog
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.databinding.DialogCommonEditBinding
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.extensions.removeUnderlineSpan
import com.belrofen.video.module.common.utils.EmojiFilter
import com.belrofen.video.module.res.R
import com.ws.libs.utils.dp
import com.ws.libs.utils.KeyboardUtils

class CommonEditDialog(context: Context) : BaseDialog(context) {

    private val provider = ViewBindingProvider(DialogCommonEditBinding::class.java)
    private val binding: DialogCommonEditBinding by provider

    private var mTitle: String = ""
    private var mYesText: String = ""
    private var mEditText: String = ""

    /**
     * Once isCreated is true, the setter binds a listener that calls the new value directly.
     * Before that it only stores the field, which initView's listener reads at click time.
     */
    var onYesClick: (() -> Unit)? = null
        set(value) {
            if (isCreated) {
                binding.btnYes.setOnClickListener {
                    value?.invoke()
                }
            }
            field = value
        }

    /**
     * Used as the EmojiFilter argument and as the counter denominator. It is read only in
     * initView, so later changes do not reach the filter.
     */
    var limitNumber = 20

    init {
        setViewProvider(provider)
    }

    val editText get() = binding.etTop

    override fun dismiss() {
        // The keyboard is hidden through the field before super.dismiss closes the dialog.
        KeyboardUtils.hideSoftInput(binding.etTop)
        super.dismiss()
    }

    @SuppressLint("SetTextI18n")
    override fun initView() = binding.run {
        setCanceledOnTouchOutside(false)
        window?.run {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.CENTER)
        }

        // The cast requires root to already carry MarginLayoutParams. The 48dp margins inset the
        // content inside the full-width window.
        root.layoutParams = (root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = 48.dp
            marginEnd = 48.dp
        }

        tvTitle.text = mTitle
        // An empty title hides the title view entirely.
        tvTitle.isVisible = mTitle.isNotEmpty()

        etTop.filters = arrayOf<InputFilter>(EmojiFilter(limitNumber))
        removeUnderlineSpan(etTop)

        // Updates the length counter and only enables the confirm button for non-blank input
        etTop.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // With limitNumber 20 and 20 characters entered, the counter reads "20/20" and
                // switches to the warning colour. Below the limit it uses the other colour.
                tvEtText.text = "${binding.etTop.text.length}/$limitNumber"
                tvEtText.setTextColor(if (binding.etTop.text.length >= limitNumber) 0xFFF15555.toInt() else 0x8FFFFFFF.toInt())
                // Input such as three spaces trims to empty, so the confirm button stays disabled.
                btnYes.isEnabled = etTop.text.trim().isNotEmpty()
            }
        })

        // The text is set after the watcher is registered, so the counter and button state reflect
        // the preset text at once. In the reverse order they would stay unset until the first
        // edit.
        etTop.setText(mEditText)
        // The keyboard is requested 100 ms later by posting to the field rather than during setup.
        etTop.postDelayed({
            KeyboardUtils.showSoftInput(etTop)
        }, 100)
        // Puts the cursor at the end. setSelection throws when the index exceeds the field's
        // current length, and the catch only prints the stack trace.
        if (mEditText.isNotEmpty()) {
            try {
                etTop.setSelection(mEditText.length)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        btnYes.text = mYesText
        // The lambda reads onYesClick at click time, so a later assignment still takes effect.
        btnYes.setOnClickListener {
            onYesClick?.invoke()
        }

        ivClose.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        /**
         * yesText defaults to the R.string.sure resource.
         */
        fun create(
            context: Context,
            title: String,
            editText: String,
            yesText: String = getStr(R.string.sure)
        ): CommonEditDialog {
            return CommonEditDialog(context).apply {
                mTitle = title
                mYesText = yesText
                mEditText = editText
            }
        }
    }

}
