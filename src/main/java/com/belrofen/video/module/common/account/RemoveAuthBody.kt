package com.belrofen.video.module.common.account

import java.io.Serializable

/**
 * Body of the DELETE user-api/v3/plan/device/remove request. No caller builds one yet, so it
 * declares no fields.
 */
class RemoveAuthBody : Serializable
