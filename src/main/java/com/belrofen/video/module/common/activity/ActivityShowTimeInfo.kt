/*
 * Holds one optional Long per dialog kind, all null by default, in a single Serializable record.
 */
package com.belrofen.video.module.common.activity

import java.io.Serializable

data class ActivityShowTimeInfo(
    var freeDialogShowTime: Long? = null,
    var proDialogShowTime: Long? = null,
    var ugcDialogShowTime: Long? = null,
    var purchaseDialogShowTime: Long? = null,
) : Serializable
