/*
 * Shows a bottom sheet where the user picks a vertical or horizontal video orientation and then
 * either creates a video or closes the sheet. The choice lives in `isVertical`. It starts from the
 * fragment arguments written by `newInstance`, changes through `setSelection`, and is passed to
 * `createCallBack` or `closeCallBack` after the sheet is dismissed. When
 * `LanguageInstance.isDesigner()` is true, an extra entry opens the system document picker. The
 * chosen file is parsed as a `ProjectConfigEntity` JSON and forwarded to the edit screen.
 */
package com.belrofen.video.module.common.widget.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.google.gson.Gson
import com.belrofen.video.module.common.ARouterForwardEx
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.databinding.DialogHomeTempleteBinding
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.lang.LanguageInstance
import com.belrofen.video.module.common.project.ProjectConfigEntity
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.res.R
import com.ws.libs.utils.ClickUtils
import com.ws.libs.utils.FileUtils
import com.ws.libs.utils.NetworkUtils

class VideoDirectionSelector : BaseBottomSheetDialog() {
    /**
     * `setViewProvider` runs while the object is being built, so the provider is in place before
     * `onInitialize` reads `binding`.
     */
    private val viewProvider = ViewBindingProvider(DialogHomeTempleteBinding::class.java).apply {
        setViewProvider(this)
    }

    private val binding: DialogHomeTempleteBinding by viewProvider
    /**
     * Defaults to vertical and is overwritten in `onInitialize`. It changes only through
     * `setSelection` after that.
     */
    private var isVertical = true

    /**
     * Both callbacks receive the orientation selected at the moment of the tap, and both run after
     * `dismissAllowingStateLoss`.
     */
    var closeCallBack: ((isVertical: Boolean) -> Unit)? = null
    var createCallBack: ((isVertical: Boolean) -> Unit)? = null
    override val canceled: Boolean get() = true

    override val isCanSlideClose: Boolean get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.belrofen.video.module.common.R.style.AppBottomSheetGray)
    }

    /**
     * Registered as a field initializer so the launcher exists from construction onward. A
     * cancelled picker returns no data URI, so `createProject` is skipped.
     */
    private val launchResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        it.data?.data?.let { uri ->
            createProject(uri)
        }
    }

    private fun chooseJsonFile() {
        // Any MIME type can be picked. The content is only checked later, when `createProject`
        // parses it as JSON.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            type = "*/*"
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        }

        val chooser = Intent.createChooser(intent, "请选择导入的工程文件")

        launchResult.launch(chooser)
    }

    private fun createProject(uri: Uri) {
        // Returns silently if the dialog is no longer attached to a context.
        val context = context ?: return
        try {
            val json = FileUtils.readString(context, uri)
            if (json == null) {
                showToast("解析失败")
                return
            }
            // Read errors or malformed JSON throw into the catch block, whose toast shows the
            // exception message or a fallback text.
            val projectConfigEntity = Gson().fromJson(json, ProjectConfigEntity::class.java)
            // Warn when any layer references a file stored in the cloud
            val isResourceIdMod = projectConfigEntity.scenes.any { scene ->
                scene.layers.any { layer ->
                    layer.resource?.fileId?.isNotEmpty() == true
                }
            }
            // A cloud file reference only triggers a warning; the project is still forwarded. The
            // dialog itself is not dismissed on this path.
            if (isResourceIdMod) {
                showToast("该模板包含云存储文件，可能会导出失败", type = false)
            }
            ARouterForwardEx.forwardEditActivity(
                projectConfigEntity,
                null,
                "other"
            )
        } catch (e: Exception) {
            showToast(e.message ?: "打开失败")
            e.printStackTrace()
        }
    }

    override fun onInitialize() {
        // If the argument is missing, the selection falls back to vertical.
        isVertical = arguments?.getBoolean(ARG_IS_VERTICAL, true) ?: true
        binding.tvExport.isVisible = LanguageInstance.isDesigner()
        binding.tvExport.setOnClickListener {
            chooseJsonFile()
        }
        binding.imgClose.setOnClickListener {
            // Drops repeated taps that arrive too close together, so tracking and the callback
            // fire once.
            if (ClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            TrackCommon.videoSelectorClose()
            dismissAllowingStateLoss()
            closeCallBack?.invoke(isVertical)
        }

        binding.llCreateVideo.setOnClickListener {
            if (ClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            // Only the create action needs network; closing works offline.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                showToast(R.string.net_error)
                return@setOnClickListener
            }
            // Maps the flag to an aspect label, for example `isVertical` true gives "9:16".
            TrackCommon.videoSelectorSelected(
                if (isVertical) {
                    "9:16"
                } else {
                    "16:9"
                }
            )
            dismissAllowingStateLoss()
            createCallBack?.invoke(isVertical)
        }
        binding.clVertical.setOnClickListener {
            setSelection(true)
        }
        binding.clHorizontal.setOnClickListener {
            setSelection(false)
        }
        // Brings both option views in line with the value restored from the arguments before the
        // sheet is shown.
        setSelection(isVertical)
        TrackCommon.videoSelectorShow()
    }

    /**
     * Keeps exactly one option view selected and updates the field in the same step.
     */
    private fun setSelection(isVer: Boolean) {
        binding.clVertical.isSelected = isVer
        binding.clHorizontal.isSelected = !isVer
        isVertical = isVer
    }

    companion object {
        private const val ARG_IS_VERTICAL = "ARG_IS_VERTICAL"
        /**
         * The flag is stored in the arguments Bundle, so a fragment recreated by the
         * FragmentManager restores the same selection.
         */
        fun newInstance(isVertical: Boolean): VideoDirectionSelector {
            val args = Bundle()
            args.putBoolean(ARG_IS_VERTICAL, isVertical)
            val fragment = VideoDirectionSelector()
            fragment.arguments = args
            return fragment
        }
    }
}
