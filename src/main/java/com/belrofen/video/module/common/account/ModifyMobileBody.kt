package com.belrofen.video.module.common.account

import java.io.Serializable

/**
 * Body of POST user-api/v3/user/edit-bind-mobile. Callers only pass an instance through, so it
 * declares no fields.
 */
class ModifyMobileBody : Serializable
