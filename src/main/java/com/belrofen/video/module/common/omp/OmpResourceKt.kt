package com.belrofen.video.module.common.omp

// Casts the receiver to R, yielding null when it isn't one.
private inline fun <reified R> Any?.takeAs(): R? = this as? R
