package com.belrofen.video.module.common.omp

import java.io.Serializable

/**
 * The OMP config answer (v1/dispatch/config/info); no built caller reads a field yet.
 */
class ConfigVo : Serializable
