package com.belrofen.video.module.common.account

import java.io.Serializable

/**
 * Answer of GET global-api/v1/bbao/user/trial/check. Nothing in the app reads its fields, so
 * none are declared.
 */
class UserFreeTrialData : Serializable
