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
import com.belrofen.video.module.common.account.CBSCustomData
import com.belrofen.video.module.common.account.LoginInfoData
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.bus.LiveDataBus
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.cydalin.drive.CydalinDriveApi
import com.cydalin.drive.bean.DriveResult
import com.cydalin.drive.bean.GetDiskInfoResult
import com.cydalin.drive.defined.MigrateStatus
import com.xiaocydx.sample.launchSafely
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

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
            getCBSInfoSu()
        }
    }

    override suspend fun getCBSInfoSu(): CBSCustomData? {
        return RetrofitClient.create(AccountApi::class.java).getCBSInfo()?.custom_data?.also {
            MMKVManager.setCBSCustomData(it)
            LiveDataBus.get().with<Any>("ACTION_CUSTOM_DATA").postValue(it)
        }
    }

    /** The plan last fetched from the plan server; none yet means not a member. */
    private var bbaoPlan: BBaoPlanData? = null

    private val bbaoPlanInfo = MutableLiveData<BBaoPlanData>()

    private val cloudInfo = MutableLiveData<GetDiskInfoResult>()

    private val deleteUrl = MutableLiveData<String>()

    override fun getBbaoPlanInfo(): LiveData<BBaoPlanData> = bbaoPlanInfo

    override fun getCloudInfo(): LiveData<GetDiskInfoResult> = cloudInfo

    override fun isVIP(): Boolean = bbaoPlan?.isVip() ?: false

    /** One plan fetch at a time, in the order asked, so an older answer never replaces a newer one. */
    private val planFetch = Mutex()

    /** [refresh] false answers with the plan last fetched, when there is one. */
    override suspend fun getSuspendUserTime(refresh: Boolean): BBaoPlanData? {
        if (refresh || bbaoPlan == null) planFetch.withLock {
            bbaoPlan = RetrofitClient.create(AccountApi::class.java).bbaoPlan()
            bbaoPlan?.let { bbaoPlanInfo.postValue(it) }
        }
        return bbaoPlan
    }

    override fun setEnableRedeemAuth(enable: Boolean) {
        isRedeemAuthEnabled = enable
    }

    /** Also kept for getCloudInfo() when the drive answers. */
    override suspend fun suspendGetCloudInfo(): DriveResult<GetDiskInfoResult> =
        CydalinDriveApi.getDiskInfo(getUserInfo().access_token).also { result ->
            result.data?.let { cloudInfo.postValue(it) }
        }

    /** Nothing is fetched when nobody is signed in; the LiveData then keeps its last address. */
    override fun getDeleteUrl(): LiveData<String> {
        if (isLogin()) {
            MainScope().launchSafely {
                RetrofitClient.create(AccountApi::class.java).getDeleteUserUrl()?.let {
                    deleteUrl.value = it.login_url
                }
            }
        }
        return deleteUrl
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
                bbaoPlan = null
                bbaoPlanInfo.value = null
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

    // Move to the new drive (MigrateDialog)

    override val migrateStatus = MutableLiveData(MigrateStatus.NOT_MIGRATED)

    override val isFirstDay: Boolean get() = MMKVManager.isFirstDay(userInfo.uid)

    override val vipCreateTime = MutableLiveData<String>()

    override val isNewCloud: Boolean get() = migrateStatus.value == MigrateStatus.MIGRATED

    override suspend fun getSpaceId(): Long {
        migrateStatus.postValue(CydalinDriveApi.getMigrateStatus())
        return CydalinDriveApi.getSpaceId().also { MMKVManager.setSpaceId(it) }
    }

    override fun getBbaoPlan() {
        MainScope().launchSafely { getSuspendUserTime() }
    }

    override fun loginCloud() {
        MainScope().launchSafely { suspendGetCloudInfo() }
    }

    /** When the last purchase was handed to the store (epoch ms); 0 none yet. */
    var payEndTime = 0L
        private set

    override fun setPayEndTime(time: Long) {
        payEndTime = time
    }
}
