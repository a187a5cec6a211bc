package com.belrofen.video.module.common.account

import java.io.Serializable

/**
 * Body of POST user-api/v3/plan/auth. Only ever sent as BindAuthBody(), so it has no fields and
 * serialises to {}.
 */
class BindAuthBody : Serializable
