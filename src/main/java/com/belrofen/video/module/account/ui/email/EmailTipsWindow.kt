package com.belrofen.video.module.account.ui.email

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrofen.video.i18n.module.account.databinding.ItemEmailBinding
import com.belrofen.video.i18n.module.account.databinding.PopEmailTipsBinding

/**
 * Suggests full e-mail addresses under an e-mail field while the user types: "tom" or "tom@g"
 * offers "tom@gmail.com" and the other common domains that start with what follows the "@".
 * Tapping a suggestion puts it into the field. The popup is not focusable, so typing goes on in
 * the field; it closes when nothing matches, when the field loses focus, when the user touches
 * outside it, and when the activity is destroyed.
 */
class EmailTipsWindow(private val activity: Activity) : PopupWindow(activity) {

    private val binding: PopEmailTipsBinding = PopEmailTipsBinding.inflate(LayoutInflater.from(activity))

    private val adapter = EmailAdapter { email -> select(email) }

    private var editText: EditText? = null

    /** True while a picked suggestion is written into the field, so that change is not answered. */
    private var selecting = false

    init {
        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = false
        isOutsideTouchable = true
        binding.rv.layoutManager = LinearLayoutManager(activity)
        binding.rv.adapter = adapter
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) dismiss()
        })
    }

    /**
     * Watches [editText] and shows the suggestions under it (under its input row when its parent is
     * one) while it has focus. A field that already had a focus listener keeps it.
     */
    fun bindEditText(editText: EditText) {
        this.editText = editText
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (!selecting) refresh(editText)
            }
        })
        val previous = editText.onFocusChangeListener
        editText.setOnFocusChangeListener { v, hasFocus ->
            previous?.onFocusChange(v, hasFocus)
            if (!hasFocus) dismiss()
        }
    }

    private fun refresh(editText: EditText) {
        val list = suggestions(editText.text?.toString().orEmpty())
        if (list.isEmpty() || !editText.hasFocus()) {
            dismiss()
            return
        }
        adapter.submit(list)
        showUnder((editText.parent as? View) ?: editText)
    }

    private fun showUnder(anchor: View) {
        // No window to attach to yet, or any more.
        if (activity.isFinishing || activity.isDestroyed || anchor.windowToken == null) return
        if (isShowing) {
            update(anchor, 0, 0, anchor.width, -1)
        } else {
            width = anchor.width
            showAsDropDown(anchor, 0, 0)
        }
    }

    private fun select(email: String) {
        val editText = editText ?: return
        selecting = true
        try {
            editText.setText(email)
            editText.setSelection(email.length)
        } finally {
            selecting = false
        }
        dismiss()
    }

    companion object {
        /** Domains offered, most common first. */
        val DOMAINS = listOf(
            "gmail.com",
            "yahoo.com",
            "outlook.com",
            "hotmail.com",
            "icloud.com",
            "aol.com",
            "live.com",
            "msn.com",
            "mail.com",
            "protonmail.com",
        )

        /** At most this many suggestions are listed. */
        const val MAX_COUNT = 5

        /**
         * The suggested addresses for [input]: its name part joined to every known domain that
         * starts with the typed domain part, except a domain that is already complete. Empty for
         * empty input, input starting with "@" or holding more than one "@".
         */
        fun suggestions(input: String): List<String> {
            val text = input.trim()
            if (text.isEmpty() || text.startsWith("@") || text.any { it.isWhitespace() }) {
                return emptyList()
            }
            val at = text.indexOf('@')
            if (at != text.lastIndexOf('@')) return emptyList()
            val name = if (at < 0) text else text.substring(0, at)
            val typed = if (at < 0) "" else text.substring(at + 1).lowercase()
            return DOMAINS.asSequence()
                .filter { it.startsWith(typed) && it != typed }
                .take(MAX_COUNT)
                .map { "$name@$it" }
                .toList()
        }
    }

    private class EmailAdapter(
        private val onClick: (String) -> Unit,
    ) : RecyclerView.Adapter<EmailAdapter.Holder>() {

        private val items = ArrayList<String>()

        @SuppressLint("NotifyDataSetChanged")
        fun submit(list: List<String>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val binding = ItemEmailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return Holder(binding)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val email = items[position]
            holder.binding.tvEmail.text = email
            holder.binding.root.setOnClickListener { onClick(email) }
        }

        override fun getItemCount(): Int = items.size

        class Holder(val binding: ItemEmailBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
