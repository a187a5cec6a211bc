package com.belrofen.video.module.search.db.dao

import com.belrofen.video.module.search.entity.HistorySearchEntity

/**
 * The search history table: keywords the user searched, newest first. Calls block on the database,
 * so they belong off the main thread.
 */
interface HistorySearchDao {

    fun queryAll(): List<HistorySearchEntity>

    fun insert(entity: HistorySearchEntity)

    fun deleteByContent(content: String)

    fun deleteAll()
}
