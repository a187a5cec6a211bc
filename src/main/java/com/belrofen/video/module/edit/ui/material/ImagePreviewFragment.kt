/*
 * Shows an image material handed in through the fragment arguments and lets the user either cut
 * out its subject or crop it, then returns the result to the host activity. loadImage sets
 * filePath from the passed path or from a download of the material's url. Both cutout and crop
 * read filePath and only show a toast while it is still empty. Cutout sends the image as Base64 to
 * the view model, and the observer in initObserve sets the activity result with the returned path
 * and finishes. Crop writes to a temporary jpg and returns the output path the same way through
 * its listener.
 */
package com.belrofen.video.module.edit.ui.material

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.constants.GlobalConstants
import com.belrofen.video.module.common.driver.CloudHelper
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.file.AppFileProvider
import com.belrofen.video.module.common.file.FolderName
import com.belrofen.video.module.common.services.OnCropResultListener
import com.belrofen.video.module.common.services.cropService
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.edit.EditDefaults
import com.belrofen.video.module.edit.databinding.FragmentImagePreviewBinding
import com.belrofen.video.module.edit.ui.preview.vm.EditPreviewViewModel
import com.belrofen.video.module.res.R
import com.ws.libs.utils.Base64Utils
import com.ws.libs.utils.ClickUtils
import com.xiaocydx.sample.launchSafely

class ImagePreviewFragment : BaseFragment() {
    var material: Material? = null
    /**
     * The provider is passed to setViewProvider while the property is initialized, before initView
     * first reads binding.
     */
    internal val binding by ViewBindingProvider(FragmentImagePreviewBinding::class.java).also {
        setViewProvider(it)
    }
    private val editPreviewViewModel by viewModels<EditPreviewViewModel>()

    /**
     * imageUrl mirrors the material's url; filePath stays empty until loadImage resolves a local
     * file, and cutout and crop check it.
     */
    var imageUrl: String = ""
    var filePath: String = ""

    private fun loadImage() {
        // The arguments must carry a Material under ARG_ENTRY for this call to succeed.
        val material = arguments?.getParcelable<Material>("ARG_ENTRY")!!
        this.material = material
        this.imageUrl = material.url
        val path = arguments?.getString("ARG_PATH")
        // Use the local file when one was passed, otherwise download the remote image first
        lifecycleScope.launchSafely {
            if (path.isNullOrEmpty()) {
                showLoading(delay = 300L)
                try {
                    val info = CloudHelper.download(imageUrl)
                    filePath = info.filePath
                    Glide.with(this@ImagePreviewFragment)
                        .load(filePath)
                        .into(binding.ivCover)
                } finally {
                    // Runs even when the download throws, so the loading indicator is always
                    // hidden again.
                    hideLoading()
                }
            } else {
                filePath = path
                Glide.with(this@ImagePreviewFragment)
                    .load(filePath)
                    .into(binding.ivCover)
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        // An empty or null resultPath is tracked as failure ("1") and a non-empty one as success
        // ("0"), but either way the activity finishes with RESULT_OK and that path in ARG_PATH.
        editPreviewViewModel.cutoutPathLiveData.observe(this) {
            hideLoading()
            TrackCommon.pictureCutout(
                if (it.resultPath.isNullOrEmpty()) "1" else "0",
                it.failReason
            )
            requireActivity().setResult(
                Activity.RESULT_OK, Intent()
                    .putExtra(MediaPreviewActivity.ARG_CUTOUT, true)
                    .putExtra("ARG_ENTRY", material)
                    .putExtra("ARG_PATH", it.resultPath)
            )
            requireActivity().finish()
        }
    }

    override fun initView() {
        super.initView()
        // When arguments is null, showCutout is null and that null is bound to the layout
        // variable.
        val showCutout = arguments?.getBoolean("ARG_SHOW_CUTOUT")
        binding.setVariable(EditDefaults.DEFAULT_ID, showCutout)
        binding.tvCutout.setOnClickListener {
            cutout()
        }
        binding.tvCrop.setOnClickListener {
            crop()
        }
        loadImage()
    }

    private fun cutout() {
        // Rapid repeated taps are ignored, so a second request is not started straight after the
        // first.
        if (ClickUtils.isFastClick()) return
        if (filePath.isEmpty()) {
            showToast(R.string.string_data_error)
            return
        }
        // The start time is recorded on TrackCommon before the request is sent.
        TrackCommon.startPictureCutout = System.currentTimeMillis()
        val byteStr = Base64Utils.encodeImage2Base64(filePath)
        // A null encoding shows a toast and tracks a failure; no loading is shown and the view
        // model is not called.
        if (byteStr != null) {
            showLoading(getString(R.string.str_one_cutouting))
            editPreviewViewModel.cutout(
                byteStr,
                GlobalConstants.TYPE_CUTOUT_PREVIEW
            )
        } else {
            showToast(R.string.string_data_error)
            TrackCommon.pictureCutout("1", "base64转化异常")
        }
    }

    private fun crop() {
        if (filePath.isEmpty()) {
            showToast(R.string.string_data_error)
            return
        }
        // Named by the current time in milliseconds, so two crops in different milliseconds get
        // different files, e.g. Temp/1234567.jpg.
        val savePath =
            "${AppFileProvider.get(FolderName.Temp)}/${System.currentTimeMillis()}.jpg"
        activity?.let { activity ->
            cropService()?.crop(activity, filePath, savePath, null, true, object : OnCropResultListener {
                override fun onResult(outPath: String) {
                    // An empty output path leaves the fragment open with no result set.
                    if (outPath.isEmpty()) return
                    // The activity is read again here because the fragment may have been detached
                    // while cropping ran.
                    val currentActivity = this@ImagePreviewFragment.activity ?: return
                    currentActivity.setResult(Activity.RESULT_OK, Intent()
                        .putExtra(MediaPreviewActivity.ARG_CROP_PATH, outPath)
                        .putExtra("ARG_ENTRY", material)
                    )
                    currentActivity.finish()
                }
            })
        }
    }
}
