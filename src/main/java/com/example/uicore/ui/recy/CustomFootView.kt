/*
 * Shows a spinning loading icon as the footer of a pull-to-load refresh layout. The init block
 * inflates the layout and builds one endless rotation animator. The refresh layout then drives it
 * through onStateChanged, which spins the icon in every state except None.
 */
package com.example.uicore.ui.recy

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.belrofen.video.module.common.R
import com.belrofen.video.module.common.recy.CustomAbstract
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 自定义上拉加载
 */
class CustomFootView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CustomAbstract<CustomFootView>(context, attrs, defStyleAttr), RefreshFooter {

    private val TAG = "CustomFootView "

    val mLoading: ImageView
    var animator: ObjectAnimator? = null

    init {
        inflate(context, R.layout.custom_pull_down_header, this)
        mLoading = findViewById(R.id.iv_loading)

        // One full turn every 1000 ms, repeated until cancelled.
        animator = ObjectAnimator.ofFloat(mLoading, "rotation", 0f, 360f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
        }

    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // Cancel stops the icon at its current angle rather than resetting it to 0°.
        when (newState) {
            RefreshState.None -> animator?.cancel()
            else -> {
                // Later state changes during a load skip start(), so the turn in progress is not
                // restarted.
                if (!animator!!.isRunning) {
                    animator?.start()
                }
            }
        }
    }


}
