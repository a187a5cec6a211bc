/*
 * Passes the given value to setVipPrompt, but null or 1 is replaced by the plan's vip_type, or by
 * 1 without a plan.
 */
package com.belrofen.video.module.pay

internal fun ProActivity.updateVipPrompt(integer: Int?) {
	val prompt = if (integer == null || integer == 1) {
		accountService?.bbaoPlanInfo?.value?.vip_type ?: 1
	} else {
		integer
	}
	setVipPrompt(prompt)
}
