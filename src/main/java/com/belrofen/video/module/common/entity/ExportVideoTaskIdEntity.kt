/*
 * Wraps a list of export task ids in a Serializable object.
 */
package com.belrofen.video.module.common.entity

import java.io.Serializable

data class ExportVideoTaskIdEntity(
    val taskList: MutableList<String> = ArrayList()
): Serializable
