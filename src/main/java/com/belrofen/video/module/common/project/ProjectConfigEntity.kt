package com.belrofen.video.module.common.project

import java.io.Serializable

/**
 * The project config of a template pack (its json); the built callers only pass it on.
 */
class ProjectConfigEntity : Serializable {
    /** The ids of the resource-server (OMP) resources the project uses; null when it names none. */
    var omp_resources: List<Int>? = null
}

/** The resource-server resources the project uses, for the paywall's sale-mode check. */
fun ProjectConfigEntity.getOmpResource(): List<Int> = omp_resources.orEmpty()
