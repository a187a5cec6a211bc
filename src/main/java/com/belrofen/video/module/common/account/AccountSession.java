package com.belrofen.video.module.common.account;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.cydalin.drive.bean.GetDiskInfoResult;

/**
 * The getters of {@link AccountService}, declared in Java so that Kotlin callers read them both as
 * calls and as properties (getUserInfo() / userInfo).
 */
public interface AccountSession extends IProvider {
    AccountService instance();

    /** The saved session's user; a default LoginInfoData when nobody is signed in. */
    LoginInfoData getUserInfo();

    boolean isLogin();

    /** Sign-in changes as they happen (true on login, false on logout). */
    LiveData<Boolean> getLoginLiveData();

    /** Restores the saved session for the http client; runs once the privacy terms are accepted. */
    void initLogin();

    /** Fetches the product (CBS) settings and keeps them for the screens that read them. */
    void getCBSInfo();

    void setEnableRedeemAuth(boolean enable);

    /** Whether the user's plan is a paid membership. */
    boolean isVIP();

    /** The user's plan as last fetched (getSuspendUserTime); no value before the first fetch. */
    LiveData<BBaoPlanData> getBbaoPlanInfo();

    /** The user's cloud space as last fetched (suspendGetCloudInfo); no value before the first fetch. */
    LiveData<GetDiskInfoResult> getCloudInfo();

    /** The account-deletion web page's address, fetched for the signed-in user on each call. */
    LiveData<String> getDeleteUrl();
}
