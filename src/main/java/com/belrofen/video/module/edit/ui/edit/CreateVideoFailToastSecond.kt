/*
 * Shows the save-failure string as a toast, with the same body as createVideoFailToastFirst.
 */
package com.belrofen.video.module.edit.ui.edit

import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.res.R
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.createVideoFailToastSecond() {
    showToast(R.string.edit_save_fail)
}
