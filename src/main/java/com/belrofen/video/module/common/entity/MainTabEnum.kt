package com.belrofen.video.module.common.entity

/**
 * The main screen's bottom tabs.
 */
enum class MainTabEnum {
    TAB_HOME,
    TAB_PROJECT,
    TAB_PERSONAL
}
