/*
 * Serializable wrapper whose optional result list is null unless supplied.
 */
package com.belrofen.video.module.edit.models

import java.io.Serializable

data class CheckLanguageResultEntity(
    val list: MutableList<CheckLanguageResultListEntity>? = null,
) : Serializable
