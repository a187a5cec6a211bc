/*
 * Shows a centred confirmation dialog with a rounded preview of one talking-photo picture, loaded
 * through Glide from the picture's cloud storage id. The No button only closes the dialog. The Yes
 * button passes the picture to the caller's callback, closes the dialog, and then logs a delete
 * click tagged with the source string.
 */
package com.belrofen.video.module.edit.ui.simple.selector

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.belrofen.video.module.common.base.BaseDialog
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.glide.CloudStorageUrl
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.edit.databinding.DialogDeleteMyTalkingPhotoBinding
import com.belrofen.video.module.edit.models.TalkingPhotoPictureInfo
import com.ws.libs.utils.corners
import com.ws.libs.utils.dp
import com.ws.libs.utils.dpf

class DeleteMyTalkingPhotoDialog(
    context: Context,
    private val source: String,
    private val pictureInfo: TalkingPhotoPictureInfo?,
    private val onYesClick: (TalkingPhotoPictureInfo?) -> Unit
) : BaseDialog(context) {

    private val binding by ViewBindingProvider(DialogDeleteMyTalkingPhotoBinding::class.java).also { setViewProvider(it) }

    override fun initView() {
        setCanceledOnTouchOutside(false)
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }

        binding.root.apply {
            // The cast requires the root to already carry margin layout params. The 48dp start and
            // end margins keep the full-width window from reaching the screen edges.
            val lp = this.layoutParams as ViewGroup.MarginLayoutParams
            lp.marginStart = 48.dp
            lp.marginEnd = 48.dp
            this.layoutParams = lp
        }

        binding.ivImage.corners(8.dpf)
        Glide.with(binding.root.context)
            .load(CloudStorageUrl(pictureInfo?.fieldId.orEmpty()))
            .dontAnimate()
            .into(binding.ivImage)

        binding.btnNo.setOnClickListener {
            dismiss()
        }

        binding.btnYes.setOnClickListener {
            // The callback runs before dismiss and gets the same nullable picture that was given
            // to the constructor.
            onYesClick(pictureInfo)
            dismiss()
            TrackCommon.photoDeleteClick(source)
        }
    }
}
