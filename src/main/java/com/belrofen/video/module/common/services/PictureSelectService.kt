package com.belrofen.video.module.common.services

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.entity.LocalMedia

/** Gets what the user picked: [cutPath] the picture's path, [selectedData] every item picked. */
interface OnPictureSelectListener {
    fun onSelected(cutPath: String, selectedData: ArrayList<LocalMedia>?, isCompress: Boolean)
}

/**
 * The picture module's service: opens the device's picker (camera or gallery) and hands back what
 * was picked.
 */
interface PictureSelectService : IProvider {
    fun selectPicture(activity: Activity, selectMax: Int, onResult: OnPictureSelectListener)
}

/** Null when the app carries no picture module. */
fun pictureSelectService(): PictureSelectService? =
    ARouter.getInstance().build("/module_picture/picture_select_service").navigation() as? PictureSelectService
