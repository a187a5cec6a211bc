/*
 * Polls the account's cloud storage info every 6.5 seconds or so and posts at most one low-space
 * toast. After posting it sets the shared cancel flag, which ends the loop at its next check.
 */
package com.belrofen.video.module.edit.ui.edit

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.checkCloudJob(isCancel: Ref.BooleanRef, model: ProjectViewModel) {
    if (!isActive || isCancel.element) return
    delay(500)
    while (true) {
        try {
            val result = model.accountService.instance().cloudInfo.value
            if (result != null) {
                val remain = result.total_size - result.used_size
                // A zero total is skipped. Example: a total of 1024 MB with 990 MB used leaves 34
                // MB, under 50 MB, with usage over 100 MB, so the toast is posted.
                if (result.total_size != 0L
                    && remain < 50 * 1024 * 1024 // 剩余空间小于 50M 时开始提醒
                    && result.used_size > 1024 * 1024 * 100 // 用量超过 100M 时才提示
                    && model.toastSpace.value == null
                ) {
                    model.toastSpace.value = ToastSpaceResult(ToastSpaceResult.space_less_than_50m)
                    isCancel.element = true
                }
            }
        } catch (e: Throwable) {
            // ignored
        }
        delay(6_000)
        if (!isActive || isCancel.element) return
        delay(500)
    }
}
