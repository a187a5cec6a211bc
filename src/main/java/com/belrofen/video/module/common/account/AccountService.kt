package com.belrofen.video.module.common.account

/**
 * The signed-in account, as the account module provides it at "/module_account/account_model".
 */
interface AccountService : AccountSession {
    /** The user's plan from the plan server; null when it can't be had. */
    suspend fun getSuspendUserTime(refresh: Boolean = true): BBaoPlanData?
}
