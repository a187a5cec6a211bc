package com.belrofen.video.module.common.services

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnAddTopViewListener
import com.luck.picture.lib.interfaces.OnPictureDemoListener

/** Gets what the user picked: [cutPath] the picture's path, [selectedData] every item picked. */
interface OnPictureSelectListener {
    fun onSelected(cutPath: String, selectedData: ArrayList<LocalMedia>?, isCompress: Boolean)
}

/**
 * The picture module's service: opens the device's picker (camera or gallery) and hands back what
 * was picked.
 */
/** Gets what the album picked: [path] the first item's path, [result] every item. */
interface OnPickCallbackListener {
    fun onResult(path: String, result: ArrayList<LocalMedia>?, enableCutout: Boolean)
}

/** The album's help button: its text and what a tap does. */
interface OnPictureHelperListener {
    fun getHelpText(): String
    fun onHelpBtnClick(context: Activity)
}

/** Which example pictures the album shows. */
enum class PictureDemoType { NONE, TALKING_PHOTO, AI_PORTRAIT }

interface PictureSelectService : IProvider {
    fun selectPicture(activity: Activity, selectMax: Int, onResult: OnPictureSelectListener)

    /** Opens the album for [type] (a PictureMimeType) with the hooks given; the pick goes to [onPickCallbackListener]. */
    fun pictureSelect(
        activity: Activity,
        type: Int,
        onPictureHelperListener: OnPictureHelperListener? = null,
        onPictureDemoListener: OnPictureDemoListener? = null,
        onAddTopViewListener: OnAddTopViewListener? = null,
        onPickCallbackListener: OnPickCallbackListener,
    )

    /** The example pictures of [demoType]. */
    fun getDemoPictures(context: Context, demoType: PictureDemoType): List<LocalMedia>

    /** Copies the example pictures into the device's album. */
    fun copyDemoPictureToAlbum(activity: Activity)
}

/** Null when the app carries no picture module. */
fun pictureSelectService(): PictureSelectService? =
    ARouter.getInstance().build("/module_picture/picture_select_service").navigation() as? PictureSelectService
