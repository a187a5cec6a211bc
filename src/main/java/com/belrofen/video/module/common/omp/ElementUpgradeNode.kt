/*
 * Serializable record with an element's name, download_url, img_url, file_size, md5_file and
 * integer event and res_type codes.
 */
package com.belrofen.video.module.common.omp

import java.io.Serializable

data class ElementUpgradeNode(
    val id:Int? = 0,
    val name:String?="",
    val event:Int?=0,
    val res_type:Int?=0,
    val download_url:String?="",
    val img_url:String?="",
    val file_size:Int?=0,
    val md5_file:String?="",
):Serializable
