package com.belrofen.video.module.edit.ex

import android.net.Uri
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.project.MediaEntity

val OmpResource.platformId: Int
    get() {
        return OmpResource.getPlatformId(this.id)?.toIntOrNull() ?: 0
    }

fun MediaEntity.isCloudUrl():Boolean{
    if(imageUrl.isNullOrEmpty()){
        return false
    }
    val parsedUri = Uri.parse(imageUrl)
    // Cloud URL here means no host, and the path is not local under /data or /content.
    return  parsedUri.host.isNullOrEmpty() && !imageUrl!!.startsWith("/data") && !imageUrl!!.startsWith("/content")
}
