package com.belrofen.video.module.account.api

import android.content.Context
import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.belrofen.video.module.common.account.AccountService
import com.belrofen.video.module.common.account.BBaoPlanData
import com.belrofen.video.module.common.account.LoginInfoData
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.cydalin.drive.CydalinDriveApi
import com.cydalin.drive.bean.DriveResult
import com.cydalin.drive.bean.GetDiskInfoResult
import com.xiaocydx.sample.launchSafely
import kotlinx.coroutines.MainScope

/**
 * The account service: the session saved through MMKVManager, and the account server's settings.
 */
@Route(path = "/module_account/account_model")
class AccountServiceImpl : AccountService {

    /** Set once the splash hands over to a signed-in start; redeeming plan codes waits for it. */
    var isRedeemAuthEnabled = false
        private set

    override fun init(context: Context) = Unit

    override fun instance(): AccountService = this

    override fun getUserInfo(): LoginInfoData = MMKVManager.loginInfo

    override fun isLogin(): Boolean = MMKVManager.login

    override fun getLoginLiveData(): LiveData<Boolean> = AccountManager._isLogin

    override fun initLogin() {
        RetrofitClient.setToken(getUserInfo().access_token.takeIf { isLogin() })
    }

    override fun getCBSInfo() {
        MainScope().launchSafely {
            RetrofitClient.create(AccountApi::class.java).getCBSInfo()?.custom_data?.let {
                MMKVManager.setCBSCustomData(it)
            }
        }
    }

    /** The plan last fetched from the plan server; none yet means not a member. */
    private var bbaoPlan: BBaoPlanData? = null

    override fun isVIP(): Boolean = bbaoPlan?.isVip() ?: false

    /** [refresh] false answers with the plan last fetched, when there is one. */
    override suspend fun getSuspendUserTime(refresh: Boolean): BBaoPlanData? {
        if (refresh || bbaoPlan == null) {
            bbaoPlan = RetrofitClient.create(AccountApi::class.java).bbaoPlan()
        }
        return bbaoPlan
    }

    override fun setEnableRedeemAuth(enable: Boolean) {
        isRedeemAuthEnabled = enable
    }

    override suspend fun suspendGetCloudInfo(): DriveResult<GetDiskInfoResult> =
        CydalinDriveApi.getDiskInfo(getUserInfo().access_token)
}
