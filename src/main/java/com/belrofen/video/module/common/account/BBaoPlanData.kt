package com.belrofen.video.module.common.account

import java.io.Serializable

/**
 * The user's plan and quotas (GET global-api/v1/bbao/plan). Times are epoch seconds and durations
 * are seconds. Every field has a default, so BBaoPlanData() builds without arguments and absent
 * values read as zero; vip_type defaults to 1, the generic/free type callers fall back to.
 */
data class BBaoPlanData(
    val vip_type: Int = 1, //会员类型：2 月度，3 年度基础，4 年度专业，5 周度，其他为通用
    val vip_expire_time: Long = 0, //会员过期时间（秒）
    val user_circle: Int = 0, //用户周期：2 为会员次数用尽
    val user_label: Int = 0,
    val total_duration: Int = 0, //总时长（秒）
    val used_duration: Int = 0, //已使用时长（秒）
    val duration: Int = 0,
    val single_export_duration: Int? = null, //单次导出时长（秒）
    val export_times: Int = 0,
    val export_expire_time: Long = 0,
    val ai_image_times: Int = 0 //剩余AI图片次数
) : Serializable {

    /**
     * Property form of [isVip], for callers that read it without parentheses. It has no backing
     * field, so Gson neither writes nor reads it.
     */
    @get:JvmName("getIsVip")
    val isVip: Boolean
        get() = isVip()

    /**
     * Property form of [isVipExpired]; no backing field either.
     */
    @get:JvmName("getIsVipExpired")
    val isVipExpired: Boolean
        get() = isVipExpired()

    /**
     * A plan total of 99999 seconds or more counts as unlimited.
     */
    val isUnlimitedDuration: Boolean
        get() = total_duration >= 99999

    /**
     * Member while the expiry, in seconds, is still ahead of the device clock.
     */
    fun isVip(): Boolean = vip_expire_time > System.currentTimeMillis() / 1000

    /**
     * Was a member once (an expiry is set) and that expiry has passed. Never a member gives false.
     */
    fun isVipExpired(): Boolean = vip_expire_time > 0 && !isVip()

    /**
     * An active member whose plan is not yet the top one (4, yearly pro) can still upgrade.
     */
    fun canUpgrade(): Boolean = isVip() && vip_type != 4
}
