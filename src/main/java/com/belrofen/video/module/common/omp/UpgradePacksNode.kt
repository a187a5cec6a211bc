/*
 * Describes one upgrade pack, with its identifiers, sale mode, related target, pack details and
 * elements, as a Serializable value.
 */
package com.belrofen.video.module.common.omp

import java.io.Serializable

/**
 * Every field is nullable but has a default, so fields left out get non-null starting values;
 * sale_mode starts as SaleMode.ALL's value.
 */
data class UpgradePacksNode(
    val id: Int? = 0,
    val slug: String? = "",
    val version: String? = "",
    val sale_mode: Int? = SaleMode.ALL.value,
    val related_id: Int? = 0,
    val related_type: Int? = 2,
    val pack_info: PackUpgradeInfoNode? = PackUpgradeInfoNode(),
    val element_list: List<ElementUpgradeNode>? = arrayListOf()
) : Serializable
