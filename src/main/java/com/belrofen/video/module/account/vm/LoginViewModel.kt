/*
 * Drives the account screens. It checks phone and password input synchronously, and runs each
 * account request as a coroutine in viewModelScope that reports back through LiveData. The
 * requests cover captcha, one-click, password and third-party login, registration, binding,
 * profile edits, orders, products and deletion. Each request method launches with launchSafely,
 * calls one or more AccountApi suspend functions, updates AccountManager or tracking where the
 * flow needs it, and posts a success value; a completion handler then examines the failure cause.
 * A CustomHttpException code of -1 maps to the shared network-error string, a few codes map to
 * specific prompts, and other codes pass the exception message through. Several flows share one
 * LiveData, so observers tell results apart only by the posted value.
 */
package com.belrofen.video.module.account.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.belrofen.video.module.account.api.AccountApi
import com.belrofen.video.module.account.api.AccountManager
import com.belrofen.video.module.common.account.BindMobileBody
import com.belrofen.video.module.common.account.ErrorData
import com.belrofen.video.module.common.account.LoginInfoData
import com.belrofen.video.module.common.account.ModifyMobileBody
import com.belrofen.video.module.common.account.OnClickedMobileBody
import com.belrofen.video.module.common.account.OrderData
import com.belrofen.video.module.common.account.ProductInfoData
import com.belrofen.video.module.common.account.SendCaptchaMobileBody
import com.belrofen.video.module.common.account.ThirdLoginBody
import com.belrofen.video.module.common.account.ValidateErrorData
import com.belrofen.video.module.common.account.ValidateMobileBody
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.http.CustomHttpException
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.common.omp.PasswordLoginBody
import com.belrofen.video.module.common.omp.PasswordRegisterBody
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.res.R
import com.ws.thirds.social.common.login.LoginManager
import com.xiaocydx.sample.launchSafely
import java.util.concurrent.CancellationException
import java.util.regex.Pattern

/**
 * Every network call runs in viewModelScope, so pending requests are cancelled when the ViewModel
 * is cleared, and each completion handler ignores that cancellation cause.
 */
class LoginViewModel : ViewModel() {

    /**
     * One AccountApi instance serves every request made by this ViewModel.
     */
    private val accountApi = RetrofitClient.create(AccountApi::class.java)
    /**
     * Set synchronously from input checks; true when the text matches the 11-character pattern of
     * isUserNameValid.
     */
    private val _userState = MutableLiveData<Boolean>()
    val userState: LiveData<Boolean> = _userState

    private val _passwordState = MutableLiveData<Boolean>()
    val passwordState: LiveData<Boolean> = _passwordState

    /**
     * true once sendCaptchaMobile's request returns, false when it ends with any cause other than
     * cancellation.
     */
    private val _captcha = MutableLiveData<Boolean>()
    val captcha: LiveData<Boolean> = _captcha

    /**
     * Receives the account data from every successful login path, including registration, which
     * logs in right after registering.
     */
    private val _login = MutableLiveData<LoginInfoData>()
    val login: LiveData<LoginInfoData> = _login

    private val _logout = MutableLiveData<Boolean>()
    val logout: LiveData<Boolean> = _logout

    private val _deleteUrl = MutableLiveData<String>()
    val deleteUrl: LiveData<String> = _deleteUrl

    /**
     * true only when the input is exactly 11 characters long yet fails the pattern, so a number
     * still being typed shows no error.
     */
    private val _userError = MutableLiveData<Boolean>()
    val userError: LiveData<Boolean> = _userError

    /**
     * Shared error channel for captcha, one-click login, registration, password login, the
     * user-exists check and the order list; ErrorData pairs the code with the text to show.
     */
    private val _codeError = MutableLiveData<ErrorData>()
    val codeError: LiveData<ErrorData> = _codeError

    /**
     * Used only by thirdLogin, for server codes other than -1.
     */
    private val _vxError = MutableLiveData<ErrorData>()
    val vxError: LiveData<ErrorData> = _vxError

    /**
     * Shared by bindMobile and modifyMobile: "ok" marks success and any other string is error text
     * to display.
     */
    private val _bindState = MutableLiveData<String>()
    val bindState: LiveData<String> = _bindState

    /**
     * Same convention as bindState: "ok" on success, otherwise the text to display.
     */
    private val _modifyInfoState = MutableLiveData<String>()
    val modifyInfoState: LiveData<String> = _modifyInfoState

