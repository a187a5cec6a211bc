package com.belrofen.video.module.common.omp

import java.io.Serializable

/**
 * A resource list with the selected position, handed between the home feed and the template
 * details screen.
 */
data class ResourcesPackage(
    val list: List<ResourceNode>,
    val position: Int,
    val pageNo: Int = 1,
    val fromMain: Boolean = false,
    val originNodeId: Int = 0,
    val showListEnd: Boolean = false,
) : Serializable
