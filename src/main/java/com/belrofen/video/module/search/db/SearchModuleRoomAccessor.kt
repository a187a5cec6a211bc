/*
 * Supplies the search module's history DAO through a callback that must be registered before any
 * lookup.
 */
package com.belrofen.video.module.search.db

import com.belrofen.video.module.search.db.dao.HistorySearchDao

object SearchModuleRoomAccessor {

    var onGetDaoCallback: OnGetDaoCallback? = null

    /**
     * Throws IllegalArgumentException while no callback is set; otherwise each call asks the
     * callback again, so nothing is cached here.
     */
    internal fun getHistorySearchDao(): HistorySearchDao {
        if (onGetDaoCallback == null) {
            throw IllegalArgumentException("onGetDaoCallback must not be null!!")
        }
        return onGetDaoCallback!!.onGetHistorySearchDao()
    }

    interface OnGetDaoCallback {
        fun onGetHistorySearchDao(): HistorySearchDao
    }
}
