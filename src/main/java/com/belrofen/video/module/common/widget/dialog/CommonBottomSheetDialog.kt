/*
 * Builds a bottom-anchored action sheet with up to four text rows (Top, Mid, Bottom, Cancel), and
 * each row is shown only when it has been registered. Callers fill the entries map through
 * setTextAndListener, and initView later reads that map once to reveal the matching views, set
 * their text and wire their clicks. Click handlers look the entry up again at click time, so a
 * listener replaced after initView takes effect, while new text or a newly added type does not.
 */
package com.belrofen.video.module.common.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.belrofen.video.module.common.base.BaseDialog
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.databinding.DialogBottomSheetBinding
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.res.R
import java.io.Serializable

class CommonBottomSheetDialog(context: Context) : BaseDialog(context) {
    companion object {
        /**
         * The factory pre-registers a Cancel row that dismisses the dialog; plain construction
         * leaves every row hidden until it is set.
         */
        fun create(context: Context): CommonBottomSheetDialog {
            val dlg = CommonBottomSheetDialog(context)
            dlg.setCancelCloseDlg()
            return dlg
        }
    }

    /**
     * The binding's provider is handed to the base class through setViewProvider as soon as the
     * delegate is built.
     */
    private val binding by ViewBindingProvider(DialogBottomSheetBinding::class.java).also { setViewProvider(it) }

    /**
     * Keyed by row type, so setting the same type twice keeps only the last text and listener.
     */
    private var entries: MutableMap<Type, TypeValues> = mutableMapOf()

    enum class Type {
        Top, Mid, Bottom, Cancel
    }

    data class TypeValues(val text: String, val listener: OnClickedListener) : Serializable

    interface OnClickedListener {
        /**
         * The default does nothing, so an implementation that does not override it gives a row
         * whose taps have no effect.
         */
        fun onClicked() {}
    }

    override fun initView() {
        super.initView()
        for (type in entries.keys) {
            when (type) {
                Type.Top -> {
                    binding.tvTop.visibility = View.VISIBLE
                    binding.tvTop.text = entries[type]?.text
                    binding.tvTop.setOnClickListener {
                        entries[type]?.listener?.onClicked()
                    }
                }

                Type.Mid -> {
                    binding.tvMid.visibility = View.VISIBLE
                    binding.tvMid.text = entries[type]?.text
                    binding.tvMid.setOnClickListener {
                        entries[type]?.listener?.onClicked()
                    }
                }

                Type.Bottom -> {
                    binding.tvBottom.visibility = View.VISIBLE
                    binding.tvBottom.text = entries[type]?.text
                    binding.tvBottom.setOnClickListener {
                        entries[type]?.listener?.onClicked()
                    }
                }

                Type.Cancel -> {
                    binding.tvCancel.visibility = View.VISIBLE
                    // The Cancel row also shows the vSpace view, which stays hidden when no Cancel
                    // entry exists.
                    binding.vSpace.visibility = View.VISIBLE
                    binding.tvCancel.text = entries[type]?.text
                    binding.tvCancel.setOnClickListener {
                        entries[type]?.listener?.onClicked()
                    }
                }
            }
        }
        // Full width and bottom gravity keep the sheet pinned to the screen's lower edge.
        window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
    }

    fun setCancelCloseDlg() {
        setTextAndListener(Type.Cancel, getStr(R.string.cancel), object : OnClickedListener {
            override fun onClicked() {
                dismiss()
            }
        })
    }

    fun setTextAndListener(type: Type, text: String, listener: OnClickedListener) {
        entries[type] = TypeValues(text, listener)
    }
}
