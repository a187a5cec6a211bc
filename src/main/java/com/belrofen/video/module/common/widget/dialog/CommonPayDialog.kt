package com.belrofen.video.module.common.widget.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.belrofen.video.module.common.account.SkuDetailsData

/**
 * The mainland pay sheet: the SKU with its price and the pay apps (WeChat, Alipay). Neither pay SDK is
 * in this build, so choosing one ends unpaid (result false); closing the sheet reports nothing (null).
 */
class CommonPayDialog : DialogFragment() {
    private var resultCallback: ((Boolean?) -> Unit)? = null
    private var dismissCallback: (() -> Unit)? = null

    fun setResultCallback(callback: ((Boolean?) -> Unit)?) {
        resultCallback = callback
    }

    fun setDlgDismissCallback(callback: (() -> Unit)?) {
        dismissCallback = callback
    }

    /** Whether the dialog is polling the server for an order's result; it places no order to poll. */
    fun isStartPoll(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val sku = requireArguments().getSerializable(ARG_SKU) as SkuDetailsData
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = "${sku.title} ${sku.googlePrice ?: "¥${sku.price ?: ""}"}" })
            listOf("WeChat", "Alipay").forEach { app ->
                addView(Button(context).apply {
                    text = app
                    setOnClickListener { resultCallback?.invoke(false) }
                })
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    companion object {
        private const val ARG_SKU = "ARG_SKU"

        fun create(skuDetailsData: SkuDetailsData, enterType: Int, payMethod: Int, sourcePage: Int? = null) =
            CommonPayDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_SKU, skuDetailsData)
                    putInt("ENTER_TYPE", enterType)
                    putInt("PAY_METHOD", payMethod)
                    sourcePage?.let { putInt("SOURCE_PAGE", it) }
                }
            }
    }
}
