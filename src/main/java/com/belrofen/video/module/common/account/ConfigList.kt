/*
 * Serializable wrapper around a nullable ArrayList of ConfigListData entries, with no default.
 */
package com.belrofen.video.module.common.account

import java.io.Serializable

data class ConfigList(
    val list: ArrayList<ConfigListData>?
) : Serializable
