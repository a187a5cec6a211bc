/*
 * Builds a feedback form in code: a multi-line text field above a send button, stacked vertically.
 * The screen is opened through startActivity, which stores the opening screen's source as an
 * intent extra. initView reads that extra back and, when send is tapped, passes it with the
 * trimmed text to TrackCommon.feedback. Blank text only shows a toast and keeps the screen open,
 * while sent text shows thanks and finishes the activity.
 */
package com.belrofen.video.module.common.feedback

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.extensions.onLightClickListener
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.res.R

/**
 * The general feedback form: the user's advice goes out with the feedback tracking event, as the
 * app's other feedback screens send theirs; an empty text sends nothing.
 */
class FeedBackActivity : BaseActivity() {

    override fun initView() {
        super.initView()
        // A missing extra becomes an empty string rather than null, so the tracking call always
        // gets a string.
        val source = intent.getStringExtra(SOURCE).orEmpty()
        val advice = EditText(this).apply {
            hint = getStr(R.string.feedback_hint)
            gravity = Gravity.TOP
            minLines = 5
        }
        val send = Button(this).apply { text = getStr(R.string.feedback_send) }
        send.onLightClickListener {
            // Trimming first makes text of only spaces or newlines count as empty, so "   " is
            // refused like "".
            val text = advice.text.toString().trim()
            if (text.isEmpty()) {
                showToast(R.string.feedback_empty)
                return@onLightClickListener
            }
            TrackCommon.feedback(source, text)
            showToast(R.string.feedback_thanks)
            finish()
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            addView(advice)
            addView(send)
        })
    }

    companion object {
        private const val SOURCE = "source"

        /** [source]: the screen it was opened from ("0" the settings). */
        fun startActivity(context: Context, source: String) {
            context.startActivity(Intent(context, FeedBackActivity::class.java).putExtra(SOURCE, source))
        }
    }
}
