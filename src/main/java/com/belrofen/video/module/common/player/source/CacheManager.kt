/*
 * Holds one process-wide ExoPlayer disk cache in a "videoCache" folder under the app's files
 * directory. getCache creates it lazily with double-checked locking on the object, and @Volatile
 * makes the assigned instance visible to other threads. With NoOpCacheEvictor, cached content is
 * never evicted. release closes the cache and clears the field, so the next getCache builds a new
 * one.
 */
package com.belrofen.video.module.common.player.source

import android.content.Context
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.ws.libs.app.base.BaseApplication
import com.ws.libs.utils.FileUtils
import java.io.File

object CacheManager {
    @Volatile
    private var cache: Cache? = null

    private fun getCacheDir(folderName: String = "videoCache"): String {
        val cacheDir =
            BaseApplication.instance.filesDir.toString() + File.separator + folderName
        FileUtils.createDir(cacheDir)
        return cacheDir
    }

    fun getCache(context: Context): Cache {
        if (cache == null) {
            synchronized(this) {
                // This second check inside the lock stops two threads that both saw null from each
                // building a SimpleCache.
                if (cache == null) {
                    val provider = StandaloneDatabaseProvider(context.applicationContext)
                    cache = SimpleCache(
                        File(getCacheDir()), NoOpCacheEvictor(),
                        provider
                    )
                }
            }
        }
        return cache!!
    }

    fun release() {
        cache?.release()
        cache = null
    }
}
