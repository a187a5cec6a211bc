package com.belrofen.video.module.common.account

import com.cydalin.drive.bean.DriveResult
import com.cydalin.drive.bean.GetDiskInfoResult

/**
 * The signed-in account, as the account module provides it at "/module_account/account_model".
 */
interface AccountService : AccountSession {
    /** The user's plan from the plan server; null when it can't be had. */
    suspend fun getSuspendUserTime(refresh: Boolean = true): BBaoPlanData?

    /** The user's cloud drive: its size and how much of it is used. */
    suspend fun suspendGetCloudInfo(): DriveResult<GetDiskInfoResult>

    /** The product (CBS) settings, fetched again; null when they can't be had. */
    suspend fun getCBSInfoSu(): CBSCustomData?

    /**
     * Signs out at the server, then drops the saved session; [block] runs when that is over,
     * whether it worked or not.
     */
    fun logout(block: () -> Unit = {})
}
