package com.belrofen.video.module.common

import com.alibaba.android.arouter.launcher.ARouter
import com.belrofen.video.module.common.account.AccountService

/**
 * The account module's service, looked up when first read.
 */
fun accountService(): Lazy<AccountService> = lazy {
    (ARouter.getInstance().build("/module_account/account_model").navigation() as AccountService).instance()
}

fun getAccount(): AccountService = accountService().value
