package com.belrofen.video.module.common.project

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.belrofen.video.module.common.mainActivityPath
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.common.widget.dialog.CommonDialog
import com.belrofen.video.module.res.R

/**
 * The project whose video making was cut off: the editor keeps its id in MMKV "Common" until the
 * video task exists.
 */
object ProjectManager {
    private const val KEY_RECOVER_PROJECT = "recoverProjectId"

    /** Offers to follow that project's video in the projects tab; false when there is none. */
    fun showRecover(activity: FragmentActivity): Boolean {
        val id = MMKVManager.commonmmkv.decodeLong(KEY_RECOVER_PROJECT, 0)
        if (id <= 0) return false
        CommonDialog.create(activity, 0, R.string.sure, R.string.cancel, R.string.project_recover_content).apply {
            onYesClickListener = {
                cancelRecover()
                ARouter.getInstance().build(mainActivityPath).withInt("ARG_POSITION", 1)
                    .withLong("ARG_ID", id).navigation(activity)
            }
            onNoClickListener = { cancelRecover() }
        }.show()
        return true
    }

    fun cancelRecover() {
        MMKVManager.commonmmkv.remove(KEY_RECOVER_PROJECT)
    }
}
