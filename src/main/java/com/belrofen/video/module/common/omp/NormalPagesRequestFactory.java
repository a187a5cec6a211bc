/*
 * Builds a ResourcePageBody from the category, the page number and the current Omp language, then
 * posts it to the resourcePage endpoint and returns that call's suspending result.
 */
package com.belrofen.video.module.common.omp;

import com.belrofen.video.module.common.lang.LanguageInstance;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NormalPagesRequestFactory extends PagesRequestFactory {
    @Nullable
    @Override
    public Object request(int category, int page, @NotNull Continuation<? super ResourceVo> continuation) {
        // The category goes out as a decimal string, so 12 becomes "12"; the sale mode is ALL and
        // the last field is null.
        ResourcePageBody body = new ResourcePageBody(String.valueOf(category),
                page, ResourcePagesData.pageSize, LanguageInstance.INSTANCE.ompLang(), 2, SaleMode.ALL.getValue(), 5, null);
        return Omp.Companion.getApi().resourcePage(body, continuation);
    }
}
