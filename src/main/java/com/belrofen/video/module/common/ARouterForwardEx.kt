package com.belrofen.video.module.common

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.belrofen.video.module.common.loader.OmpResourceLoader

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

/**
 * Routes to screens of other modules that the home feed opens.
 */
object ARouterForwardEx {

    fun forwardAvatarListActivity(categoryId: Int) {
        ARouter.getInstance().build("/module_home/avatar_list_activity")
            .withInt("ARG_ID", categoryId)
            .navigation()
    }

    fun forwardAvatarPreviewPage(
        categoryId: Int,
        index: Int,
        loader: OmpResourceLoader,
        source: String,
        entrance: String,
    ) {
        ARouter.getInstance().build("/module_home/avatar_preview_activity")
            .withInt("ARG_ID", categoryId)
            .withInt("ARG_INDEX", index)
            .withSerializable("ARG_LOADER", loader)
            .withString("ARG_SOURCE", source)
            .withString("ARG_ENTRANCE", entrance)
            .navigation()
    }
}
