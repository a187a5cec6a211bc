package com.belrofen.video.module.common.omp

/** The outcome of a fetch: its status and, when it failed, the error. */
open class OmpFetchStatus(var status: Int? = 0, var err: OmpError? = OmpError())
