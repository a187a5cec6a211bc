/*
 * Common contract for page loaders: map a category and a page number to a ResourceVo, delivered
 * through a Kotlin continuation.
 */
package com.belrofen.video.module.common.omp;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class PagesRequestFactory {
    @Nullable
    public abstract Object request(int category,
                                   int page,
                                   @NotNull Continuation<? super ResourceVo> continuation);
}
