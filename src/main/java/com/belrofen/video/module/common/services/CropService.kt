package com.belrofen.video.module.common.services

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter

/** Gets the crop's output: its path, or "" when nothing was written. */
interface OnCropResultListener {
    fun onResult(outPath: String)
}

/** Crops a picture or a video from [input] into [output]; the result goes to [listener]. */
interface CropService : IProvider {
    /**
     * [ratio] is the width / height of the cut (null: the input's own); [square] cuts a square
     * when no ratio is given. The cut is the largest centred region of that shape.
     */
    fun crop(
        activity: Activity,
        input: String,
        output: String,
        ratio: Float? = null,
        square: Boolean = false,
        listener: OnCropResultListener,
        isVideo: Boolean = false,
    )
}

/** Null when the app carries no crop module. */
fun cropService(): CropService? =
    ARouter.getInstance().build("/module_common/service/crop_service").navigation() as? CropService
