package com.belrofen.video.module.common.omp

class ResourcePagesData() {
    companion object {
        const val maxPageSize = 200
        const val pageSize = 50
    }

    var total: Int = -1
    /**
     * Keyed by page number; the secondary constructor seeds one page.
     */
    var pages: HashMap<Int, List<ResourceNode>>? = hashMapOf()

    constructor(t: Int, p: Int, d: List<ResourceNode>) : this() {
        this.total = t
        this.pages?.put(p, d)
    }
}
