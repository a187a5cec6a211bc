/*
 * Serializable flag pair; when arguments are omitted, each default is read from DebugHelper at
 * construction time.
 */
package com.belrofen.video.module.home.entity

import com.belrofen.video.module.common.helper.debug.DebugHelper
import java.io.Serializable

data class LocalVideoCreateExtend(
    val isOfficial: Boolean? = DebugHelper.isReleaseOfficial(),
    val isDesigner: Boolean? = DebugHelper.isDesignerMode()
):Serializable
