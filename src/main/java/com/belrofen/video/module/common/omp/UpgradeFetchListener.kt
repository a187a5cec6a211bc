/*
 * Callbacks that report version info from an upgrade fetch, or an error.
 */
package com.belrofen.video.module.common.omp

interface UpgradeFetchListener {
    fun onUpgradeFetchDone(version: List<VersionInfo>)

    fun onUpgradeFetchFailure(version: List<VersionInfo>, code: Int, msg: String)
}
