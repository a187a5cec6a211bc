/*
 * Runs the first step of the edit guide as an overlay fragment placed into the activity's
 * container. Each time the activity-scoped GuideViewModel publishes a view, the overlay cuts a
 * hollow around it, places the skip button, arrow and animation, and re-enables clicks. Tapping
 * the hollow hides the overlay and advances GuideManager. Skipping removes the fragment and
 * records the guide as skipped. If placing the fragment fails, the skip path runs instead.
 */
package com.belrofen.video.module.edit.ui.guide

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.edit.R
import com.belrofen.video.module.edit.databinding.EditGuide1Binding
import com.ws.libs.utils.getDp
import com.ws.libs.utils.getDpf

class EditGuide1Fragment : BaseFragment(), GuideMask {
    private val provider = createViewBindingProvider<EditGuide1Binding>()
    private val binding by provider
    private val guideViewModel: GuideViewModel by activityViewModels()

    /**
     * This 6dp gap is used for the hollow padding, the skip button and the space above the arrow.
     */
    private val offset = 6.getDp()

    // Places the arrow above the highlighted view and shows the guide overlay afterwards
    private fun setArrowLineView(view: View?) {
        if (view == null)
            return
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        binding.arrow.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).let {
                // The arrow sits just above the view. For example, a view at screen y 500, an
                // arrow 40 px tall and an 18 px offset give a top margin of 442.
                it.topMargin = location[1] - binding.arrow.height - offset
                it.marginStart =
                    (location[0] + view.width / 2f - binding.arrow.width / 2f).toInt()
                layoutParams = it
            }
        }
        binding.animationView.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).let {
                // The negative bottom margin pushes the animation down by the view's height less
                // 15dp.
                it.bottomMargin = -(view.height - 15.getDp())
                layoutParams = it
            }
        }
        // Posting delays the reveal until after the new layout params are queued.
        binding.arrow.post {
            binding.arrow.isVisible = true
            binding.bgView.isVisible = true
            binding.animationView.isVisible = true
        }
    }


    /**
     * Records "1" for the first step, marks the guide as not done, and stores false for edit-guide
     * completion.
     */
    private fun skip() {
        GuideManager.skip()
        TrackCommon.newUserGuideFirst("1")
        TrackCommon.newUserGuideDone(false)
        MMKVManager.setEditGuideComplete(false)
    }

    override fun initView() {
        super.initView()

        binding.hollow.apply {
            // Only hides the root. The fragment stays attached while GuideManager moves on, and
            // "0" is recorded.
            onClickHollow = {
                binding.root.visibility = View.GONE
                GuideManager.next()
                TrackCommon.newUserGuideFirst("0")
            }

        }
        binding.tvSkip.setOnClickListener {
            parentFragmentManager.beginTransaction().remove(this).commit()
            skip()
        }

        // Every new view re-cuts the hollow and re-places the overlay. Clicks are re-enabled only
        // after that layout work.
        guideViewModel.showHollow.observe(this) {
            binding.hollow.setHollowView(
                it, 12.getDpf(), offset
            )
            binding.hollow.setSkipView(binding.tvSkip, offset)
            setArrowLineView(it)
            GuideManager.setForceDisableClick(false)
        }
    }

    /**
     * Does nothing. This step advances only through a hollow tap.
     */
    override fun next() {
    }


    override fun onShowMask(activity: BaseActivity, guideStep: GuideStep) {
        // If the replace or commit throws, the guide is skipped. hideLoading runs in either case.
        try {
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.container, this)
                .commit()
        } catch (ex: Exception) {
            ex.printStackTrace()
            skip()
        }
        activity.hideLoading()
    }

    companion object {
        fun newInstance(): Fragment {
            return EditGuide1Fragment()
        }
    }
}
