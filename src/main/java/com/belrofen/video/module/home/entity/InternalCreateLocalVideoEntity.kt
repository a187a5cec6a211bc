/*
 * Serializable response wrapper holding one nullable task_id, left null when not supplied.
 */
package com.belrofen.video.module.home.entity

import java.io.Serializable

data class InternalCreateLocalVideoEntity(
    val task_id:String? = null,
):Serializable
