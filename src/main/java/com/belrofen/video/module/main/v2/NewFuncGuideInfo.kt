/*
 * Describes one guide banner entry: its url and optional cover feed the banner adapter.
 */
package com.belrofen.video.module.main.v2

class NewFuncGuideInfo(
    val title: Int,
    val tips: Int,
    val btnText: Int,
    val url: String,
    val cover: String? = null,
    val funType: String,
    val onItemClick: () -> Unit
)
