package com.belrofen.video.module.common

import com.alibaba.android.arouter.launcher.ARouter
import com.belrofen.video.module.common.account.AccountService
import com.ws.libs.app.service.PushService

/**
 * The account module's service, looked up when first read.
 */
fun accountService(): Lazy<AccountService> = lazy {
    (ARouter.getInstance().build("/module_account/account_model").navigation() as AccountService).instance()
}

fun getAccount(): AccountService = accountService().value

/** The account module's service (as accountService()). */
val account: AccountService
    @JvmName("accountValue") get() = accountService().value

/** The push module's service; null when the push module isn't in the app. */
fun pushService(): PushService? =
    ARouter.getInstance().build("/module_firebase/push_service").navigation() as? PushService
