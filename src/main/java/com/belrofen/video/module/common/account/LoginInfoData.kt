package com.belrofen.video.module.common.account

import com.belrofen.video.module.common.mmkv.MMKVManager
import java.io.Serializable

/**
 * The signed-in account as the login, register, token and account calls return it (AccountApi),
 * stored by MMKVManager as Gson JSON under "userInfo". LoginInfoData() is the signed-out user.
 *
 * uid and is_register are plain JVM fields (@JvmField) because callers also read them through
 * functions of the same names, getUid() and is_register(); an ordinary property would already
 * own those JVM method names.
 */
data class LoginInfoData(
    @JvmField val uid: Long = 0,
    val nickname: String = "",
    val email: String = "",
    val mobile: String = "",
    val access_token: String = "",
    // true when this sign-in created the account
    @JvmField val is_register: Boolean = false
) : Serializable {

    fun getUid(): Long = uid

    /** Sent as "is_new_wsid" in the analytics profile. */
    fun is_register(): Boolean = is_register

    /**
     * Follows MMKVManager.isNewUser for this uid (the first-use time SplashActivity records).
     * Computed on each read and not part of the JSON.
     */
    val isNewUser: Boolean
        get() = MMKVManager.isNewUser(uid)
}
