/*
 * Result of one page fetch: a success flag, the error details and the returned payload.
 */
package com.belrofen.video.module.common.omp

import java.io.Serializable

data class ResourcePageData(
    val done: Boolean = true,
    val err: OmpError = OmpError(),
    val vo: ResourceVo = ResourceVo(),
) : Serializable
