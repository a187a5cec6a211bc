/*
 * Picks and shows a promotion dialog. trigger first checks the shared showing flag and login, then
 * in a coroutine reads the "activity_config" JSON from the config server and picks the first entry
 * whose promoteType matches and whose period contains now. It shows nothing if this plan's dialog
 * already showed today. isDialogShowing is set just before the dialog shows and is cleared only by
 * markActivityDialogClose; until that call, every later trigger from home or purchase returns at
 * once.
 */
package com.belrofen.video.module.common.activity

import android.app.Activity
import android.text.format.DateUtils
import com.belrofen.video.module.account.api.AccountApi
import com.belrofen.video.module.common.accountService
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.xiaocydx.sample.launchSafely
import kotlinx.coroutines.CoroutineScope
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The promotions of the config "activity_config": the home screen shows the running one that
 * suits the user's plan, at most once a day and one dialog at a time.
 */
object PromoteActivityHelper {
    /**
     * Process-wide flag shared by the home and purchase triggers, so only one promotion dialog is
     * open at a time.
     */
    private var isDialogShowing = false

    /**
     * A VIP user gets "pro_user_welfare" and any other user "free_user_welfare"; the plan is read
     * inside the coroutine, after the config request.
     */
    fun triggerActivityByHome(activity: Activity, scope: CoroutineScope) =
        trigger(activity, scope) { isVip -> if (isVip) "pro_user_welfare" else "free_user_welfare" }

    /** The member pay screen shows the running "purchase_welfare" promotion. */
    fun triggerActivityByPurchase(activity: Activity, scope: CoroutineScope) =
        trigger(activity, scope) { "purchase_welfare" }

    private fun trigger(activity: Activity, scope: CoroutineScope, promoteType: (Boolean) -> String) {
        // Checked before the network request so that no request is made while a dialog is open or
        // nobody is logged in.
        if (isDialogShowing || !accountService().value.isLogin()) return
        scope.launchSafely {
            val json = RetrofitClient.create(AccountApi::class.java).getConfigList(keys = "activity_config")
                ?.list?.firstOrNull { it.key == "activity_config" }?.value ?: return@launchSafely
            val isVip = accountService().value.isVIP()
            val now = System.currentTimeMillis()
            val info = Gson().fromJson<List<PromoteActivityInfo>>(json, object : TypeToken<List<PromoteActivityInfo>>() {}.type)
                .firstOrNull {
                    // A missing or unparsable endDate becomes Long.MAX_VALUE, so that promotion
                    // runs with no end; a bad startDate becomes 0, so it has already started.
                    it.promoteType == promoteType(isVip) &&
                        time(it.startDate, 0) <= now && now <= time(it.endDate, Long.MAX_VALUE)
                } ?: return@launchSafely
            val showTime = MMKVManager.getPromoteActivityTimeInfo()
            val lastShown = if (isVip) showTime.proDialogShowTime else showTime.freeDialogShowTime
            // The flag is checked again because another trigger may have opened a dialog during
            // the request; the activity may also have finished by then.
            if (isDialogShowing || activity.isFinishing || (lastShown != null && DateUtils.isToday(lastShown))) return@launchSafely
            // Only the current plan's time is stamped, so a user who upgrades the same day can
            // still get the pro dialog once. The time is saved before the dialog shows.
            if (isVip) showTime.proDialogShowTime = now else showTime.freeDialogShowTime = now
            MMKVManager.setPromoteActivityTimeInfo(showTime)
            isDialogShowing = true
            PromoteActivityDialog(activity, info).show()
        }
    }

    fun markActivityDialogClose() {
        isDialogShowing = false
    }

    /** A missing or unreadable date leaves that end of the period open. */
    private fun time(date: String?, default: Long): Long =
        runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date!!)!!.time }.getOrDefault(default)
}
