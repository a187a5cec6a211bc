package com.belrofen.video.module.common.constants

import com.belrofen.video.module.common.account.BBaoPlanData
import com.belrofen.video.module.common.accountService
import com.xiaocydx.sample.launchSafely
import kotlinx.coroutines.GlobalScope

/** Limits of projects, and the user's plan as last read for the editor. */
object ProjectConstants {
    /** Characters one scene's script may hold. */
    const val maxSceneCharSize = 1500

    /** The longest video (seconds) one project makes. */
    const val maxExportDuration = 600

    var plan: BBaoPlanData? = null
        private set

    /** Reads the user's plan in the background ([refresh]: from the server, not the cached one). */
    fun getPlanAsync(refresh: Boolean = false) {
        GlobalScope.launchSafely {
            plan = accountService().value.getSuspendUserTime(refresh)
        }
    }
}
