package com.belrofen.video.module.common.extensions

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

/** The address of a raw resource of the app, for players that load by address. */
fun rawResourceUri(context: Context, resId: Int): Uri =
    Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$resId")
