package com.belrofen.video.module.account.api

import androidx.lifecycle.MutableLiveData
import com.belrofen.video.module.common.account.LoginInfoData
import com.belrofen.video.module.common.getAccount
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.mmkv.MMKVManager

/**
 * The signed-in session of the account module. It is kept in MMKVManager ("userInfo" and "login"),
 * so it survives a restart; AccountServiceImpl reads the same two values, and its initLogin hands
 * the stored token back to RetrofitClient on the next start.
 */
object AccountManager {

    /**
     * The login state for observers, starting from the stored flag. Posting false is how a logout
     * is announced (LoginViewModel.userLogout, after the server call): when the false value is
     * delivered, the stored session is dropped and RetrofitClient stops sending the token.
     * setUserInfo posts true. Since postValue delivers on the main thread later, isLogin() still
     * answers true until then.
     */
    val _isLogin: MutableLiveData<Boolean> = object : MutableLiveData<Boolean>(MMKVManager.login) {
        override fun setValue(value: Boolean?) {
            if (value == false && MMKVManager.login) {
                clearSession()
            }
            super.setValue(value)
        }
    }

    /**
     * The stored account; LoginInfoData() (uid 0, no token) when nobody has signed in.
     */
    val userInfo: LoginInfoData
        get() = MMKVManager.loginInfo

    fun isLogin(): Boolean = MMKVManager.login

    /** The member type of the signed-in user's running plan (BBaoPlanData.vip_type); 0 when not a member. */
    fun getUserLevel(): Int = getAccount().getBbaoPlanInfo().value?.takeIf { it.isVip() }?.vip_type ?: 0

    /**
     * Stores the account a login, register or bind call answered and gives its token to
     * RetrofitClient, so the next requests are made as this user. isLogin false stores the data
     * and the token without marking the session as logged in (and without posting _isLogin): the
     * third-party login does this before it asks for the full account, so a failure there leaves
     * the app logged out. A null answer changes nothing.
     */
    fun setUserInfo(data: LoginInfoData?, isLogin: Boolean = true) {
        data ?: return
        MMKVManager.setLoginInfo(data)
        RetrofitClient.setToken(data.access_token.takeIf { it.isNotEmpty() })
        MMKVManager.setLogin(isLogin)
        if (isLogin) {
            _isLogin.postValue(true)
        }
    }

    /**
     * Joins a login answer with the account read afterwards (AccountApi.getUserInfo): the profile
     * fields (uid, nickname, email, mobile) come from the account where it has them, the token and
     * is_register always from the login answer, which is the only one that knows them.
     */
    fun mergeAutoData(data: LoginInfoData?, memberInfo: LoginInfoData?): LoginInfoData {
        val login = data ?: LoginInfoData()
        val member = memberInfo ?: return login
        return login.copy(
            uid = if (member.uid != 0L) member.uid else login.uid,
            nickname = pick(member.nickname, login.nickname),
            email = pick(member.email, login.email),
            mobile = pick(member.mobile, login.mobile),
            access_token = pick(login.access_token, member.access_token),
            is_register = login.is_register
        )
    }

    /**
     * Gson may leave a declared non-null String field null when the JSON holds null, hence the
     * nullable parameters.
     */
    private fun pick(primary: String?, fallback: String?): String {
        return if (!primary.isNullOrEmpty()) primary else fallback.orEmpty()
    }

    private fun clearSession() {
        MMKVManager.setLogin(false)
        MMKVManager.setLoginInfo(LoginInfoData())
        RetrofitClient.setToken(null)
    }
}
