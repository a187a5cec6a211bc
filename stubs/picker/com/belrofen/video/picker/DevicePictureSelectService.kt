/*
 * Stand-in for the device's picture picker (camera and gallery screens can't be used under
 * Robolectric): the PictureSelectService the picture module provides, which "picks" the file a test
 * sets in [pickedFile] or the start command names with the system property picker.file. With
 * neither, the user picks nothing (as if the picker were closed).
 */
package com.belrofen.video.picker

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import com.alibaba.android.arouter.facade.annotation.Route
import com.belrofen.video.module.common.services.OnPickCallbackListener
import com.belrofen.video.module.common.services.OnPictureHelperListener
import com.belrofen.video.module.common.services.OnPictureSelectListener
import com.belrofen.video.module.common.services.PictureDemoType
import com.belrofen.video.module.common.services.PictureSelectService
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnAddTopViewListener
import com.luck.picture.lib.interfaces.OnPictureDemoListener
import java.io.File

@Route(path = "/module_picture/picture_select_service")
class DevicePictureSelectService : PictureSelectService {
    companion object {
        /** The file the next pick returns; null falls back to the system property picker.file. */
        @JvmStatic
        var pickedFile: String? = null

        /** How many times a picker was opened. */
        @JvmStatic
        var opened = 0
    }

    override fun init(context: Context?) = Unit

    private fun pick(): LocalMedia? {
        val path = pickedFile ?: System.getProperty("picker.file") ?: return null
        val file = File(path)
        if (!file.isFile) return null
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return LocalMedia().apply {
            this.path = path
            realPath = path
            width = options.outWidth
            height = options.outHeight
            size = file.length()
        }
    }

    override fun selectPicture(activity: Activity, selectMax: Int, onResult: OnPictureSelectListener) {
        opened++
        val media = pick() ?: return
        Handler(Looper.getMainLooper()).post { onResult.onSelected(media.path, arrayListOf(media), false) }
    }

    override fun pictureSelect(
        activity: Activity,
        type: Int,
        onPictureHelperListener: OnPictureHelperListener?,
        onPictureDemoListener: OnPictureDemoListener?,
        onAddTopViewListener: OnAddTopViewListener?,
        onPickCallbackListener: OnPickCallbackListener,
    ) {
        opened++
        val media = pick() ?: return
        Handler(Looper.getMainLooper()).post { onPickCallbackListener.onResult(media.path, arrayListOf(media), false) }
    }

    /** The device has no example pictures. */
    override fun getDemoPictures(context: Context, demoType: PictureDemoType): List<LocalMedia> = emptyList()

    override fun copyDemoPictureToAlbum(activity: Activity) = Unit
}
