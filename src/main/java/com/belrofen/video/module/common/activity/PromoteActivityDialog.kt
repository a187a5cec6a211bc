/*
 * Shows a full-screen promotional dialog that the user cannot cancel, with a poster image, and
 * reports show and click events tagged with a numeric popup type. Tapping the poster routes its
 * action URL to a dynamic page. For one scheme and host pair it instead asks for album permission,
 * saves the poster and opens WeChat sharing. Every close path goes through the overridden dismiss,
 * which also tells PromoteActivityHelper that the dialog closed.
 */
package com.belrofen.video.module.common.activity

import android.app.Activity
import android.net.Uri
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.belrofen.video.module.common.base.BaseDialog
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.databinding.DialogPromoteActivityBinding
import com.belrofen.video.module.common.extensions.saveImageToAlbum
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.common.utils.ArouterHelper
import com.belrofen.video.module.common.utils.StoragePermissionHelper
import com.belrofen.video.module.res.R
import com.ws.thirds.social.common.share.ShareManager
import kotlinx.coroutines.MainScope

class PromoteActivityDialog(
    private val activity: Activity,
    private val promoteActivityInfo: PromoteActivityInfo
) : BaseDialog(activity) {

    /**
     * Registered as the dialog's view provider during construction; binding reads the delegate's
     * value on each access.
     */
    private val bindingDelegate = ViewBindingProvider(DialogPromoteActivityBinding::class.java).also {
        setViewProvider(it)
    }
    private val binding get() = bindingDelegate.value

    private fun getPopupType(): Int {
        // Turns the promote type into a tracking code, for example "UGC_competition" gives 2,
        // while a null or unknown type gives -1.
        return when (promoteActivityInfo.promoteType) {
            "pro_user_welfare" -> 0
            "free_user_welfare" -> 1
            "UGC_competition" -> 2
            "purchase_welfare" -> 3
            else -> -1
        }
    }

    private fun iconClicked() {
        val actionUrl = promoteActivityInfo.actionUrl
        // A null or empty action URL makes the tap do nothing except tracking.
        if (!actionUrl.isNullOrEmpty()) {
            val uri = Uri.parse(actionUrl)
            // 保存海报到相册后打开微信
            if (uri.scheme == "bobao" && uri.host == "save_screenshot_wxapp") {
                StoragePermissionHelper.checkAlbumPermission(activity) {
                    saveQrcode()
                }
                // Returning here stops the special URL from also being routed as a dynamic page.
                return
            }
            ArouterHelper.toDynamicPage(activity, actionUrl)
        }
    }

    private fun saveQrcode() {
        // The dialog closes before the save starts, and a null poster URL means nothing is saved.
        dismiss()
        promoteActivityInfo.posterUrl?.let { posterUrl ->
            posterUrl.saveImageToAlbum(activity, MainScope(), {
                showToast(R.string.project_saved_to_album)
                ShareManager.shareToWx(activity)
            }, {
                showToast(R.string.project_save_failure_album)
            })
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Runs on every dismiss, including the one in saveQrcode.
        PromoteActivityHelper.markActivityDialogClose()
    }

    override fun initView() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        Glide.with(activity).asBitmap().load(promoteActivityInfo.posterUrl).into(binding.ivActivityIcon)

        binding.ivActivityIcon.setOnClickListener {
            iconClicked()
            // The second argument tells the clicks apart: 1 for a poster tap, 0 for the close
            // button.
            TrackCommon.activityPopupClick(getPopupType(), 1)
        }

        binding.ivClose.setOnClickListener {
            dismiss()
            TrackCommon.activityPopupClick(getPopupType(), 0)
        }

        TrackCommon.activityPopup(getPopupType())
    }
}
