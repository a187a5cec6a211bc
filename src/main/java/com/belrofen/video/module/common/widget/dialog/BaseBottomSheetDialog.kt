package com.belrofen.video.module.common.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.belrofen.video.module.common.base.view.ViewProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet base: the content comes from the view provider set at construction, then
 * onInitialize runs once the views exist. [canceled] lets back and outside taps close it,
 * [isCanSlideClose] lets a swipe down close it, and a [maxHeight] above 0 caps its height in px.
 */
open class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    private var viewProvider: ViewProvider? = null

    open val canceled: Boolean
        get() = true

    open val isCanSlideClose: Boolean
        get() = true

    open val maxHeight: Int
        get() = 0

    fun setViewProvider(viewProvider: ViewProvider?) {
        this.viewProvider = viewProvider
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        viewProvider?.get(inflater, container, false) ?: super.onCreateView(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = canceled
        onInitialize()
    }

    override fun onStart() {
        super.onStart()
        val sheet = (dialog as? BottomSheetDialog)
            ?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        if (maxHeight > 0) sheet.post {
            if (sheet.height > maxHeight) sheet.layoutParams = sheet.layoutParams.apply { height = maxHeight }
        }
        BottomSheetBehavior.from(sheet).apply {
            isDraggable = isCanSlideClose
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    open fun onInitialize() = Unit
}
