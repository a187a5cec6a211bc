/*
 * Shows a QR code image loaded from a fixed address and lets the user save it to the photo album,
 * then passes the activity to ShareManager.shareToWx. A save tap is debounced, tracked and sent
 * through checkAlbumPermission. Only on grant does it show loading and call saveQrcode, whose
 * success and failure callbacks each hide that loading and show a toast.
 */
package com.belrofen.video.module.personal.ui

import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.extensions.saveImageToAlbum
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.extensions.toImmersive
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.common.utils.StoragePermissionHelper
import com.belrofen.video.module.personal.databinding.ActivityJoinGroupChatBinding
import com.ws.libs.utils.ClickUtils
import com.ws.libs.utils.DeviceUtils
import com.ws.thirds.social.common.share.ShareManager

@Route(path = "/module_personal/join_group_chat")
class JoinGroupChatActivity : BaseActivity() {
    /**
     * The same provider object backs the binding property and is also handed to setViewProvider.
     */
    private val binding: ActivityJoinGroupChatBinding by ViewBindingProvider(ActivityJoinGroupChatBinding::class.java).also {
        setViewProvider(it)
    }
    /**
     * This one address feeds both the Glide preview and saveImageToAlbum, so changing it changes
     * what is shown and what is saved.
     */
    private val qrcodeUrl = "https://images.example/virbo/wechat/android.png"
    override fun initView() {
        super.initView()
        toImmersive(
            statusColor = com.belrofen.video.module.common.R.color.white
        )
        binding.apply {
            tvTitle.apply {
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Offsets the title by the status bar height so it sits below the bar, which
                    // stays white.
                    topMargin = DeviceUtils.getStatusBarHeight(this@JoinGroupChatActivity)
                }.also {
                    // Assigning the params back makes the view request a new layout so the changed
                    // margin takes effect.
                    layoutParams = it
                }
            }
            ivBack.setOnClickListener {
                finish()
            }
            btnSave.setOnClickListener {
                // Taps within the 1000 window are dropped before tracking, so neither the event
                // nor the permission flow runs twice.
                if (ClickUtils.isFastClick(1000)) {
                    return@setOnClickListener
                }
                TrackCommon.bannerQRSave("加入社群")
                checkAlbumPermission()
            }
            Glide.with(this@JoinGroupChatActivity)
                .load(qrcodeUrl)
                .into(ivQrcode)
        }
    }

    /**
     * Expects the caller to have called showLoading. Both callbacks call hideLoading, so every
     * path that starts saving ends with loading hidden.
     */
    private fun saveQrcode() {
        qrcodeUrl.saveImageToAlbum(
            this@JoinGroupChatActivity,
            lifecycleScope,
            onSuccess = {
                hideLoading()
                showToast(com.belrofen.video.module.res.R.string.project_saved_to_album)
                baseHandler.postDelayed(
                    { //1秒后打开微信分享
                        // Inside this lambda, this is the activity, not the Runnable.
                        ShareManager.shareToWx(this)
                    }, 1000
                )
            },
            onFail = {
                hideLoading()
                showToast(com.belrofen.video.module.res.R.string.project_save_failure_album)
            })
    }

    /**
     * Only a granted callback is given, so on denial nothing here shows loading or saves.
     */
    private fun checkAlbumPermission() {
        StoragePermissionHelper.checkAlbumPermission(
            this@JoinGroupChatActivity,
            granted = {
                showLoading()
                saveQrcode()
            })
    }
}
