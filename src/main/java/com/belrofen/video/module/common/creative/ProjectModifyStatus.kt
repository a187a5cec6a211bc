/*
 * A CreativeFetchStatus that also carries a position (-1 until set) and an id.
 */
package com.belrofen.video.module.common.creative

import com.belrofen.video.module.common.omp.OmpError

class ProjectModifyStatus(status: Int = 0, err: OmpError = OmpError()) :
    CreativeFetchStatus(status, err) {
    var position: Int = -1
    var id: Long = 0
}
