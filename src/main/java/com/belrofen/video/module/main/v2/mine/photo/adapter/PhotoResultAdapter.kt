/*
 * Binds a list of result image URLs into recycler rows, loading each one as a bitmap through Glide
 * into a custom target that is tracked per binding. When a recycled row is bound again, its
 * earlier request is cancelled first. Non-VIP accounts get a watermark and a close button, and
 * both send clicks to the remove-watermark callback. Unless the entity is text-to-image, pressing
 * the switch view on the selected row shows the user's source image, and releasing it brings the
 * result back. updateSelectPosition moves the selection and rebinds every row.
 */
package com.belrofen.video.module.main.v2.mine.photo.adapter

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.belrofen.video.module.common.account
import com.belrofen.video.module.common.entity.PhotoResultEntity
import com.belrofen.video.module.common.extensions.onLightClickListener
import com.belrofen.video.module.common.glide.CloudStorageUrl
import com.belrofen.video.module.common.opt.DrawableIconBinder
import com.belrofen.video.module.common.recycler.binding.BindAdapter
import com.belrofen.video.module.main.v2.databinding.ItemPhotoResultBinding
import com.belrofen.video.module.project.widget.VideoListItemDrawable
import com.ws.libs.utils.corners
import com.ws.libs.utils.dp
import com.ws.libs.utils.dpf

class PhotoResultAdapter(
    private val photoResultEntity: PhotoResultEntity?
) : BindAdapter<String, ItemPhotoResultBinding>() {

    var onDownloadFinishListener: ((String) -> Unit)? = null

    var onRemoveWatermarkClickListener: (() -> Unit)? = null

    private var selectPosition = 0

    /**
     * Keyed by binding, and bindings are reused across recycled rows, so each row view holds at
     * most one tracked bitmap load.
     */
    private val pendingTargets = HashMap<ItemPhotoResultBinding, CustomTarget<Bitmap>>()

    override fun inflate(): (LayoutInflater, ViewGroup?, Boolean) -> ItemPhotoResultBinding =
        ItemPhotoResultBinding::inflate

    override fun onBindView(binding: ItemPhotoResultBinding, item: String, position: Int) = binding.bindItem(item, position)

    @SuppressLint("CheckResult")
    private fun ItemPhotoResultBinding.bindItem(item: String, position: Int) {
        val placeholder = VideoListItemDrawable(root.context).apply {
            setBackGroundColor(0x14FFFFFF)
        }
        // Clearing the old request keeps a late bitmap for the previous item from landing in this
        // row or firing the download listener for it.
        pendingTargets.remove(this)?.let { Glide.with(root.context).clear(it) }
        pendingTargets[this] = Glide.with(root.context)
            .asBitmap()
            .load(CloudStorageUrl(item))
            .transform(CenterCrop())
            .override(ivPic.width, ivPic.height)
            .dontAnimate()
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    DrawableIconBinder.bind(ivPic, resource)
                    // Fires with the URL each time a bind finishes loading, so rebinding a row
                    // reports the same URL again.
                    onDownloadFinishListener?.invoke(item)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    //no-op
                }

            })

        if (account.isVIP) {
            ivWatermark.isVisible = false
            ivCloseWatermark.isVisible = false
        } else {
            // Deferred to the view's message queue, so the overlay and its click handlers are set
            // after this bind returns.
            ivPic.post {
                ivWatermark.isVisible = true
                ivCloseWatermark.isVisible = true
                ivWatermark.onLightClickListener {
                    removeWatermark()
                }
                ivCloseWatermark.onLightClickListener {
                    removeWatermark()
                }
            }
        }

        if (photoResultEntity?.isTxt2Img() == true) {
            viewSwitchPic.isVisible = false
            return
        }
        viewSwitchPic.isVisible = true
        // For example, with selectPosition 2, row 2 is fully opaque and every other row is drawn
        // at 40%.
        viewSwitchPic.alpha = if (selectPosition == position) 1f else 0.4f
        // Returning true consumes every event. Only the selected row swaps images on press, but
        // release or cancel reloads the result image on any row.
        viewSwitchPic.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (selectPosition == position) {
                        // If extend or the file id is null, the result image stays, but the
                        // watermark is still hidden while pressed.
                        photoResultEntity?.extend?.user_image_file_id?.let { userImageFileId ->
                            Glide.with(ivPic)
                                .load(CloudStorageUrl(userImageFileId))
                                .transform(CenterCrop(), RoundedCorners(8.dp))
                                .dontAnimate()
                                .placeholder(placeholder)
                                .into(ivPic)
                        }
                        ivWatermark.isVisible = false
                        ivCloseWatermark.isVisible = false
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // These loads go straight into ivPic instead of the tracked target, so they
                    // never trigger onDownloadFinishListener.
                    Glide.with(ivPic)
                        .load(CloudStorageUrl(item))
                        .transform(CenterCrop(), RoundedCorners(8.dp))
                        .dontAnimate()
                        .placeholder(placeholder)
                        .into(ivPic)
                    if (account.isVIP.not()) {
                        ivWatermark.isVisible = true
                        ivCloseWatermark.isVisible = true
                    }
                }
            }
            return@setOnTouchListener true
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BindAdapter.ViewBindViewHolder<ItemPhotoResultBinding> {
        val holder = super.onCreateViewHolder(parent, viewType)
        // Set once at creation because the holder's root view is reused for later binds.
        holder.binding.root.corners(8.dpf)
        return holder
    }

    private fun removeWatermark() {
        onRemoveWatermarkClickListener?.invoke()
    }

    fun updateSelectPosition(position: Int) {
        selectPosition = position
        // A full rebind refreshes both the old and the new selected rows' alpha and touch
        // behaviour.
        notifyDataSetChanged()
    }

}
