package com.belrofen.video.module.common.helper.uistate

import android.os.Handler
import android.os.Looper

/**
 * Switches a page between its loading (0), failure (1), content (2) and empty (3) states by
 * running the callback set for the state, on [handler]'s thread.
 */
class UIStateHelper(private val handler: Handler = Handler(Looper.getMainLooper())) {

    private var loadingCallback: (() -> Unit)? = null
    private var failureCallback: (() -> Unit)? = null
    private var successCallback: (() -> Unit)? = null
    private var emptyCallback: (() -> Unit)? = null

    fun setLoadingCallback(callback: () -> Unit) {
        loadingCallback = callback
    }

    fun setFailureCallback(callback: () -> Unit) {
        failureCallback = callback
    }

    fun setSuccessCallback(callback: () -> Unit) {
        successCallback = callback
    }

    fun setEmptyCallback(callback: () -> Unit) {
        emptyCallback = callback
    }

    /** Drops the callbacks: later state switches do nothing. */
    fun dispose() {
        loadingCallback = null
        failureCallback = null
        successCallback = null
        emptyCallback = null
    }

    fun switchState(state: Int) {
        val callback = when (state) {
            UIStateView.STATE_LOADING -> loadingCallback
            UIStateView.STATE_NET_ERROR -> failureCallback
            UIStateView.STATE_CONTENT -> successCallback
            UIStateView.STATE_EMPTY -> emptyCallback
            else -> null
        } ?: return
        if (handler.looper.isCurrentThread) callback() else handler.post(callback)
    }
}
