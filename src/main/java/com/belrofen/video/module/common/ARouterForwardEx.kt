package com.belrofen.video.module.common

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

const val mainActivityPath = "/module_main/main_activity"

fun forwardMainActivity() {
    ARouter.getInstance().build(mainActivityPath).navigation()
}

/**
 * Runs [block] when someone is signed in; otherwise opens the login route, telling it which entry
 * ([source]) asked, and runs nothing.
 */
fun forWardLogin(context: Context? = null, source: String = "", block: () -> Unit) {
    if (accountService().value.isLogin()) {
        block()
    } else {
        ARouter.getInstance().build("/module_account/login_activity").withString("source", source).navigation(context)
    }
}