    /**
     * Success posts code 0 with an empty message; failures carry the code and text. All of them
     * carry the type string passed to validateMobile.
     */
    private val _validateState = MutableLiveData<ValidateErrorData>()
    val validateState: LiveData<ValidateErrorData> = _validateState

    private val _userExit = MutableLiveData<Boolean>()
    val userExit: LiveData<Boolean> = _userExit


    private val _orderData = MutableLiveData<OrderData>()
    val orderData: LiveData<OrderData> = _orderData

    private val _productInfoData = MutableLiveData<List<ProductInfoData>>()
    val productInfoData: LiveData<List<ProductInfoData>> = _productInfoData

    /**
     * "ok" after deleteUser succeeds, otherwise the error text.
     */
    private val _deleteState = MutableLiveData<String>()
    val deleteState: LiveData<String> = _deleteState

    /**
     * Only length is checked, with no rule on characters: "abc123" passes, while "abc12" and
     * "abc1234" fail.
     */
    private fun isPasswordValid(password: String): Boolean {
        return password.length == 6
    }

    /**
     * matches() needs the whole string to fit, so the input must be a 1 followed by exactly ten
     * digits, 11 characters in all. "12345678901" passes; "22345678901" and "1234567890" fail.
     */
    private fun isUserNameValid(username: String): Boolean {
        val regex = "^1\\d{10}"
        return Pattern.compile(regex).matcher(username).matches()
    }

    enum class LoginType {
        User, Password
    }

    /**
     * Checks one field per call. It assigns value directly, so it must run on the main thread, and
     * observers get the new value at once.
     */
    fun getLoginState(name: String, type: LoginType) {
        when (type) {
            LoginType.User -> {
                _userState.value = isUserNameValid(name)
                // Reads the value set on the line above. Example: "22345678901" gives userState
                // false and userError true; "1234" gives false and false, since it is only 4
                // characters long.
                _userError.value = _userState.value == false && name.length == 11
            }
            LoginType.Password -> {
                _passwordState.value = isPasswordValid(name)
            }
        }
    }

    fun getUserState(user: String, type: LoginType) {
        _userState.value = isUserNameValid(user)
        _passwordState.value = isUserNameValid(user) && isPasswordValid(user)
    }

    @Suppress("UNUSED_VARIABLE")
    private fun throwableCode(throwable: Throwable?) {
        val customException = (throwable as? CustomHttpException)
        customException?.let {
            val code = it.code.toString()
        }
    }

    //退出登录
    fun userLogout() {
        // Does nothing when AccountManager reports no login. On success it posts logout before
        // clearing the shared login flag, so both change only after the server call returns.
        viewModelScope.launchSafely {
            if (!AccountManager.isLogin()) return@launchSafely
            accountApi.logout()
            _logout.postValue(true)
            AccountManager._isLogin.postValue(false)
        }.invokeOnCompletion {
            // The handler gets null on normal completion and a CancellationException when the
            // scope is cancelled; only other causes count as failures, a check every request
            // method below repeats.
            if (it != null && it !is CancellationException) {
                throwableCode(it)

            }
        }
    }

    //获取注销账户链接
    fun fetchDeleteUrl() {
        viewModelScope.launchSafely {
            // Without a login, it returns without posting, so deleteUrl keeps its previous value.
            if (!AccountManager.isLogin()) return@launchSafely
            val data = accountApi.getDeleteUserUrl()
            // login_url is read through a safe call, so a null response posts null.
            _deleteUrl.postValue(data?.login_url)
        }.invokeOnCompletion {
            if (it != null && it !is CancellationException) {
                throwableCode(it)
            }
        }
    }

    //发送验证码
    fun sendCaptchaMobile(user: String, captchaType: Int = 8) {
        // captchaType is 8 when the caller passes none. user is sent as given; nothing here
        // applies the isUserNameValid check.
        viewModelScope.launchSafely {
            accountApi.sendCaptchaMobile(
                SendCaptchaMobileBody(
                    user = user,
                    captchaType = captchaType
                )
            )
            _captcha.postValue(true)
        }.invokeOnCompletion {
            if (it != null && it !is CancellationException) {
                throwableCode(it)
                // Any failure resets captcha to false, but an error is posted only for
                // CustomHttpException; other causes leave codeError unchanged.
                _captcha.postValue(false)
                val customException = (it as? CustomHttpException)
                customException?.let { it1 ->
                    when (it1.code) {
                        -1 -> {
                            _codeError.postValue(
                                ErrorData(
                                    it1.code, getStr(R.string.string_net_error)
                                )
                            )
                        }

                        // Code 230011 shows the enter-correct-mobile prompt instead of the server
                        // message.
                        230011 -> _codeError.postValue(
                            ErrorData(
                                it1.code, getStr(R.string.login_please_enter_correct_mobile)
                            )
                        )

                        else -> {
                            _codeError.postValue(ErrorData(it1.code, it.message.toString()))
                        }
                    }
                }
            }
        }
    }

