package com.belrofen.video.module.common.loader

import com.belrofen.video.module.common.omp.ResourceNode

/** A loader over [list] alone, already loaded: the preview pages through these and asks for no more. */
class OmpResourceCacheLoader(list: List<ResourceNode>) : OmpResourceLoader(-1, 1, list.size, list.toMutableList())
