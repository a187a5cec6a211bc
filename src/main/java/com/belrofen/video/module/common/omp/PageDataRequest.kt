/*
 * A closed set of page request kinds, each fixing its own request factory when built: normal needs
 * nothing, auth needs a type, and recently used needs a type and an id list.
 */
package com.belrofen.video.module.common.omp

sealed class PageDataRequest(val request: PageRequestFactory) {
    class NormalResourcePageRequest : PageDataRequest(NormalDataRequestFactory())

    class AuthResourcePageRequest(val type: Int) :
        PageDataRequest(AuthPageRequestFactory(type))

    class RecentlyUsedResourcePageRequest(
        val type: Int,
        recentlyUsedResourceIds: MutableList<String>
    ) : PageDataRequest(RecentlyUsedRequestFactory(type, recentlyUsedResourceIds))
}
