/*
 * Serializable description of one benefit, where only name is required and every other field is
 * nullable, defaulting to null.
 */
package com.belrofen.video.module.common.account

data class Benefit(
    val key: String? = null,
    val iconUrl: String? = null,
    val name: String,
    val feature: String? = null,
    val value: String? = null,
    val desc: String? = null,
    val unit: String? = null
) : java.io.Serializable
