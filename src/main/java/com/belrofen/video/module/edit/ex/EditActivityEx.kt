package com.belrofen.video.module.edit.ex

import android.app.Activity
import com.belrofen.video.module.edit.R
import com.belrofen.video.module.edit.ui.edit.EditActivity
import com.belrofen.video.module.edit.weight.preview.PreviewBoardView

/** The editor's preview board, null outside the editor. */
fun Activity?.getEditPreviewer(): PreviewBoardView? =
    (this as? EditActivity)?.findViewById(R.id.previewer)

/** The editor page kind that resource-click events report. */
fun Activity?.getAvatarEditPageType(): String = if (this is EditActivity) "avatar_edit" else "other"
