package com.ws.libs.utils

/**
 * Build switches of the utils library.
 */
object DummyBuildConfig {

    /**
     * True only in builds that swap some dependencies for dummy stand-ins; callers then skip the
     * remote work those dependencies would do. This build uses the real dependencies.
     */
    const val USE_DUMMY_DNU_DEPENDENCIES = false
}
