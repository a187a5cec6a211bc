package com.belrofen.video.module.common.widget.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.belrofen.video.module.common.base.BaseActivity
import com.ws.libs.utils.runOnMainThread

/**
 * Lets a view model drive the loading dialog of the screen that observes it: the view model calls
 * showLoading/hideLoading (from any thread), the screen calls observer(this) once and its
 * BaseActivity dialog follows. The last state is replayed to a new observer, so a recreated screen
 * shows the dialog again while the work is still running.
 */
class LoadingObserver {

    private class State(
        val show: Boolean,
        val message: String = "",
        val cancelable: Boolean = false,
        val onCloseClick: (() -> Unit)? = null,
        val onBackPress: (() -> Unit)? = null
    )

    /** The dialog asked for last, kept to change its hooks while it shows. */
    private var last = State(false)

    private val state = MutableLiveData<State>()

    /**
     * Set at once by showLoading/hideLoading, before the observing screen has caught up.
     */
    @Volatile
    var isShowing: Boolean = false
        private set

    /**
     * A non-null onCloseClick adds the dialog's close button, which closes the dialog and then runs
     * it. cancelable lets the back key close the dialog.
     */
    fun showLoading(
        message: String = "",
        cancelable: Boolean = false,
        onCloseClick: (() -> Unit)? = null
    ) {
        isShowing = true
        emit(State(true, message, cancelable, onCloseClick, last.onBackPress))
    }

    /** Replaces what the close button of the dialog shown now runs. */
    fun setOnCloseClick(onCloseClick: (() -> Unit)?) {
        if (isShowing) emit(State(true, last.message, last.cancelable, onCloseClick, last.onBackPress))
    }

    /** What the back key runs after closing the dialog (null: nothing more); kept for later dialogs. */
    fun setOnBackPress(onBackPress: (() -> Unit)?) {
        emit(State(last.show, last.message, last.cancelable, last.onCloseClick, onBackPress))
    }

    fun hideLoading() {
        isShowing = false
        emit(State(false, onBackPress = last.onBackPress))
    }

    /**
     * owner is a BaseActivity, or a Fragment hosted by one; any other owner is ignored.
     */
    fun observer(owner: LifecycleOwner) {
        state.observe(owner) { state ->
            val activity = (owner as? BaseActivity)
                ?: ((owner as? Fragment)?.activity as? BaseActivity)
                ?: return@observe
            if (state.show) {
                activity.showLoading(
                    text = state.message,
                    isShowClose = state.onCloseClick != null,
                    onCloseClick = state.onCloseClick?.let { close ->
                        {
                            hideLoading()
                            close()
                        }
                    },
                    isCancelAble = state.cancelable
                )
                activity.setLoadingOnBackPress(state.onBackPress)
            } else {
                activity.hideLoading()
            }
        }
    }

    private fun emit(value: State) {
        last = value
        runOnMainThread { state.value = value }
    }
}
