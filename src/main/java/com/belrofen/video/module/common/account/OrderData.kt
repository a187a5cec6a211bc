package com.belrofen.video.module.common.account

import java.io.Serializable

/**
 * Order list (GET user-api/v3/user/order-list), handed on as a whole through LoginViewModel.orderData.
 * Nothing in the app reads its fields, so none are declared.
 */
class OrderData : Serializable
