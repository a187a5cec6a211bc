package com.belrofen.video.module.common.creative

import com.belrofen.video.module.common.omp.OmpError

/**
 * The state of a projects or videos request: 0 not started, 1 failed (see [err]), 2 done.
 */
open class CreativeFetchStatus(var status: Int = 0, var err: OmpError = OmpError())
