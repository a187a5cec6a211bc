package com.belrofen.video.module.common.creative

import com.belrofen.video.module.common.omp.OmpError

class ProjectPageFetchStatus(status: Int = 0, err: OmpError = OmpError()) :
    CreativeFetchStatus(status, err) {
    /** The last page fetched in full; the next fetch asks for the one after it. */
    var pageNo: Int = 0
    /** -1 means unknown, unlike a real total of zero. */
    var total: Int = -1
}
