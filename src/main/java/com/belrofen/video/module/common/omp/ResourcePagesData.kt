/*
 * Holds loaded pages keyed by page number plus the overall total, which is -1 until set; the
 * secondary constructor seeds one page.
 */
package com.belrofen.video.module.common.omp

class ResourcePagesData() {
    companion object {
        const val maxPageSize = 200
        const val pageSize = 50
    }

    var total: Int = -1
    var pages: HashMap<Int, List<ResourceNode>>? = hashMapOf()

    constructor(total: Int, pageNo: Int, list: List<ResourceNode>) : this() {
        this.total = total
        this.pages?.put(pageNo, list)
    }
}
