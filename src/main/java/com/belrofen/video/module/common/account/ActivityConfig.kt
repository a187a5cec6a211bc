package com.belrofen.video.module.common.account

/**
 * A promotion from the "activity_config" config: when [enable], the pay screens load the SKU config
 * its [configKey] names for the user's price tier.
 */
data class ActivityConfig(
    val enable: Boolean = false,
    val configKey: ConfigKey? = null
) : java.io.Serializable {
    data class ConfigKey(val high: String? = null, val low: String? = null) : java.io.Serializable
}
