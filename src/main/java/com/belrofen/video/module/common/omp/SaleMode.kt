package com.belrofen.video.module.common.omp

enum class SaleMode(val value: Int) {
    FREE(1),
    ALL(100),
}
