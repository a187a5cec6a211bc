package com.belrofen.video.module.common.account

import com.cydalin.drive.bean.DriveResult
import com.cydalin.drive.bean.GetDiskInfoResult
import androidx.lifecycle.LiveData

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


    /** The products the user holds feature codes (plans) for, as queryAllFeatureCode last read them. */
    fun getFeatureCodeInfo(): LiveData<ArrayList<FeatureCodeData>>

    /** Reads the user's feature codes (unexpired) into getFeatureCodeInfo. */
    fun queryAllFeatureCode()

    /**
     * Ends the session: the server's token is dropped (a failure there still logs out here), the
     * saved session is cleared, then [callback] runs; without one, the login route opens.
     */
    fun logout(callback: (() -> Unit)? = null)

    // Move to the new drive (MigrateDialog)

    /** Where the move of the account's drive space stands (a MigrateStatus value), as getSpaceId last read it. */
    val migrateStatus: LiveData<Int>

    /** Reads the account's drive space id (kept through MMKVManager) and the state of its move. */
    suspend fun getSpaceId(): Long
    /** Fetches the plan again into getBbaoPlanInfo (after a purchase). */
    fun getBbaoPlan()

    /** Fetches the cloud drive's size again into getCloudInfo (after a purchase). */
    fun loginCloud()

    /** Whether the signed-in user started using the app within the last day. */
    val isFirstDay: Boolean

    /** When the user first became a member (epoch seconds as text); no value when not known. */
    val vipCreateTime: LiveData<String>

    /** Whether the account's space has moved to the new drive. */
    val isNewCloud: Boolean

    /** Notes when the last purchase was handed to the store (epoch ms). */
    fun setPayEndTime(time: Long)
}
