/*
 * Bottom-sheet dialog where the user picks portrait or landscape for a new project, and which can
 * import a project config from a JSON file. The selected orientation lives in
 * clVertical.isSelected, and setSelection keeps every paired view in step with it. The create
 * button reports that flag through createCallBack. Import runs chooseJsonFile, then the permission
 * request, the document picker, launchResult and finally createProject, which parses the file and
 * opens the editor.
 */
package com.belrofen.video.module.common.widget.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.google.gson.Gson
import com.hjq.permissions.XXPermissions
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.databinding.DialogHomeTempleteBinding
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.forwardEditActivity
import com.belrofen.video.module.common.lang.LanguageInstance
import com.belrofen.video.module.common.project.ProjectConfigEntity
import com.belrofen.video.module.res.R
import com.ws.libs.utils.ClickUtils
import com.ws.libs.utils.FileUtils
import com.ws.libs.utils.getDp
import kotlin.LazyThreadSafetyMode

class HomeTempleteDialog : BaseBottomSheetDialog() {

    companion object {
        /**
         * Stores the orientation in the arguments Bundle so it survives fragment recreation;
         * isVertical reads it back.
         */
        fun newInstance(isVertical: Boolean): HomeTempleteDialog {
            val bundle = Bundle()
            bundle.putSerializable("ARG_IS_VERTICAL", isVertical)
            val fragment = HomeTempleteDialog()
            fragment.arguments = bundle
            return fragment
        }
    }


    override val isCanSlideClose: Boolean
        get() = false

    override val canceled: Boolean
        get() = true

    override val maxHeight: Int
        get() = getDp(258)



    private val viewProvider = ViewBindingProvider(DialogHomeTempleteBinding::class.java)
    private val binding: DialogHomeTempleteBinding by viewProvider

    /**
     * Hands the provider to the base dialog at construction, so the binding delegate is usable by
     * the time onInitialize runs.
     */
    init {
        setViewProvider(viewProvider)
    }


    /**
     * Read on first access in onInitialize; the cast requires the dialog to have been built
     * through newInstance so the argument exists.
     */
    private val isVertical: Boolean by lazy(LazyThreadSafetyMode.NONE) { arguments?.get("ARG_IS_VERTICAL") as Boolean }

    /**
     * Called with true when the close button dismisses the dialog.
     */
    var closeCallBack: ((Boolean) -> Unit)? = null
    /**
     * Called with true for portrait and false for landscape, taken from clVertical's selected
     * state.
     */
    var createCallBack: ((Boolean) -> Unit)? = null

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment starts; a cancelled pick has no intent or Uri and is ignored.
     */
    private val launchResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        val currentLaunchResultIntent = activityResult.data
        if (currentLaunchResultIntent != null) {
            val uriData = currentLaunchResultIntent.data
            if (uriData != null) {
                createProject(uriData)
            }
        }
    }

    private fun chooseJsonFile() {
        // Accepts any MIME type and a single document, since the content is validated only when it
        // is parsed.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            type = "*/*"
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        }
        val chooser = Intent.createChooser(intent, "请选择导入的工程文件")

        context?.let {
            // The picker opens only if both media-read permissions are granted; a denial does
            // nothing and shows no message.
            XXPermissions.with(it)
                .permission(
                    arrayOf(
                        "android.permission.READ_MEDIA_IMAGES",
                        "android.permission.READ_MEDIA_VIDEO"
                    )
                )
                .request { _, allGranted ->
                    if (allGranted) {
                        launchResult.launch(chooser)
                    }
                }

        }
    }

    private fun createProject(uri: Uri) {
        // Stops silently if the fragment is no longer attached.
        val context: Context = context ?: return
        try {
            val jsonStr = FileUtils.readString(context, uri)
            if (jsonStr == null) {
                showToast("解析失败")
                return
            }
            val gson = Gson()
            val config = gson.fromJson(jsonStr, ProjectConfigEntity::class.java)
            // find is used only for its side effect: it stops at the first scene with a layer
            // whose resource has a non-empty fileId. For scenes [A with no fileIds, B with fileId
            // "x"], A leaves hasCloud false, B sets it true and the search stops. With no scenes
            // it stays false.
            var hasCloud = false
            config.scenes.find { scene ->
                hasCloud = scene.layers.find {
                    it.resource?.fileId.isNullOrEmpty().not()
                } != null
                hasCloud
            }
            if (hasCloud) {
                // This is only a warning; the editor still opens.
                showToast("该模板包含云存储文件，可能会导出失败", false)
            }
            forwardEditActivity(config, null, "0")
        } catch (e: Exception) {
            showToast(e.message ?: "打开失败")
            e.printStackTrace()
        }
    }

    /**
     * Always sets the two halves to opposite states so that exactly one is selected.
     */
    private fun setSelection(isVertical: Boolean) {
        if (isVertical) {
            binding.clVertical.isSelected = true
            binding.clHorizontal.isSelected = false

            binding.imgVerticalTempSelect.isVisible = true
            binding.imgHorizontalTempSelect.isVisible = false

            binding.tvVerticalTemp.isSelected = true
            binding.tvVerticalTempTips.isSelected = true
            binding.tvHorizontalTemp.isSelected = false
            binding.tvHorizontalTempTips.isSelected = false

            binding.imgVerticalTemp.background = resources.getDrawable(
                R.drawable.ic48_create_portrait_selected,
                context?.theme
            )
            binding.imgHorizontalTemp.background = resources.getDrawable(
                R.drawable.ic48_create_landscape_normol,
                context?.theme
            )
        } else {
            binding.clVertical.isSelected = false
            binding.clHorizontal.isSelected = true

            binding.imgVerticalTempSelect.isVisible = false
            binding.imgHorizontalTempSelect.isVisible = true

            binding.tvVerticalTemp.isSelected = false
            binding.tvVerticalTempTips.isSelected = false
            binding.tvHorizontalTemp.isSelected = true
            binding.tvHorizontalTempTips.isSelected = true


            binding.imgVerticalTemp.background = resources.getDrawable(
                R.drawable.ic48_create_portrait_normol,
                context?.theme
            )

            binding.imgHorizontalTemp.background = resources.getDrawable(
                R.drawable.ic48_create_landscape_selected,
                context?.theme
            )
        }
    }

    override fun onInitialize() {
        binding.run {
            // The import entry is shown only when LanguageInstance.isDesigner() is true.
            tvExport.isVisible = LanguageInstance.isDesigner()

            imgClose.setOnClickListener {
                if (ClickUtils.isFastClick()) {
                    return@setOnClickListener
                }
                dismissAllowingStateLoss()
                // The dialog is dismissed before the callback, so the callback runs with the
                // dialog already closing.
                closeCallBack?.invoke(true)
            }
            llCreateVideo.setOnClickListener {
                if (ClickUtils.isFastClick()) {
                    return@setOnClickListener
                }
                // The callback runs before dismissal, while the bound views are still available to
                // read.
                createCallBack?.invoke(clVertical.isSelected)
                dismissAllowingStateLoss()
            }
            clVertical.setOnClickListener {
                // Tapping the side that is already selected does nothing.
                if (clVertical.isSelected) {
                    return@setOnClickListener
                }
                setSelection(true)
            }
            clHorizontal.setOnClickListener {
                if (clHorizontal.isSelected) {
                    return@setOnClickListener
                }
                setSelection(false)
            }
            tvExport.setOnClickListener {
                chooseJsonFile()
            }
            // Applies the initial orientation from the arguments after the listeners are set.
            setSelection(isVertical)

        }
    }
}
