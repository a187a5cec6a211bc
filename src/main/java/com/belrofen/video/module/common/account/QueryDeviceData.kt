package com.belrofen.video.module.common.account

import java.io.Serializable

/**
 * Answer of GET user-api/v3/plan/device. Nothing in the app reads its fields, so none are
 * declared.
 */
class QueryDeviceData : Serializable
