/*
 * Status of a video page fetch, adding the page number and total to the base status.
 */
package com.belrofen.video.module.common.creative

import com.belrofen.video.module.common.omp.OmpError

class VideoPageFetchStatus(status: Int = 0, err: OmpError = OmpError()) :
    CreativeFetchStatus(status, err) {
    var pageNo: Int = 0
    /**
     * Stays -1 until the three-Int constructor or a caller assigns it.
     */
    var total: Int = -1

    constructor(status: Int, code: Int, msg: String) : this(status, OmpError(code, msg))
    constructor(status: Int, pageNo: Int, total: Int) : this(
        status,
        OmpError()
    ) {
        this.pageNo = pageNo
        this.total = total
    }
}
