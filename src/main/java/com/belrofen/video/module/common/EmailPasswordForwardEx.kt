package com.belrofen.video.module.common

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Route of the account module's forgotten-password screen (reset the password of an e-mail
 * account), named like the module's other screens ("/module_account/..._activity").
 */
const val emailPasswordActivityPath = "/module_account/email_password_activity"

/**
 * Opens the password reset screen; the typed e-mail, possibly empty, is passed as "email" so the
 * screen can prefill it.
 */
fun forwardEmailPassword(email: String = "") {
    ARouter.getInstance().build(emailPasswordActivityPath)
        .withString("email", email)
        .navigation()
}
