/*
 * Category fetch status whose extra constructor wraps a code and message in an OmpError.
 */
package com.belrofen.video.module.common.omp

class CategoryCheckStatus(status: Int? = 0, err: OmpError? = OmpError()) :
    OmpFetchStatus(status, err) {
    constructor(status: Int, code: Int, msg: String) : this(status, OmpError(code, msg))
}
