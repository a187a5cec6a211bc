/*
 * Serializable request body carrying the version list for the upgrade call.
 */
package com.belrofen.video.module.common.omp

import java.io.Serializable

data class UpgradePackBody(
    val resources: MutableList<VersionInfo>
) : Serializable
