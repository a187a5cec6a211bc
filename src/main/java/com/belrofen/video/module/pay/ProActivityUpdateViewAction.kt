/*
 * Callback that keeps one plan result and, when invoked, passes it to the activity's updateView.
 */
package com.belrofen.video.module.pay

import com.belrofen.video.module.common.account.BBaoPlanData

internal class ProActivityUpdateViewAction(
	private val activity: ProActivity,
	private val data: BBaoPlanData,
) : Function0<Unit> {

	override fun invoke() {
		activity.updateView(data)
	}
}
