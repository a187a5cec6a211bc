package com.belrofen.video.module.common.helper.test.home

/**
 * The home-screen A/B test: the group the test platform put this user in, null until one is
 * assigned.
 */
object HomeAbTest {
    var selectGroup: String? = null
}
