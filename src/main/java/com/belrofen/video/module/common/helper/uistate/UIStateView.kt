/*
 * A FrameLayout that covers a page with one of four states and toggles the page's own view. The
 * attribute texts and icons are read once in init. switchState records the state and sets the
 * visibility of the attached content, this view, the spinner and the message box. showMessage
 * fills the icon, text and button for the error and empty states. The one button serves both of
 * these states, and a click is routed by the current state to the retry or empty callback.
 */
package com.belrofen.video.module.common.helper.uistate

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.belrofen.video.module.common.R

/**
 * Shows one state of a page over its content: [STATE_LOADING] a spinner, [STATE_NET_ERROR] the network
 * error message with a retry button, [STATE_CONTENT] nothing (the view hides itself and shows the view
 * given to [attachView]), [STATE_EMPTY] the empty message with its button. Texts and icons come from the
 * emptyText/emptyIcon/emptyBtnText and netErrorText/netErrorIcon/netErrorRetryText attributes.
 */
class UIStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * UIStateHelper maps the same numbers to its callbacks, so these values must stay in step
         * with it.
         */
        const val STATE_LOADING = 0
        const val STATE_NET_ERROR = 1
        const val STATE_CONTENT = 2
        const val STATE_EMPTY = 3
    }

    private val loadingView = ProgressBar(context).apply { isIndeterminate = true }
    private val messageBox = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }
    private val iconView = ImageView(context)
    private val messageView = TextView(context).apply { gravity = Gravity.CENTER }
    private val actionView = TextView(context).apply { gravity = Gravity.CENTER }

    /**
     * The empty texts and icon may be null. The network error texts fall back to string resources,
     * so they are never null.
     */
    private val emptyText: CharSequence?
    private val emptyIcon: android.graphics.drawable.Drawable?
    private val emptyBtnText: CharSequence?
    private val netErrorText: CharSequence
    private val netErrorIcon: android.graphics.drawable.Drawable?
    private val netErrorRetryText: CharSequence

    private var contentView: View? = null
    private var onRetryClick: (() -> Unit)? = null
    private var onEmptyClick: (() -> Unit)? = null

    /** The state last passed to [switchState], -1 before the first. */
    var state: Int = -1
        private set

    init {
        // All attributes are read here, once; changing them later needs a new view.
        val a = context.obtainStyledAttributes(attrs, R.styleable.UIStateView)
        emptyText = a.getText(R.styleable.UIStateView_emptyText)
        emptyIcon = a.getDrawable(R.styleable.UIStateView_emptyIcon)
        emptyBtnText = a.getText(R.styleable.UIStateView_emptyBtnText)
        netErrorText = a.getText(R.styleable.UIStateView_netErrorText)
            ?: context.getString(com.belrofen.video.module.res.R.string.net_error)
        netErrorIcon = a.getDrawable(R.styleable.UIStateView_netErrorIcon)
        netErrorRetryText = a.getText(R.styleable.UIStateView_netErrorRetryText) ?: context.getString(com.belrofen.video.module.res.R.string.ui_state_retry)
        a.recycle()

        messageBox.addView(iconView)
        messageBox.addView(messageView)
        messageBox.addView(actionView)
        addView(loadingView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(messageBox, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Clicks in any other state do nothing, and a callback that hasn't been set is skipped.
        actionView.setOnClickListener {
            when (state) {
                STATE_NET_ERROR -> onRetryClick?.invoke()
                STATE_EMPTY -> onEmptyClick?.invoke()
            }
        }
        // Until the first switchState, the spinner and the message box are hidden but the view
        // itself stays visible, and state is -1.
        loadingView.visibility = GONE
        messageBox.visibility = GONE
    }

    /** The page content, shown only in [STATE_CONTENT]. */
    fun attachView(view: View) {
        contentView = view
        // Attaching after a switch gives the content the right visibility for the current state;
        // before any switch (state -1) it is hidden.
        contentView?.visibility = if (state == STATE_CONTENT) VISIBLE else GONE
    }

    fun setOnRetryClickListener(block: () -> Unit) {
        onRetryClick = block
    }

    fun setOnEmptyClickListener(block: () -> Unit) {
        onEmptyClick = block
    }

    fun switchState(newState: Int) {
        state = newState
        // The content and this view are always opposite: in STATE_CONTENT the content shows and
        // this view is GONE, and in every other state it's the other way round.
        contentView?.visibility = if (newState == STATE_CONTENT) VISIBLE else GONE
        visibility = if (newState == STATE_CONTENT) GONE else VISIBLE
        loadingView.visibility = if (newState == STATE_LOADING) VISIBLE else GONE
        // An unknown number such as 7 leaves this view visible but blank, with both the spinner
        // and the message box hidden.
        when (newState) {
            STATE_NET_ERROR -> showMessage(netErrorIcon, netErrorText, netErrorRetryText)
            STATE_EMPTY -> showMessage(emptyIcon, emptyText, emptyBtnText)
            else -> messageBox.visibility = GONE
        }
    }

    private fun showMessage(icon: android.graphics.drawable.Drawable?, text: CharSequence?, action: CharSequence?) {
        messageBox.visibility = VISIBLE
        iconView.setImageDrawable(icon)
        // A missing icon is taken out of the layout rather than left as empty space.
        iconView.visibility = if (icon == null) GONE else VISIBLE
        messageView.text = text
        actionView.text = action
        // With no button text the button is hidden, so an empty state without emptyBtnText offers
        // no way to reach onEmptyClick.
        actionView.visibility = if (action.isNullOrEmpty()) GONE else VISIBLE
    }
}
