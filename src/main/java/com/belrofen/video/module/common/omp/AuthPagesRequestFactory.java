/*
 * Fetches one page of authorised resources from the Omp API for a type fixed at construction; the
 * category argument is ignored, and the page size comes from ResourcePagesData.
 */
package com.belrofen.video.module.common.omp;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AuthPagesRequestFactory extends PagesRequestFactory {
    /**
     * Sent as the type argument of every authResource call.
     */
    private final int type;

    public AuthPagesRequestFactory(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }

    @Nullable
    @Override
    public Object request(int category, int page, @NotNull Continuation<? super ResourceVo> continuation) {
        return Omp.Companion.getApi().authResource(page, ResourcePagesData.pageSize, type, continuation);
    }
}
