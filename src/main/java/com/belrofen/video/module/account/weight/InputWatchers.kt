package com.belrofen.video.module.account.weight

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.belrofen.video.module.res.R

/**
 * Shows [cleanBtn] (made invisible otherwise) while the field has text; tapping it empties the
 * field and keeps the focus in it.
 */
fun EditText.watchCleanBtn(cleanBtn: View) {
    val update = { cleanBtn.visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE }
    cleanBtn.contentDescription = context.getString(R.string.account_clear_input)
    cleanBtn.setOnClickListener {
        setText("")
        requestFocus()
    }
    addTextChangedListener(AfterTextWatcher { update() })
    update()
}

/**
 * Makes the field a password field, masked at first, and turns [passwordBtn] into the show/hide
 * toggle: its icon shows the current state (isSelected is true while the password is shown).
 * The cursor and selection stay where they were when toggling.
 */
fun EditText.watchPasswordBtn(passwordBtn: ImageView) {
    // A password input type switches to a monospace face; the field keeps its own.
    val face = typeface
    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    typeface = face
    var shown = false
    val render = {
        val start = selectionStart
        val end = selectionEnd
        transformationMethod = if (shown) {
            HideReturnsTransformationMethod.getInstance()
        } else {
            PasswordTransformationMethod.getInstance()
        }
        val length = text?.length ?: 0
        if (start in 0..length && end in 0..length) setSelection(start, end)
        passwordBtn.isSelected = shown
        passwordBtn.setImageResource(
            if (shown) R.drawable.account_ic_password_visible else R.drawable.account_ic_password_hidden
        )
        passwordBtn.contentDescription = context.getString(
            if (shown) R.string.account_hide_password else R.string.account_show_password
        )
    }
    passwordBtn.visibility = View.VISIBLE
    passwordBtn.setOnClickListener {
        shown = !shown
        render()
    }
    render()
}

/**
 * Enables [button] only while this (e-mail) field and [passwordEdit] both have text; blank
 * e-mails (only spaces) count as empty. Format checks happen when the button is pressed.
 */
fun EditText.watchRegisterEditEnable(passwordEdit: EditText, button: View) {
    val update = {
        button.isEnabled = !text?.toString().isNullOrBlank() && !passwordEdit.text.isNullOrEmpty()
    }
    addTextChangedListener(AfterTextWatcher { update() })
    passwordEdit.addTextChangedListener(AfterTextWatcher { update() })
    update()
}

/**
 * Enables [button] only while the field holds at least [minLength] characters (1 by default:
 * enabled as soon as anything is typed).
 */
fun EditText.watchEditTextLengthForEnable(button: View, minLength: Int = 1) {
    val update = { button.isEnabled = (text?.length ?: 0) >= minLength }
    addTextChangedListener(AfterTextWatcher { update() })
    update()
}

/** A TextWatcher that only reacts after the text changed. */
private class AfterTextWatcher(private val onChanged: (Editable?) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        onChanged(s)
    }
}
