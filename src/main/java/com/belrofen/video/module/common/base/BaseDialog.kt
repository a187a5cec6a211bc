package com.belrofen.video.module.common.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.belrofen.video.module.common.base.view.ViewProvider

/**
 * Dialog base: the content comes from the view provider set before the dialog is first shown,
 * then initView runs once the views exist.
 */
open class BaseDialog(context: Context, themeResId: Int = 0) : Dialog(context, themeResId) {

    private var viewProvider: ViewProvider? = null

    var isCreated = false
        private set

    fun setViewProvider(viewProvider: ViewProvider?) {
        this.viewProvider = viewProvider
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewProvider?.let {
            setContentView(it.get(layoutInflater, null, false))
        }
        isCreated = true
        initView()
    }

    open fun initView() = Unit

    fun getString(resId: Int): String = context.getString(resId)
}
