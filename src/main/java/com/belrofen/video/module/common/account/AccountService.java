package com.belrofen.video.module.common.account;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The signed-in account, as the account module provides it at "/module_account/account_model".
 * Kotlin callers read its getters both as calls and as properties (getUserInfo() / userInfo).
 */
public interface AccountService extends IProvider {
    AccountService instance();

    /** The saved session's user; a default LoginInfoData when nobody is signed in. */
    LoginInfoData getUserInfo();

    boolean isLogin();

    /** Restores the saved session for the http client; runs once the privacy terms are accepted. */
    void initLogin();

    /** Fetches the product (CBS) settings and keeps them for the screens that read them. */
    void getCBSInfo();

    void setEnableRedeemAuth(boolean enable);

    /** Whether the user's plan is a paid membership. */
    boolean isVIP();
}
