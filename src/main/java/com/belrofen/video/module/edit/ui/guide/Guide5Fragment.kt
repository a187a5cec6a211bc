/*
 * Shows one step of an edit-screen guide as an overlay: a cut-out around a target view, an arrow
 * placed just below it, and a content block with a "next" button. showHollow drives the layout,
 * and setArrowLineView positions the arrow from the target's screen position. Tapping next
 * notifies clickNextListener, stores that the guide was seen, then removes the fragment.
 */
package com.belrofen.video.module.edit.ui.guide

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.extensions.onLightClickListener
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.edit.databinding.FragmentGuide5Binding
import com.belrofen.video.module.edit.weight.HollowOutView
import com.ws.libs.utils.getDp
import com.ws.libs.utils.getDpf

class Guide5Fragment : BaseFragment() {

    private val provider = ViewBindingProvider(FragmentGuide5Binding::class.java)

    private val binding by provider

    init {
        setViewProvider(provider)
    }

    companion object {
        fun newInstance(): Guide5Fragment {
            return Guide5Fragment()
        }
    }

    var clickNextListener: (() -> Unit)? = null
    /**
     * These four 6dp insets are the cut-out's padding around the target; offsetTop also feeds the
     * arrow's top margin.
     */
    private val offsetLeft = 6.getDp()
    private val offsetRight = 6.getDp()
    private val offsetTop = 6.getDp()
    private val offsetBottom = 6.getDp()

    private fun finish() {
        requireActivity()
            .supportFragmentManager
            .beginTransaction()
            .remove(this)
            .commit()
    }

    private fun setArrowLineView(hollowView: View): Boolean {
        // getLocationOnScreen writes x into index 0 and y into index 1.
        val hollowViewLocation = intArrayOf(0, 0)
        hollowView.getLocationOnScreen(hollowViewLocation)
        with(binding.ivArrow) {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            // Example at density 2 (6dp = 12px): a target at y=400 with height 100 gives
            // 400+100+12+12 = 524px.
            params.topMargin =
                hollowViewLocation[1] + hollowView.height + (6.getDp() + offsetTop)
            layoutParams = params
        }
        // Arrow and content become visible on a later message-loop pass, after the new margin is
        // applied.
        return binding.ivArrow.post {
            binding.ivArrow.isVisible = true
            binding.clContent.isVisible = true
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    override fun initView() {
        super.initView()

        // Returning true consumes every touch, so nothing underneath the overlay reacts.
        binding.clContainer.setOnTouchListener { _, _ -> true }
        binding.tvNext.onLightClickListener {
            clickNextListener?.invoke()
            MMKVManager.setEditGuideShow(true)
            GuideManager.setEditGuideShowing(false)
            TrackCommon.newUserGuideDone(true)
            finish()
        }
    }

    fun showHollow(view: View) {
        try {
            binding.hollow.isVisible = true
            binding.hollow.setHollowView(
                view,
                12.getDpf(),
                offsetLeft,
                offsetTop,
                offsetRight,
                offsetBottom
            )
            setArrowLineView(view)
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
    }
}
