package com.belrofen.video.module.common.media.crop

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.belrofen.video.module.common.services.CropService
import com.belrofen.video.module.common.services.OnCropResultListener
import com.ws.libs.utils.FileUtils
import java.io.File
import kotlin.concurrent.thread

/**
 * The crop service: a picture is cut to the largest centred region of the asked shape and written
 * as JPEG. Videos need VideoCropCore (MediaCodec and GL), which this build leaves out: they answer
 * "" (nothing written).
 */
@Route(path = "/module_common/service/crop_service")
class CropServiceImpl : CropService {

    override fun init(context: Context?) = Unit

    override fun crop(
        activity: Activity,
        input: String,
        output: String,
        ratio: Float?,
        square: Boolean,
        listener: OnCropResultListener,
        isVideo: Boolean,
    ) {
        thread(name = "crop") {
            val out = if (isVideo) "" else runCatching { cropPicture(input, output, ratio ?: if (square) 1f else null) }
                .onFailure { it.printStackTrace() }.getOrDefault("")
            activity.runOnUiThread { listener.onResult(out) }
        }
    }

    private fun cropPicture(input: String, output: String, ratio: Float?): String {
        val source = File(input).inputStream().use { BitmapFactory.decodeStream(it) } ?: return ""
        var width = source.width
        var height = source.height
        if (ratio != null && ratio > 0f) {
            // The largest region of that ratio inside the picture.
            if (width > height * ratio) width = (height * ratio).toInt() else height = (width / ratio).toInt()
        }
        val cut = Bitmap.createBitmap(source, (source.width - width) / 2, (source.height - height) / 2, width, height)
        val file = File(output)
        FileUtils.createOrExistsFile(file)
        return if (FileUtils.writeBitmap(file, cut, Bitmap.CompressFormat.JPEG, 95)) output else ""
    }
}
