package com.belrofen.video.module.common.track.value

/** How a search was started: typed and submitted, or picked from the history. */
enum class HumanSearchType {
    COMMON_SEARCH,
    HISTORY_SEARCH
}
