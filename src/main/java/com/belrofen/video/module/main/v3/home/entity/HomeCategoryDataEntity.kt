package com.belrofen.video.module.main.v3.home.entity

import java.io.Serializable

/**
 * One row of the home feed: its title, the category its resources come from and the kind of
 * content (avatar, template...) it shows.
 */
data class HomeCategoryDataEntity(
    val title: String? = null,
    val categoryId: String? = null,
    val functionType: String? = null,
) : Serializable
