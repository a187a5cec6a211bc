package com.belrofen.video.module.common.project

import android.app.Activity
import android.widget.Toast
import com.belrofen.video.module.res.R as ResR

/**
 * Checks that this app can open a project before it goes to the editor: a project written in a
 * newer format than the app knows asks the user to update the app.
 */
class ProjectFeatureHelper {

    fun checkFeature(activity: Activity, project: ProjectConfigEntity): Boolean {
        val version = project.version?.toDoubleOrNull() ?: SUPPORTED_VERSION
        if (version <= SUPPORTED_VERSION) return true
        Toast.makeText(activity, ResR.string.app_upgrade_title, Toast.LENGTH_SHORT).show()
        return false
    }

    companion object {
        /** The newest project format the editor reads. */
        const val SUPPORTED_VERSION = 1.0
    }
}