    //一键登录
    fun oneClickedLoginMobile(user: String, captcha: String) {
        // Order matters: user info is stored and the login type recorded as 0 before login is
        // posted, so an observer reading AccountManager on the login event finds the new account.
        viewModelScope.launchSafely {
            val data = accountApi.oneClickedLogin(
                OnClickedMobileBody(
                    user = user,
                    captcha = captcha
                )
            )
            AccountManager.setUserInfo(data)
            TrackCommon.loginSuccess("0")
            MMKVManager.setLoginType(0)
            _login.postValue(data)
        }.invokeOnCompletion {
            if (it != null && it !is CancellationException) {
                throwableCode(it)
                // Failure tracking passes the exception's toString() for a CustomHttpException,
                // but only the message for any other cause.
                val customException = (it as? CustomHttpException)
                customException?.let { it1 ->
                    TrackCommon.loginFailure("0", it.toString())
                    when (it1.code) {
                        -1 -> _codeError.postValue(
                            ErrorData(
                                it1.code, getStr(R.string.string_net_error)
                            )
                        )

                        // Code 231002 shows the enter-correct-code prompt.
                        231002 -> _codeError.postValue(
                            ErrorData(
                                it1.code, getStr(R.string.login_please_enter_correct_code)
                            )
                        )

                        else -> {
                            _codeError.postValue(ErrorData(it1.code, it.message.toString()))
                        }
                    }
                }
                // Any cause that is not a CustomHttpException is reported as a -1 network error.
                if (customException == null){
                    _codeError.postValue(
                        ErrorData(-1, getStr(R.string.string_net_error))
                    )
                    TrackCommon.loginFailure("0", it.message.toString())
                }
            }
        }
    }

    //注册
    fun passwordRegister(user: String, password: String) {
        viewModelScope.launchSafely {
            // Registration and login run in sequence in one coroutine. If passwordRegister throws,
            // passwordLogin is never called and the handler reports the registration error. The
            // same user string goes in as email here and as username below.
            accountApi.passwordRegister(
                PasswordRegisterBody(
                    email = user,
                    password = password
                )
            )
            //注册成功直接走登陆
            val data = accountApi.passwordLogin(
                PasswordLoginBody(
                    username = user, password = password
                )
            )
            // Stores user info and posts login, with no tracking call and no login type recorded.
            AccountManager.setUserInfo(data)
            _login.postValue(data)
        }.invokeOnCompletion {
            // Causes that are not CustomHttpException fall through the elvis to a -1 network
            // error.
            if (it != null && it !is CancellationException) {
                throwableCode(it)
                val customException = (it as? CustomHttpException)
                customException?.let { it1 ->
                    when (it1.code) {
                        -1 -> {
                            _codeError.postValue(
                                ErrorData(
                                    it1.code, getStr(R.string.string_net_error)
                                )
                            )
                        }

                        else -> {
                            _codeError.postValue(ErrorData(it1.code, it.message.toString()))
                        }
                    }
                } ?: _codeError.postValue(
                    ErrorData(-1, getStr(R.string.string_net_error))
                )
            }
        }
    }

    //密码登录
    fun passwordLogin(user: String, password: String) {
        viewModelScope.launchSafely {
            // Makes one login call, and failures map exactly as in passwordRegister.
            val data = accountApi.passwordLogin(
                PasswordLoginBody(
                    username = user, password = password
                )
            )
            AccountManager.setUserInfo(data)
            _login.postValue(data)
        }.invokeOnCompletion {
            if (it != null && it !is CancellationException) {
                throwableCode(it)
                val customException = (it as? CustomHttpException)
                customException?.let { it1 ->
                    when (it1.code) {
                        -1 -> {
                            _codeError.postValue(
                                ErrorData(
                                    it1.code, getStr(R.string.string_net_error)
                                )
                            )
                        }

                        else -> {
                            _codeError.postValue(ErrorData(it1.code, it.message.toString()))
                        }
                    }
                } ?: _codeError.postValue(
                    ErrorData(-1, getStr(R.string.string_net_error))
                )
            }
        }
    }

