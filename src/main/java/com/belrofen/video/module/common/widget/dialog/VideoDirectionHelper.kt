package com.belrofen.video.module.common.widget.dialog

import androidx.fragment.app.FragmentManager
import com.belrofen.video.module.common.mmkv.MMKVManager

/** Asks for the video's orientation (VideoDirectionSelector) before a project is made. */
class VideoDirectionHelper {
    /** Shows the selector as [tag], starting at [isVertical]; [onCreate] gets the chosen orientation. */
    fun checkShowVideoDirectionSelector(
        tag: String,
        isVertical: Boolean,
        fragmentManager: FragmentManager,
        onCreate: (Boolean) -> Unit,
    ) {
        val selector = VideoDirectionSelector.newInstance(isVertical)
        selector.createCallBack = onCreate
        selector.show(fragmentManager, tag)
        MMKVManager.setVideoDirectionSelectorShowed(true)
    }
}
