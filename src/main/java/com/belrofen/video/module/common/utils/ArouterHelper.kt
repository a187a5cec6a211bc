package com.belrofen.video.module.common.utils

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.ws.libs.utils.AppUtils

/**
 * Opens a link from the server: a web address in the browser, any other link as the app route
 * its path names, its query parameters handed on as string extras.
 */
object ArouterHelper {
    fun toDynamicPage(context: Context, url: String) {
        val uri = Uri.parse(url)
        if (uri.scheme == "http" || uri.scheme == "https") {
            AppUtils.goBrowser(context, url)
            return
        }
        val postcard = ARouter.getInstance().build("/" + uri.host + uri.path.orEmpty())
        if (uri.isHierarchical) uri.queryParameterNames.forEach { postcard.withString(it, uri.getQueryParameter(it)) }
        postcard.navigation(context)
    }
}
