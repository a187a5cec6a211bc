package com.belrofen.video.module.search.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.belrofen.video.module.search.db.dao.HistorySearchDao
import com.belrofen.video.module.search.entity.HistorySearchEntity

/**
 * The search module's database (search.db), holding the history_search table. It sits on
 * androidx.sqlite, the layer Room itself runs on; the DAO is written out by hand because Room's
 * annotation processor does not run in this build. The Application keeps the one instance and
 * hands its DAO to SearchModuleRoomAccessor.
 */
class SearchDatabase(context: Context) {

    private val helper: SupportSQLiteOpenHelper = FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(context)
            .name(DB_NAME)
            .callback(object : SupportSQLiteOpenHelper.Callback(VERSION) {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `history_search` " +
                            "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT NOT NULL)"
                    )
                }

                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
            })
            .build()
    )

    private val historySearchDao: HistorySearchDao by lazy { HistorySearchDaoImpl(helper) }

    fun historySearchDao(): HistorySearchDao = historySearchDao

    private class HistorySearchDaoImpl(private val helper: SupportSQLiteOpenHelper) : HistorySearchDao {

        override fun queryAll(): List<HistorySearchEntity> {
            val list = mutableListOf<HistorySearchEntity>()
            helper.readableDatabase.query("SELECT `id`, `content` FROM `history_search` ORDER BY `id` DESC")
                .use { cursor ->
                    while (cursor.moveToNext()) {
                        list.add(HistorySearchEntity(cursor.getInt(0), cursor.getString(1)))
                    }
                }
            return list
        }

        /**
         * An id of 0 lets the table number the row.
         */
        override fun insert(entity: HistorySearchEntity) {
            val values = ContentValues().apply {
                if (entity.id != 0) put("id", entity.id)
                put("content", entity.content)
            }
            helper.writableDatabase.insert("history_search", SQLiteDatabase.CONFLICT_REPLACE, values)
        }

        override fun deleteByContent(content: String) {
            helper.writableDatabase.delete("history_search", "`content` = ?", arrayOf(content))
        }

        override fun deleteAll() {
            helper.writableDatabase.delete("history_search", null, null)
        }
    }

    companion object {
        private const val DB_NAME = "search.db"
        private const val VERSION = 1
    }
}
