/*
 * Shows a full-screen preview of a layer's media, opened for a result, and hosts one preview
 * fragment picked by whether the material is a video. start builds a Material from the layer and
 * puts it into the launch intent, along with a cutout flag and the layer's path. initView wires
 * the close and delete buttons, then showFragment reads those extras back and passes them to the
 * fragment as arguments. Close finishes without setting a result. Delete returns RESULT_OK with
 * ARG_DELETE and the entry, replacing any result a fragment set earlier.
 */
package com.belrofen.video.module.edit.ui.material

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.alibaba.android.arouter.facade.annotation.Route
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.extensions.toImmersive
import com.belrofen.video.module.common.opt.OptHelper
import com.belrofen.video.module.common.project.LayerEntity
import com.belrofen.video.module.common.project.isVideo
import com.belrofen.video.module.edit.R
import com.belrofen.video.module.edit.databinding.ActivityMaterialPreviewBinding
import com.belrofen.video.module.edit.ex.enableCutout

@Route(path = "/module_edit/material/preview")
class MediaPreviewActivity : BaseActivity() {

    companion object {
        /**
         * ARG_DELETE and ARG_CROP_PATH are result extras that callers check to tell a deletion
         * from a crop; both results also carry the entry under "ARG_ENTRY".
         */
        const val ARG_DELETE = "ARG_DELETE"
        const val ARG_CROP_PATH = "ARG_CROP_PATH"
        const val ARG_CUTOUT = "ARG_CUTOUT"

        fun start(
            context: Context,
            activityResultLauncher: ActivityResultLauncher<Intent>,
            layer: LayerEntity
        ) {
            // If the layer has no resource or file id, nothing is launched, so the launcher's
            // callback never fires.
            val fileId =
                layer.resource?.fileId ?: return
            val intent = Intent(context, MediaPreviewActivity::class.java)
            // The third argument is the layer's mute flag, and it defaults to true when the layer
            // has no media.
            val material = Material(
                fileId,
                layer.isVideo(),
                layer.media?.mute ?: true,
            )
            // These keys are plain literals, and showFragment and the fragments read them back
            // with the same strings.
            intent.putExtra("ARG_ENTRY", material)
            intent.putExtra("ARG_SHOW_CUTOUT", layer.enableCutout)
            intent.putExtra("ARG_PATH", layer.resource?.path)
            activityResultLauncher.launch(intent)
        }
    }

    /**
     * This is assigned only in showFragment, which the delete handler relies on when it reads the
     * entry.
     */
    lateinit var material: Material
    private val provider = ViewBindingProvider(ActivityMaterialPreviewBinding::class.java)
    private val binding: ActivityMaterialPreviewBinding by provider

    private val imagePreviewFragment by lazy { ImagePreviewFragment() }
    private val videoPreviewFragment by lazy { VideoPreviewFragment() }

    init {
        setViewProvider(provider)
    }

    /**
     * If the intent lacks "ARG_ENTRY", nothing is shown and material stays uninitialised.
     */
    private fun showFragment() {
        val material = intent.getParcelableExtra<Material>("ARG_ENTRY") ?: return
        this.material = material
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = if (material.isVideo) {
            videoPreviewFragment
        } else {
            imagePreviewFragment
        }
        // After recreation, the fragment manager may already hold the restored fragment under this
        // tag, so a second copy is not added; material was still assigned above, so delete keeps
        // working.
        if (supportFragmentManager.findFragmentByTag(fragment::class.simpleName) != null) return
        val bundle = Bundle()
        bundle.putParcelable("ARG_ENTRY", this.material)
        if (!material.isVideo) {
            // Only the image preview gets the cutout flag, and it defaults to true when the extra
            // is missing.
            val cutout = intent.getBooleanExtra("ARG_SHOW_CUTOUT", true)
            bundle.putBoolean("ARG_SHOW_CUTOUT", cutout)
        }
        val filePath = intent.getStringExtra("ARG_PATH")
        bundle.putString("ARG_PATH", filePath)
        fragment.arguments = bundle
        // commitNow adds the fragment synchronously instead of queueing it, so it is attached
        // before initView returns.
        transaction.add(R.id.container, fragment, fragment::class.simpleName)
            .commitNow()
    }

    override fun initView() {
        super.initView()
        OptHelper.setWindowBackground(window, null)
        toImmersive(isStatusBarDarkFont = false, statusColor = com.belrofen.video.module.common.R.color.black)
        binding.apply {
            ivClose.setOnClickListener {
                finish()
            }
            ivDelete.setOnClickListener {
                val intent = Intent()
                    .putExtra(ARG_DELETE, true)
                    .putExtra("ARG_ENTRY", material)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        showFragment()
    }
}
