/*
 * Shows a screen with a rounded QR code image loaded from a fixed remote address and a save button
 * that stores that same image in the album. A save first passes a fast-click guard and a tracking
 * call, then goes through the storage permission check. Its callback shows a loading state and
 * starts the download. Either outcome hides the loading state again, and success also starts
 * sharing a second later.
 */
package com.belrofen.video.module.home.ui.avatar

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.extensions.saveImageToAlbum
import com.belrofen.video.module.common.extensions.setLeftCompoundDrawable
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.extensions.toImmersive
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.common.utils.StoragePermissionHelper
import com.belrofen.video.module.common.widget.GlideRoundImage
import com.belrofen.video.module.home.R
import com.belrofen.video.module.home.databinding.ActivityCustomAvatarBinding
import com.ws.libs.utils.ClickUtils
import com.ws.libs.utils.DeviceUtils
import com.ws.libs.utils.ScreenUtils
import com.ws.libs.utils.getDp
import com.ws.thirds.social.common.share.ShareManager

@Route(path = "/module_home/custom_human")
class CustomAvatarActivity : BaseActivity() {
    /**
     * The provider is registered with setViewProvider as soon as the property is initialised,
     * before any use of binding.
     */
    private val binding by ViewBindingProvider(ActivityCustomAvatarBinding::class.java).also {
        setViewProvider(it)
    }

    override fun initView() {
        super.initView()
        toImmersive(navigationBarColor = R.color.custom_avatar_color)

        binding.btnBack.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Offsets the back button by the status bar height, keeping it below the bar in the
            // immersive layout.
            topMargin = DeviceUtils.getStatusBarHeight(this@CustomAvatarActivity)
        }

        with(binding.ivAvatar.layoutParams) {
            width = ScreenUtils.getScreenWidth(this@CustomAvatarActivity) - getDp(40)
            // Height keeps a fixed ratio to width. A width of 1000 px gives a height of 907 px
            // after toInt truncates the product.
            height = (width * 0.9074626865671642).toInt()
            binding.ivAvatar.layoutParams = this
        }

        binding.btnBack.setOnClickListener {
            finish()
        }

        Glide.with(this)
            .load("https://cdn.example/wecom/customer-service.png")
            .transform(GlideRoundImage(this, 2))
            .into(binding.ivQrCode)

        binding.btnSave.setOnClickListener {
            // Returns early when isFastClick(1000) reports a fast click, so repeated taps do not
            // start overlapping saves.
            if (ClickUtils.isFastClick(1000)) return@setOnClickListener
            TrackCommon.bannerQRSave("定制数字人")
            checkAlbumPermission()
        }

        binding.tvQrTips.setLeftCompoundDrawable(com.belrofen.video.module.res.R.drawable.ic16_common_scan)
    }

    private fun checkAlbumPermission() {
        StoragePermissionHelper.checkAlbumPermission(this) {
            showLoading()
            saveQrcode()
        }
    }

    private fun saveQrcode() {
        "https://cdn.example/wecom/customer-service.png".saveImageToAlbum(
            this,
            lifecycleScope,
            {
                hideLoading()
                showToast(com.belrofen.video.module.res.R.string.project_saved_to_album)
                // Sharing is posted on baseHandler one second after the success toast instead of
                // starting at once.
                baseHandler.postDelayed({
                    ShareManager.shareToWx(this)
                }, 1000)
            },
            {
                // The failure path also hides the loading state, so showLoading is always balanced
                // whichever way the save ends.
                hideLoading()
                showToast(com.belrofen.video.module.res.R.string.project_save_failure_album)
            })
    }
}
