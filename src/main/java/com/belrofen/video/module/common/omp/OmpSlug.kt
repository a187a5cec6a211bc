package com.belrofen.video.module.common.omp

/**
 * Slugs of the category-tree nodes the app looks up, and the suffixes that tell a category's
 * vertical and horizontal template children apart.
 */
object OmpSlug {
    const val slugMaiTemplate = "mobile-main-template"
    const val slugDefaultMainTemplate = "default-main-template"
    const val slugSearchRecommend = "search-recommend"
    const val slugMobileHybrid = "mobile-hybrid"
    const val slugMobileHybridPopular = "mobile-hybrid-popular"
    const val slugMobileHybridPopularVertical = "mobile-hybrid-popular-vertical"
    const val slugPopularVerticalComponentTemplate = "popular-vertical"
    const val slugHorizontalVideo = "horizontal-video"
    const val slugVerticalVideo = "vertical-video"
    const val slugHomeAvatar = "mobile-home-avatar"
    const val flagHorizontalTemplate = "-horizontal"
    const val flagVerticalTemplate = "-vertical"
}
