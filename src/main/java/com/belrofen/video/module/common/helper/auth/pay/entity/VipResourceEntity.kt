package com.belrofen.video.module.common.helper.auth.pay.entity

import com.belrofen.video.module.common.omp.ResourceNode

/**
 * One thing a paywall lists as needing a membership: a picture ([picUrl], else [localPic]), its
 * title and description, and whether it carries the VIP mark.
 */
class VipResourceEntity {
    var title: String = ""
    var desc: String = ""
    var localPic: Int = 0
    var picUrl: String? = null
    var showVip: Boolean = true
}

/** The locked resources the resource server described, as paywall items. */
fun convertVipResourceEntity(resources: List<ResourceNode>?): List<VipResourceEntity> =
    resources.orEmpty().map {
        VipResourceEntity().apply {
            title = it.title.orEmpty()
            picUrl = it.thumbnail_url
        }
    }
