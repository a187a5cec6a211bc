package com.belrofen.video.module.common.omp

import java.io.Serializable

/** One entry of a config set (ConfigsNode.configs); no caller reads its fields. */
class ConfigNode : Serializable
