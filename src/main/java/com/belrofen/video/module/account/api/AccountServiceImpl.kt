package com.belrofen.video.module.account.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.belrofen.video.module.account.ui.AccountActivity
import com.belrofen.video.module.common.account.FeatureCodeData
import com.belrofen.video.module.common.http.CustomHttpException
import com.ws.libs.app.AppManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.belrofen.video.module.common.account.AccountService
import com.belrofen.video.module.common.account.BBaoPlanData
import com.belrofen.video.module.common.account.LoginInfoData
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.mmkv.MMKVManager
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

    private val featureCodeInfo = MutableLiveData<ArrayList<FeatureCodeData>>()

    override fun getFeatureCodeInfo(): LiveData<ArrayList<FeatureCodeData>> = featureCodeInfo

    override fun queryAllFeatureCode() {
        MainScope().launchSafely {
            val codes = RetrofitClient.create(AccountApi::class.java).featureCode()
            featureCodeInfo.postValue(ArrayList(codes.orEmpty()))
        }
    }

    override fun logout(callback: (() -> Unit)?) {
        MainScope().launchSafely {
            try {
                RetrofitClient.create(AccountApi::class.java).logout()
            } catch (e: CustomHttpException) {
                // The token may be gone already (e.g. the account was deleted): log out anyway.
            }
        }.invokeOnCompletion {
            Handler(Looper.getMainLooper()).post {
                AccountManager._isLogin.value = false
                if (callback != null) {
                    callback()
                } else {
                    ARouter.getInstance().build("/module_account/login_activity").navigation()
                    AppManager.finishUtilActivity(AccountActivity::class.java)
                }
            }
        }
    }
}
