package com.belrofen.video.module.common.omp

enum class SaleMode(val value: Int) {
    FREE(1),
    ALL(100);

    companion object {
        /** A resource's sale mode: free (1, or none given) or any paid mode. */
        fun of(value: Int?): SaleMode = if (value == null || value == FREE.value) FREE else ALL
    }
}