    //查询用户是否存在
    fun checkUserExits(mobile: String) {
        viewModelScope.launchSafely {
            // The request body is a one-entry map keyed "mobile".
            val map = mapOf("mobile" to mobile)
            val existsData = accountApi.checkUserExists(map)
            // true only when exists equals 1; a null response or any other value posts false.
            _userExit.postValue(existsData?.exists == 1)
        }.invokeOnCompletion {
            if (it != null && it !is CancellationException) {
                throwableCode(it)
                val customException = (it as? CustomHttpException)
                customException?.let { it1 ->
                    when (it1.code) {
                        -1 -> {
                            _codeError.postValue(
                                ErrorData(
                                    it1.code, getStr(R.string.string_net_error)
                                )
                            )
                        }

                        else -> {
                            _codeError.postValue(ErrorData(it1.code, it.message.toString()))
                        }
                    }
                } ?: _codeError.postValue(
                    ErrorData(-1, getStr(R.string.string_net_error))
                )
            }
        }
    }

    fun thirdLogin(accessToken: String, id: String) {
        // Two-step login. The token exchange result is stored first, with false as the second
        // argument. getUserInfo is then fetched, and mergeAutoData combines both before a second
        // store. If getUserInfo fails, the first store stays in place and login is not posted.
        viewModelScope.launchSafely {
            val data = accountApi.thirdLogin(
                ThirdLoginBody(
                    code = accessToken,
                    deviceId = id,
                )
            )
            data.toString()
            AccountManager.setUserInfo(data, false)
            val memberInfo = accountApi.getUserInfo()
            AccountManager.setUserInfo(
                AccountManager.mergeAutoData(data, memberInfo)
            )
            LoginManager._error.postValue("")
            TrackCommon.loginSuccess("1")
            MMKVManager.setLoginType(1)
            // Posts what AccountManager.userInfo holds after the merged record was stored, not the
            // raw exchange result.
            _login.postValue(AccountManager.userInfo)
        }.invokeOnCompletion {
            // Handling differs by cause. Code -1 posts a network error to codeError and returns
            // early, skipping the LoginManager post below. Other codes go to vxError. Causes that
            // are not CustomHttpException are only tracked.
            if (it != null && it !is CancellationException) {
                throwableCode(it)
                val customException = (it as? CustomHttpException)
                customException?.let { it1 ->
                    TrackCommon.loginFailure("1", it.toString())
                    when (it1.code) {
                        -1 -> {
                            _codeError.postValue(
                                ErrorData(
                                    it1.code, getStr(R.string.string_net_error)
                                )
                            )
                            return@invokeOnCompletion
                        }

                        else -> _vxError.postValue(ErrorData(it1.code, it.message.toString()))
                    }
                } ?: TrackCommon.loginFailure("1", it.message.toString())
                // Reached for every failure except code -1.
                LoginManager._error.postValue("")
            }
        }
    }

    //绑定手机号
    fun bindMobile(mobile: String, captcha: String) {
        viewModelScope.launchSafely {
            // Without a login, it returns without posting, so bindState keeps its last value.
            if (!AccountManager.isLogin()) return@launchSafely
            accountApi.bindMobile(
                BindMobileBody(
                    mobile = mobile, captcha = captcha
                )
            )
            _bindState.postValue("ok")
        }.invokeOnCompletion {
            if (it != null && it !is CancellationException) {
                throwableCode(it)
                val customException = (it as? CustomHttpException)
                customException?.let { it1 ->
                    when (it1.code) {
                        -1 -> _bindState.postValue(getStr(R.string.string_net_error))
                        // Code 231401 shows the already-bound prompt; modifyMobile maps codes the
                        // same way.
                        231401 -> _bindState.postValue(getStr(R.string.login_has_bind_phone_tip))
                        else -> {
                            _bindState.postValue(it.message.toString())
                        }
                    }
                } ?: _bindState.postValue(getStr(R.string.string_net_error))
            }
        }
    }

