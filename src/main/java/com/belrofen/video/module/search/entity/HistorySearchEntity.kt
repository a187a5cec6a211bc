/*
 * Holds one search history entry: an integer id and its text.
 */
package com.belrofen.video.module.search.entity

data class HistorySearchEntity(
    var id: Int = 0,
    var content: String = "",
)
