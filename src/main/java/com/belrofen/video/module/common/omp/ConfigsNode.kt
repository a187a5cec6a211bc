/*
 * Serializable holder for a list of ConfigNode entries plus id, slug, title, version and publish
 * status.
 */
package com.belrofen.video.module.common.omp

import java.io.Serializable

data class ConfigsNode(
    val id:Int?=0,
    val slug:String?="",
    val title:String?="",
    val version:String?="",
    val publish_status:Int?=0,
    val configs:MutableList<ConfigNode>?= mutableListOf()
): Serializable
