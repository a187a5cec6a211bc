package com.belrofen.video.module.pay

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.belrofen.video.module.pay.databinding.ActivityFuelPackBinding

/**
 * The packs a member can add (the Pro screen's "add package"): the space pack (SpacePackFragment),
 * given this dialog's ENTER_TYPE and SOURCE_PAGE arguments.
 */
class FuelPackFragmentDialog : DialogFragment() {
    private var onShow: (() -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null

    fun setOnShowListener(listener: () -> Unit) {
        onShow = listener
    }

    fun setOnDismissListener(listener: () -> Unit) {
        onDismiss = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ActivityFuelPackBinding.inflate(inflater, container, false)
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.tvRefuelingSpace.isSelected = true
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(binding.flLayout.id, SpacePackFragment().apply { arguments = this@FuelPackFragmentDialog.arguments })
                .commit()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The packs take the window's width (a dialog's window otherwise wraps them to a strip).
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        onShow?.invoke()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }
}
