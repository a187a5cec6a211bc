package com.belrofen.video.module.common.constants

/**
 * App-wide keys, codes and delays shared by several modules.
 */
object GlobalConstants {

    /**
     * Config key of the SKU lists (member, cloud-space and refueling-bag SKUs). It names both the
     * remote config entry (getConfigByKey / getConfig / loadConfig) and the entry of the cached
     * SkuData map in MMKVManager. The pay screens pick between the "skuV5_high" and "skuV5_low"
     * configs, and any type other than the low one falls back to the high one (ProActivity), so
     * the default is the high-price config.
     */
    const val SKU_CONFIG = "skuV5_high"

    /**
     * Server code for "the user reached today's maximum number of requests" (DubCustomizeActivity
     * tracks 600016 as 用户达到当日最大访问限制 and shows visit_reach_most for it).
     */
    const val VISIT_REACH_MOST = 600016

    /** Server code for "the video task needs more export time than the account has left". */
    const val EXPORT_TIME_NOT_ENOUGH = 600021

    /**
     * Cutout type passed by the image preview (ImagePreviewFragment) to
     * EditPreviewViewModel.cutout; non-zero, so it differs from the view model's unset cutoutType 0.
     */
    const val TYPE_CUTOUT_PREVIEW = 1

    /**
     * Milliseconds before the first poll of a cutout task (EditPreviewViewModel.startPollTask).
     * Later polls wait the server's wait_time seconds instead.
     */
    const val POLL_DELAY = 1000L

    /**
     * MainActivity's ARG_POSITION of the home tab (0 home, 1 my projects, 2 me). Every main page
     * layout of this build puts home first, so the result is 0 whatever [mainVersion] the caller
     * was written against (VideoPreviewActivity passes 2 to go back to home).
     */
    fun getHomeTabIndex(mainVersion: Int): Int = 0
}
