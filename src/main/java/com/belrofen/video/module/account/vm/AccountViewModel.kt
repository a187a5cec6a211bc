package com.belrofen.video.module.account.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrofen.video.module.account.api.AccountApi
import com.belrofen.video.module.account.api.AccountManager
import com.belrofen.video.module.common.account.BindBody
import com.belrofen.video.module.common.account.LoginInfoData
import com.belrofen.video.module.common.account.ThirdRegisterBody
import com.belrofen.video.module.common.http.CustomHttpException
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.omp.PasswordLoginBody
import com.belrofen.video.module.common.omp.PasswordRegisterBody
import com.belrofen.video.module.common.widget.vm.LoadingObserver
import com.xiaocydx.sample.launchSafely
import java.util.concurrent.CancellationException

/**
 * The e-mail and Google account calls of the login, register and bind screens. Each login-type
 * call shows the screen's loading dialog while it runs; on success the session is stored through
 * AccountManager and posted to user, on failure the server's CustomHttpException is posted to
 * httpException (codes the screens act on: 231000 wrong password, 231208/231100 the Google
 * account must be bound to an e-mail account).
 */
class AccountViewModel : ViewModel() {

    private val accountApi = RetrofitClient.create(AccountApi::class.java)

    val loadingObserver = LoadingObserver()

    private val _user = MutableLiveData<LoginInfoData>()
    val user: LiveData<LoginInfoData> = _user

    private val _httpException = MutableLiveData<CustomHttpException>()
    val httpException: LiveData<CustomHttpException> = _httpException

    //邮箱密码登录
    fun login(email: String, password: String) {
        loginRequest {
            val data = accountApi.passwordLogin(
                PasswordLoginBody(username = email, password = password)
            ).orFail()
            AccountManager.setUserInfo(data)
            data
        }
    }

    //邮箱注册
    fun register(email: String, password: String) {
        // As LoginViewModel.passwordRegister: registration, then a password login with the same
        // values. A failure of either is reported the same way.
        loginRequest {
            accountApi.passwordRegister(
                PasswordRegisterBody(email = email, password = password)
            )
            //注册成功直接走登陆
            val data = accountApi.passwordLogin(
                PasswordLoginBody(username = email, password = password)
            ).orFail()
            AccountManager.setUserInfo(data)
            data
        }
    }

    /**
     * Google sign-in: logs in the account bound to this Google account, or creates one with the
     * Google e-mail. When the e-mail already belongs to an account without Google, the server
     * answers 231208/231100 and the screen opens the bind flow.
     */
    fun loginOrRegisterThird(idToken: String, email: String) {
        loginRequest {
            val data = accountApi.thirdLoginAndRegister(
                ThirdRegisterBody(code = idToken, email = email)
            )
            completeThirdLogin(data)
        }
    }

    /**
     * Binds the Google account to the e-mail account (an existing one, proved by its password, or
     * a new one created with them) and logs it in.
     */
    fun bindGoogle(token: String, email: String, password: String) {
        loginRequest {
            val data = accountApi.thirdBindLogin(
                BindBody(code = token, email = email, password = password)
            )
            completeThirdLogin(data)
        }
    }

    /**
     * Throws the server's CustomHttpException when it rejects the e-mail. The caller shows the
     * loading dialog and the message itself, so nothing is posted here.
     */
    suspend fun checkEmail(email: String) {
        accountApi.checkEmail(email)
    }

    /**
     * True when an account with this e-mail exists (exists == 1). Throws like checkEmail.
     */
    suspend fun checkUserExists(email: String): Boolean {
        val data = accountApi.checkUserExists(mapOf("email" to email))
        return data?.exists == 1
    }

    /**
     * As LoginViewModel.thirdLogin: the answer is stored first without marking the login, so that
     * the token is sent when the full account is read; the merged account is then stored as the
     * login. If reading the account fails, the app stays logged out.
     */
    private suspend fun completeThirdLogin(data: LoginInfoData?): LoginInfoData {
        val loginData = data.orFail()
        AccountManager.setUserInfo(loginData, false)
        val memberInfo = accountApi.getUserInfo()
        val merged = AccountManager.mergeAutoData(loginData, memberInfo)
        AccountManager.setUserInfo(merged)
        return merged
    }

    /**
     * A successful answer without data counts as a failure; without a message the screens fall
     * back to their "login failed" text.
     */
    private fun LoginInfoData?.orFail(): LoginInfoData {
        return this ?: throw CustomHttpException(-1, null)
    }

    private fun loginRequest(block: suspend () -> LoginInfoData) {
        loadingObserver.showLoading()
        viewModelScope.launchSafely {
            val data = block()
            _user.postValue(data)
        }.invokeOnCompletion {
            loadingObserver.hideLoading()
            // Leaving the screen cancels the call and posts nothing. Failures that are not server
            // answers (no connection, bad JSON) are posted with code -1 and no message.
            if (it != null && it !is CancellationException) {
                _httpException.postValue(it as? CustomHttpException ?: CustomHttpException(-1, null))
            }
        }
    }
}
