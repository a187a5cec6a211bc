package com.belrofen.video.module.common.omp

import java.io.Serializable

/**
 * One entry of the resource status answer (v1/dispatch/resource/status): a resource and whether
 * it is still offered ([status] 1) or was taken offline (2).
 */
class ResourceStatusInfo(val id: Int = 0, val status: Int = 1) : Serializable {
    fun isOffline() = status == 2
}
