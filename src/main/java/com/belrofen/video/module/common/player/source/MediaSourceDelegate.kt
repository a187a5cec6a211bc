/*
 * Turns a URL or Uri into an ExoPlayer MediaSource; both create overloads end in createSource. The
 * content type inferred from the Uri picks the path. HLS streams read directly through a
 * DefaultDataSource factory. Everything else reads through a CacheDataSource backed by the shared
 * CacheManager cache, with the default source as upstream.
 */
package com.belrofen.video.module.common.player.source

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.Util

class MediaSourceDelegate(val context: Context) {

    /**
     * The cache is fetched only when the first non-HLS source is built, so using only HLS never
     * creates the cache directory.
     */
    private val cache by lazy {
        CacheManager.getCache(context)
    }

    private fun createSource(uri: Uri): MediaSource {
        val dataSourceFactory = DefaultDataSource.Factory(context)
        // Inference uses the Uri path: one ending in ".m3u8" gives TYPE_HLS, while ".mp4" falls to
        // the cached branch.
        return when (Util.inferContentType(uri)) {
            C.TYPE_HLS -> {
                HlsMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(uri))
            }
            else -> {
                // Progressive media is read through the shared disk cache
                val cacheFactory = CacheDataSource.Factory()
                    .setCache(cache)
                    .setUpstreamDataSourceFactory(dataSourceFactory)
                ProgressiveMediaSource.Factory(cacheFactory)
                    .createMediaSource(MediaItem.fromUri(uri))
            }
        }
    }

    fun create(url: String): MediaSource {
        val uri = Uri.parse(url)
        return createSource(uri)
    }

    fun create(uri: Uri): MediaSource {
        return createSource(uri)
    }
}
