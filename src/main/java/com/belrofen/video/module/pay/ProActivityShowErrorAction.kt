/*
 * Callback that shows the activity's error view.
 */
package com.belrofen.video.module.pay

internal class ProActivityShowErrorAction(private val activity: ProActivity) : Function0<Unit> {
    override fun invoke() {
        activity.showErrorView()
    }
}
