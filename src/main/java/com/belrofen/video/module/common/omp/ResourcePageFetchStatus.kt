/*
 * Page fetch status that adds a page number and a total (-1 when unset); the secondary
 * constructors build an error result or a paged result.
 */
package com.belrofen.video.module.common.omp

class ResourcePageFetchStatus(
    status: Int? = 0,
    err: OmpError? = OmpError(),
) : OmpFetchStatus(status, err) {
    var pageNo: Int = 0
    var total: Int = -1

    constructor(status: Int, code: Int, msg: String) : this(status, OmpError(code, msg))

    constructor(status: Int, pageNo: Int, total: Int) : this(status, OmpError()) {
        this.pageNo = pageNo
        this.total = total
    }
}
