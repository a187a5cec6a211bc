package com.belrofen.video.module.edit.ui.guide

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.edit.R
import java.lang.ref.WeakReference

/**
 * The new-user edit guide: shown once (until MMKV isEditGuideShow), it walks the steps over the
 * editor's container: EditGuide1 (a hollow around the first target), Guide2 (next/skip), Guide3
 * (goes on by itself after two seconds) and Guide5 (done).
 */
object GuideManager {
    private var activityRef: WeakReference<BaseActivity>? = null
    private var targets: List<View> = emptyList()
    private var step = -1
    private var current: Fragment? = null

    /** Set while a step blocks taps on the editor. */
    var isForceDisableClick = false
        private set

    var isEditGuideShowing = false
        private set

    fun setForceDisableClick(disable: Boolean) {
        isForceDisableClick = disable
    }

    fun setEditGuideShowing(showing: Boolean) {
        isEditGuideShowing = showing
    }

    /** Starts the guide on [activity] over its four [targets], unless it was shown before. */
    fun start(activity: BaseActivity, targets: List<View>) {
        if (MMKVManager.isEditGuideShow() || activityRef?.get() === activity || targets.size < 4) return
        activityRef = WeakReference(activity)
        this.targets = targets
        step = -1
        current = null
        isEditGuideShowing = true
        next()
    }

    fun next() {
        val activity = activityRef?.get() ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        current?.takeIf { it.isAdded }?.let { activity.supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss() }
        step++
        val target = targets.getOrNull(step) ?: return end()
        current = when (step) {
            0 -> EditGuide1Fragment().also {
                isForceDisableClick = true
                it.onShowMask(activity, GuideStep(target))
                target.post { ViewModelProvider(activity)[GuideViewModel::class.java].showHollow.value = target }
            }
            1 -> show(activity, Guide2Fragment.newInstance()) { it.clickNextListener = { next() }; target.post { it.showHollow(target) } }
            2 -> show(activity, Guide3Fragment()) { it.clickNextListener = { next() }; target.post { it.showHollow(target) } }
            else -> show(activity, Guide5Fragment()) { it.clickNextListener = { end() }; target.post { it.showHollow(target) } }
        }
    }

    private fun <T : Fragment> show(activity: BaseActivity, fragment: T, setUp: (T) -> Unit): T {
        activity.supportFragmentManager.beginTransaction().add(R.id.container, fragment).commitAllowingStateLoss()
        setUp(fragment)
        return fragment
    }

    /** Ends the guide without showing it again. */
    fun skip() {
        MMKVManager.setEditGuideShow(true)
        end()
    }

    private fun end() {
        isEditGuideShowing = false
        isForceDisableClick = false
        current = null
        targets = emptyList()
        activityRef = null
    }
}
