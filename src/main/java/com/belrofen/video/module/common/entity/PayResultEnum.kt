package com.belrofen.video.module.common.entity

/** How a purchase started with PayModel.pay ended. */
enum class PayResultEnum {
    SUCCESS,
    CANCEL,
    FAIL
}
