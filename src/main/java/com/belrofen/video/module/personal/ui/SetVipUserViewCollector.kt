/*
 * Calls setVipPrompt with the given type, but 1 or null use the plan's vip_type instead, or 1 when
 * there is no plan.
 */
package com.belrofen.video.module.personal.ui

suspend fun MineVipFragment.setVipUserViewCollector(it: Int?) {
    if (it == 1 || it == null) {
        setVipPrompt(
            accountService.bbaoPlanInfo.value?.vip_type ?: 1
        )
    } else {
        setVipPrompt(it)
    }
}
