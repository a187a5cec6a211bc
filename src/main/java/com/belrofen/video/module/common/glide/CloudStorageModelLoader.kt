/*
 * Plugs drive files into Glide. The factory hands out a loader that accepts every CloudStorageUrl
 * and pairs it with a CloudStorageDataFetcher, which yields the InputStream.
 */
package com.belrofen.video.module.common.glide

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import java.io.InputStream

/**
 * Glide loader for drive files: a [CloudStorageUrl] is fetched by [CloudStorageDataFetcher].
 */
class CloudStorageModelLoader : ModelLoader<CloudStorageUrl, InputStream> {

    override fun buildLoadData(
        model: CloudStorageUrl,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream> {
        // The model itself is the cache key, so caching depends on CloudStorageUrl's equals and
        // hashCode.
        return ModelLoader.LoadData(ObjectKey(model), CloudStorageDataFetcher(model))
    }

    override fun handles(model: CloudStorageUrl): Boolean = true

    class Factory : ModelLoaderFactory<CloudStorageUrl, InputStream> {

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<CloudStorageUrl, InputStream> {
            return CloudStorageModelLoader()
        }

        /**
         * The factory holds nothing, so there is nothing to release.
         */
        override fun teardown() {}
    }
}
