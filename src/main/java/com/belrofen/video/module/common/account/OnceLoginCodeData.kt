package com.belrofen.video.module.common.account

import java.io.Serializable

/**
 * Answer of GET user-api/v3/user/once-login-code. Nothing in the app reads its fields, so none
 * are declared.
 */
class OnceLoginCodeData : Serializable
