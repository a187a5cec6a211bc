package com.belrofen.video.module.common.loader

import com.belrofen.video.module.common.omp.ResourceNode
import java.io.Serializable

/**
 * The resources a preview screen starts from, with where paging goes on: the category, the next
 * page to ask for and how many the category holds.
 */
open class OmpResourceLoader(
    val categoryId: Int,
    val page: Int,
    val maxNum: Int,
    val apiRequest: MutableList<ResourceNode>,
) : Serializable
