/*
 * Wraps a nullable list of upgrade packs that defaults to an empty list.
 */
package com.belrofen.video.module.common.omp

import java.io.Serializable

data class UpgradePacksVo(val resources: List<UpgradePacksNode>? = arrayListOf()) : Serializable