    //改变用户名称
    fun modifyInfo(nickname: String) {
        viewModelScope.launchSafely {
            // The body is a JSON object with a single nickname property, for example
            // {"nickname":"abc"}. Unlike the bind calls, this runs without a login check.
            val data = JsonObject()
            data.addProperty("nickname", nickname)
            accountApi.modifyInfo(data)
            _modifyInfoState.postValue("ok")
        }.invokeOnCompletion {
            if (it != null && it !is CancellationException) {
                throwableCode(it)
                val customException = (it as? CustomHttpException)
                customException?.let { it1 ->
                    when (it1.code) {
                        -1 -> _modifyInfoState.postValue(getStr(R.string.string_net_error))
                        else -> {
                            _modifyInfoState.postValue(it.message.toString())
                        }
                    }
                } ?: _modifyInfoState.postValue(getStr(R.string.string_net_error))
            }
        }
    }

    //修改手机号信息
    fun modifyMobile(mobileBody: ModifyMobileBody) {
        viewModelScope.launchSafely {
            // Without a login, it returns without posting anything to bindState.
            if (!AccountManager.isLogin()) return@launchSafely
            accountApi.modifyMobile(mobileBody)
            _bindState.postValue("ok")
        }.invokeOnCompletion {
            if (it != null && it !is CancellationException) {
                throwableCode(it)
                val customException = (it as? CustomHttpException)
                customException?.let { it1 ->
                    when (it1.code) {
                        -1 -> _bindState.postValue(getStr(R.string.string_net_error))
                        231401 -> _bindState.postValue(getStr(R.string.login_has_bind_phone_tip))
                        else -> {
                            _bindState.postValue(it.message.toString())
                        }
                    }
                } ?: _bindState.postValue(getStr(R.string.string_net_error))
            }
        }
    }

    //验证手机号信息
    fun validateMobile(mobile: String, code: String, type: String) {
        viewModelScope.launchSafely {
            // type arrives as a string and toInt() converts it for the body. The original string
            // is echoed in every ValidateErrorData so the observer can tell which validation
            // finished.
            accountApi.validateMobile(
                ValidateMobileBody(
                    mobile = mobile, code = code, type = type.toInt()
                )
            )
            _validateState.postValue(ValidateErrorData(0, "", type))
        }.invokeOnCompletion {
            if (it != null && it !is CancellationException) {
                throwableCode(it)
                val customException = (it as? CustomHttpException)
                customException?.let { it1 ->
                    when (it1.code) {
                        -1 -> _validateState.postValue(
                            ValidateErrorData(
                                it1.code, getStr(R.string.string_net_error), type
                            )
                        )

                        else -> {
                            _validateState.postValue(ValidateErrorData(it1.code, it.message.toString(), type))
                        }
                    }
                } ?: _validateState.postValue(
                    ValidateErrorData(
                        -1, getStr(R.string.string_net_error), type
                    )
                )
            }
        }
    }

    fun getOrderList() {
        // Failures report through codeError with the same -1 and pass-through mapping as the login
        // paths.
        viewModelScope.launchSafely {
            val data = accountApi.getOrderList()
            _orderData.postValue(data)
        }.invokeOnCompletion {
            if (it != null && it !is CancellationException) {
                throwableCode(it)
                val customException = (it as? CustomHttpException)
                customException?.let { it1 ->
                    when (it1.code) {
                        -1 -> {
                            _codeError.postValue(
                                ErrorData(
                                    it1.code, getStr(R.string.string_net_error)
                                )
                            )
                        }

                        else -> {
                            _codeError.postValue(ErrorData(it1.code, it.message.toString()))
                        }
                    }
                } ?: _codeError.postValue(
                    ErrorData(-1, getStr(R.string.string_net_error))
                )
            }
        }
    }


    fun getProductInfo(pids: String) {
        viewModelScope.launchSafely {
            // pids is passed through unchanged. Failures post nothing, so productInfoData keeps
            // its previous value.
            val data = accountApi.getProductInfo(pids)
            _productInfoData.postValue(data)
        }.invokeOnCompletion {
            if (it != null && it !is CancellationException) {
                throwableCode(it)
            }
        }
    }


    //用户移除
    fun deleteUser() {
        // Runs without a login check and reports both outcomes through deleteState.
        viewModelScope.launchSafely {
            accountApi.deleteUser()
            _deleteState.postValue("ok")
        }.invokeOnCompletion {
            if (it != null && it !is CancellationException) {
                throwableCode(it)
                val customException = (it as? CustomHttpException)
                customException?.let { it1 ->
                    when (it1.code) {
                        -1 -> {
                            _deleteState.postValue(getStr(R.string.string_net_error))
                        }
                        else -> {
                            _deleteState.postValue(it.message.toString())
                        }
                    }
                } ?: _deleteState.postValue(
                    getStr(R.string.string_net_error)
                )
            }
        }
    }

}
