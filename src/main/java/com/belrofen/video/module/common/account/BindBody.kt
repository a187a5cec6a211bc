package com.belrofen.video.module.common.account

import java.io.Serializable

/**
 * Body of POST user-api/v3/user/account/bind (third-party account binding). No caller builds one yet,
 * so it declares no fields.
 */
class BindBody : Serializable
