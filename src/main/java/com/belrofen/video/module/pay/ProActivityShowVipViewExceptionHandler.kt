package com.belrofen.video.module.pay

import java.util.concurrent.CancellationException

/**
 * A null throwable prints nothing, and neither does cancellation.
 */
class ProActivityShowVipViewExceptionHandler : (Throwable?) -> Unit {
	override fun invoke(throwable: Throwable?) {
		// Cancellation is expected and not reported
		throwable?.takeIf { it !is CancellationException }?.printStackTrace()
	}
}
