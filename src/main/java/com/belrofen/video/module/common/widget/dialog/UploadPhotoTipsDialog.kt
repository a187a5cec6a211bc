package com.belrofen.video.module.common.widget.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.belrofen.video.module.res.R

/**
 * What makes a good photo to upload (a clear front photo of one face), shown from the album's help
 * button; ARG_ENTITY carries the feature's own tips, when it has any.
 */
class UploadPhotoTipsDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val tips = arguments?.getSerializable("ARG_ENTITY")?.toString()
        return AlertDialog.Builder(requireContext())
            .setMessage(tips ?: getString(R.string.no_contain_face_tips))
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
