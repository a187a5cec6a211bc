/*
 * Shows a small icon next to a hidden bold white time label, and can show a tip bubble anchored
 * below itself. start runs a CountDownTimer that makes the label visible and rewrites it as
 * HH:MM:SS every second. When the timer finishes, the label is hidden and an optional callback
 * runs. The bubble is armed by setShowPop and shown either by a delayed runnable or when the
 * window turns visible. It closes itself after three seconds, and closing it disarms the flag.
 * Detaching removes the pending show, dismisses the bubble and stops the timer.
 */
package com.belrofen.video.module.edit.weight

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible

import com.noober.background.view.BLLinearLayout
import com.belrofen.video.module.edit.R

class TalkingPhotoTimeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BLLinearLayout(context, attrs, defStyleAttr) {

    /**
     * Time label; it stays hidden until start gets a positive duration, and is hidden again on
     * finish, on cancel or on a non-positive start.
     */
    private val tvTime: AppCompatTextView
    private var timer: CountDownTimer? = null
    /**
     * Last bubble created; showTipsBubble builds a new one only when this is null or no longer
     * showing, so repeated calls do not stack popups.
     */
    private var popBubble: PopupWindow? = null
    private var onDismissListener: PopupWindow.OnDismissListener? = null

    init {
        gravity = Gravity.CENTER
        val iconSize =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        val iconView = AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic16_talkingphoto_ticket)
        }
        addView(iconView, LinearLayout.LayoutParams(iconSize, iconSize))
        tvTime = AppCompatTextView(context).apply {
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f)
            typeface = Typeface.DEFAULT_BOLD
        }
        addView(tvTime, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics).toInt()
        })
        tvTime.isVisible = false
        // Consumes clicks on the view
        setOnClickListener { }
    }

    /**
     * Truncates to whole seconds and splits them into hours, minutes and seconds; e.g. 3725000 ms
     * gives 3725 s, shown as 01:02:05. Hours are not capped, so 100 hours or more prints three
     * digits.
     */
    private fun updateText(millisUntilFinished: Long) {
        val seconds = millisUntilFinished / 1000
        tvTime.text =
            String.format("%02d:%02d:%02d", seconds / 60 / 60, (seconds / 60) % 60, seconds % 60)
    }

    /**
     * Shows the bubble each time the window turns visible while armed and this view is visible;
     * otherwise it drops a pending delayed show so it cannot fire while hidden.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (canShowPop && isVisible && visibility == VISIBLE) {
            showTipsBubble()
        } else {
            removeCallbacks(showBubbleRunnable)
        }
    }

    /**
     * Rechecks state when it runs 500 ms after setShowPop, since by then the activity may be
     * finishing, or the view may be hidden or disarmed.
     */
    private val showBubbleRunnable = Runnable {
        val activity = context as? Activity
        if (activity == null || activity.isFinishing || activity.isDestroyed || !canShowPop || !isVisible) {
            return@Runnable
        }
        showTipsBubble()
    }

    /**
     * Any exception is caught by runCatching and returned as a failed Result instead of thrown.
     */
    fun showTipsBubble() = runCatching {
        val currentBubble = popBubble
        if (currentBubble == null || !currentBubble.isShowing) {
            val bubbleView = LayoutInflater.from(context).inflate(R.layout.layout_bubble, this, false)
            val tvText = bubbleView.findViewById<TextView>(R.id.tvBubbleText)
            val bubbleTextBg = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(Color.parseColor("#B8000000"))
                cornerRadius =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics)
            }
            tvText.background = bubbleTextBg

            val window = PopupWindow(
                bubbleView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                isOutsideTouchable = true
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Dismissal disarms the view, so the bubble shows once per setShowPop(true); this
                // also fires when onDetachedFromWindow dismisses it.
                setOnDismissListener {
                    canShowPop = false
                    this@TalkingPhotoTimeView.onDismissListener?.onDismiss()
                }
            }
            val activity = context as? Activity
            // When the context is not a live Activity, the window is built and stored but never
            // shown.
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                window.showAsDropDown(
                    this, 0,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
                )
            }
            // Dismisses whatever popBubble holds three seconds later; if the view is not attached,
            // handler is null, the call throws inside runCatching and popBubble is left unchanged.
            handler.postDelayed({
                runCatching { popBubble?.dismiss() }
            }, 3000)
            popBubble = window
        }
    }

    private var canShowPop: Boolean = false

    /**
     * With immediately false, only the flag and listener are set, and the bubble waits for the
     * next window visibility change to visible. The listener is replaced on every call, including
     * with null.
     */
    fun setShowPop(
        showPop: Boolean,
        immediately: Boolean = true,
        listener: PopupWindow.OnDismissListener? = null
    ) {
        this.canShowPop = showPop
        this.onDismissListener = listener
        if (showPop && immediately) {
            postDelayed(showBubbleRunnable, 500)
        }
    }

    /**
     * Stops the countdown without calling its onFinish callback.
     */
    fun cancel() {
        tvTime.isVisible = false
        runCatching { timer?.cancel() }
    }

    /**
     * Dismissing the bubble here triggers its dismiss listener; cancel stops the timer so it
     * cannot update a detached view.
     */
    override fun onDetachedFromWindow() {
        removeCallbacks(showBubbleRunnable)
        runCatching { popBubble?.dismiss() }
        cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Only one countdown runs, because any previous timer is cancelled before the new one starts.
     * Ticks come at 1000 ms intervals, and the optional callback runs after the label is hidden.
     */
    fun start(millisInFuture: Long, onFinish: (() -> Unit)? = null) {
        // A zero or negative duration hides the label and stops any timer without invoking
        // onFinish.
        if (millisInFuture <= 0) {
            tvTime.isVisible = false
            timer?.cancel()
            return
        }
        tvTime.isVisible = true
        timer?.cancel()
        timer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                updateText(millisUntilFinished)
            }

            override fun onFinish() {
                tvTime.isVisible = false
                onFinish?.invoke()
            }
        }
        timer!!.start()
    }
}
