package com.belrofen.video.module.common.account

import java.io.Serializable

/**
 * Answer of POST user-api/v3/plan/auth. Nothing in the app reads its fields, so none are declared;
 * Gson skips whatever the server sends.
 */
class BindAuthData : Serializable
