package com.belrofen.video.module.common.omp

/**
 * A failed request's code and message, as the fetch statuses carry it; code 0 and an empty
 * message when nothing failed.
 */
class OmpError(var code: Int = 0, var msg: String = "")
