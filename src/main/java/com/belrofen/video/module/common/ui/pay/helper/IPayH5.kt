package com.belrofen.video.module.common.ui.pay.helper

/** Pays in a web page: [payUrl] the pay page, [buySource] where the purchase started. */
interface IPayH5 {
    fun pay(payUrl: String, buySource: Int, resultCallback: ((Boolean) -> Unit)?)
}
