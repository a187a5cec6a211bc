package com.belrofen.video.module.edit.track

/** Figures of the preview being built, sent with its analytics event. */
object PreviewTracker {
    /** How many scene speeches the preview had to fetch, none of them cached. */
    private var noCacheTTSNum = 0

    fun setPreviewNoCacheTTSNum(num: Int) {
        noCacheTTSNum = num
    }

    internal fun previewNoCacheTTSNum() = noCacheTTSNum
}
