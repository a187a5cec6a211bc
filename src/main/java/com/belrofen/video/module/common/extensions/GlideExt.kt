package com.belrofen.video.module.common.extensions

import android.graphics.Bitmap
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.Transformation

/** [transformation] for still pictures and, when the picture is an animated WebP, for its frames too. */
fun <T> RequestBuilder<T>.optionalWebpTransform(transformation: Transformation<Bitmap>): RequestBuilder<T> =
    optionalTransform(transformation).optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(transformation))
