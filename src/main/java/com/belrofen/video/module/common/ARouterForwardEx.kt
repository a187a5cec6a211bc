package com.belrofen.video.module.common

import com.alibaba.android.arouter.launcher.ARouter

const val mainActivityPath = "/module_main/main_activity"

fun forwardMainActivity() {
    ARouter.getInstance().build(mainActivityPath).navigation()
}
