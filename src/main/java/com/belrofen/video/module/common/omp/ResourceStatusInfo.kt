package com.belrofen.video.module.common.omp

import java.io.Serializable

/**
 * One entry of the resource status answer (v1/dispatch/resource/status); no built caller reads a
 * field yet.
 */
class ResourceStatusInfo : Serializable
